/*
 * The location and address are added to payment maps before cross-border booking and transfer
 * requests go to the repository. Country, transaction-purpose and relationship lists are turned
 * into code-to-name maps. bookPayment and crossBorderFundTransfer zip the current location with
 * the current address, merge them into a copy of the caller's data, and flatMap into the
 * repository call. Failures of either location source are replaced with empty defaults, so the
 * request still goes out. The remaining methods pass straight through to the repository.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.p2p_vpa

import android.annotation.SuppressLint

import com.dalbetra.banksmart.android.core.domain.interactor.location.LocationUc
import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import com.dalbetra.banksmart.android.core.domain.model.CurrentAddressModel
import com.dalbetra.banksmart.android.core.domain.model.CurrentLocation
import com.dalbetra.banksmart.android.core.domain.repository.CrossBorderFundTransferRepo

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class CrossBorderFundTransferUc(
    private val crossBorderFundTransferRepo: CrossBorderFundTransferRepo,
    private val locationUc: LocationUc
) {
    fun bookPayment(
        bookPaymentMode: String,
        data: Map<String, Any>
    ): Observable<BookPaymentDetailsApi> {
        // zip pairs the n-th emission of each location source, and each pair produces one booking
        // request.
        return Observable.zip(
            locationUc.currentLocation.onErrorReturn {
                CurrentLocation()
            },
            locationUc.currentAddress.onErrorReturn {
                CurrentAddressModel()
            },
            BiFunction<CurrentLocation, CurrentAddressModel, Map<String, Any>> { t1, t2 ->
                data.toMutableMap().also {
                    it["latitude"] = t1.latitude
                    it["longitude"] = t1.longitude
                    // The parts are prepended most-specific-first. For example, address2 "B",
                    // address1 "A" and country "IN" give "B, A, IN". The key "location" is left
                    // out entirely when all three parts are empty.
                    if (t2.country.isNotEmpty() || t2.address1.isNotEmpty() || t2.address2.isNotEmpty()) {
                        var location = ""
                        if (t2.country.isNotEmpty()) {
                            location = t2.country
                        }
                        if (t2.address1.isNotEmpty()) {
                            location = "${t2.address1}, ${location}"
                        }
                        if (t2.address2.isNotEmpty()) {
                            location = "${t2.address2}, ${location}"
                        }
                        // The suffix appears when country is empty. With address1 "A" only, the
                        // string becomes "A, ", which is trimmed to "A".
                        it["location"] = location.removeSuffix(", ")
                    }
                }
            }).flatMap {
            // Each enriched map is sent as a separate booking request through flatMap.
            crossBorderFundTransferRepo.bookPayment(
                bookPaymentMode,
                data = it
            )
        }
    }

    /**
     * The location enrichment here is the same as in bookPayment, but the result goes to the
     * transfer endpoint.
     */
    fun crossBorderFundTransfer(data: Map<String, Any>): Observable<ApiModel> {
        return Observable.zip(
            locationUc.currentLocation.onErrorReturn {
                CurrentLocation()
            },
            locationUc.currentAddress.onErrorReturn {
                CurrentAddressModel()
            },
            BiFunction<CurrentLocation, CurrentAddressModel, Map<String, Any>> { t1, t2 ->
                data.toMutableMap().also {
                    it["latitude"] = t1.latitude
                    it["longitude"] = t1.longitude
                    if (t2.country.isNotEmpty() || t2.address1.isNotEmpty() || t2.address2.isNotEmpty()) {
                        var location = ""
                        if (t2.country.isNotEmpty()) {
                            location = t2.country
                        }
                        if (t2.address1.isNotEmpty()) {
                            location = "${t2.address1}, ${location}"
                        }
                        if (t2.address2.isNotEmpty()) {
                            location = "${t2.address2}, ${location}"
                        }
                        it["location"] = location.removeSuffix(", ")
                    }
                }
            }).flatMap {
            crossBorderFundTransferRepo.crossBorderFundTransfer(it)
        }
    }

    /**
     * A response with isSuccess false gives an empty map rather than an error. When codes repeat,
     * the last name wins.
     */
    fun getCrossBorderCountryList(): Observable<Map<String, String>> {
        return crossBorderFundTransferRepo.getCrossBorderCountryList()
            .flatMap {
                val map = mutableMapOf<String, String>()
                if (it.isSuccess) {
                    if (it.countryList.isNotEmpty()) {
                        it.countryList.forEach { t -> map[t.code] = t.name }
                    }
                }
                Observable.just(map)
            }
    }

    /**
     * The purpose list is fetched for the given code and mapped the same way: failure gives an
     * empty map, and a repeated code keeps the last name.
     */
    fun getCrossBorderPurposeList(code: String): Observable<Map<String, String>> {
        return crossBorderFundTransferRepo.getCrossBorderPurposeList(code)
            .flatMap {
                val map = mutableMapOf<String, String>()
                if (it.isSuccess) {
                    if (it.txnPurposeList.isNotEmpty()) {
                        it.txnPurposeList.forEach { t -> map[t.code] = t.name }
                    }
                }
                Observable.just(map)
            }
    }

    /**
     * Relationships are fetched for the given code, with the same empty-on-failure mapping.
     */
    fun getCrossBorderRelationship(code: String): Observable<Map<String, String>> {
        return crossBorderFundTransferRepo.getCrossBorderRelationship(code)
            .flatMap {
                val map = mutableMapOf<String, String>()
                if (it.isSuccess) {
                    if (it.relationshipList.isNotEmpty()) {
                        it.relationshipList.forEach { t -> map[t.code] = t.name }
                    }
                }
                Observable.just(map)
            }
    }

    /**
     * Only the repository's data is cleared. This class holds no cache of its own.
     */
    fun clearData() {
        crossBorderFundTransferRepo.clearData()
    }

    /**
     * This returns the raw response, including isSuccess, unlike the map from
     * getCrossBorderCountryList.
     */
    fun fetchCrossBorderCountryList(): Observable<CrossBorderApi> = crossBorderFundTransferRepo.getCrossBorderCountryList()

    fun p2pCreateVpaRequest(data: Map<String, Any>): Observable<ApiModel> =
        crossBorderFundTransferRepo.p2pCreateVpaRequest(data)

    @SuppressLint("CheckResult")
    fun p2pVpaAccountInquiryList(): Observable<List<BankAccountInformation>> =
        crossBorderFundTransferRepo.p2pVpaAccountInquiry()

}
