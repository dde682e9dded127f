/*
 * Implements every repository interface over BankService, turning each call's arguments into the
 * map sent as the request body. Calls without arguments send an empty map. Only the country list
 * is kept: its first request is cached and shared until clearData, and every other call goes to
 * the network on each subscription.
 */
package com.dalbetra.banksmart.android.core.data

import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import com.dalbetra.banksmart.android.core.domain.repository.CrossBorderFundTransferRepo
import com.dalbetra.banksmart.android.core.domain.repository.CustomerRepo
import com.dalbetra.banksmart.android.core.domain.repository.FormRepo
import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import com.dalbetra.banksmart.android.core.domain.repository.LoanAccountsRepo
import io.reactivex.Observable

class BankRepository(private val service: BankService) :
    LoanAccountsRepo, CrossBorderFundTransferRepo, CustomerRepo, InfoRepo, FormRepo {

    /**
     * Holds the cached country request; null means the next call starts a new one.
     */
    private var countries: Observable<CrossBorderApi>? = null

    override fun getLoanInformation() = service.loans(mapOf())

    override fun login(username: String, password: String) =
        service.login(mapOf("username" to username, "password" to password))

    override fun payableAccounts() = service.payableAccounts(mapOf())

    override fun cards() = service.cards(mapOf())

    override fun cardMenus(cardType: String) = service.cardMenus(mapOf("cardType" to cardType))

    override fun branches() = service.branches(mapOf())

    override fun complainCategories() = service.complainCategories(mapOf())

    override fun menus(groupCode: String) = service.menus(mapOf("groupCode" to groupCode))

    override fun tenures() = service.tenures(mapOf())

    /**
     * The mode pair is added last, so it replaces any mode key already in data.
     */
    override fun bookPayment(bookPaymentMode: String, data: Map<String, Any>): Observable<BookPaymentDetailsApi> =
        service.bookPayment(data + ("mode" to bookPaymentMode))

    override fun crossBorderFundTransfer(data: Map<String, Any>) = service.crossBorderTransfer(data)

    /**
     * cache() runs the request once, on the first subscription, and replays its result or its
     * error to every later subscriber until clearData drops it.
     */
    override fun getCrossBorderCountryList(): Observable<CrossBorderApi> =
        countries ?: service.countries(mapOf()).cache().also { countries = it }

    override fun getCrossBorderPurposeList(code: String) = service.purposes(mapOf("countryCode" to code))

    override fun getCrossBorderRelationship(code: String) = service.relationships(mapOf("countryCode" to code))

    override fun clearData() {
        countries = null
    }

    override fun p2pCreateVpaRequest(data: Map<String, Any>): Observable<ApiModel> = service.createVpa(data)

    /**
     * The response wrapper is dropped, so subscribers see only its accountList.
     */
    override fun p2pVpaAccountInquiry(): Observable<List<BankAccountInformation>> =
        service.vpaAccounts(mapOf()).map { it.accountList }

    override fun formFields(formCode: String) = service.form(mapOf("formCode" to formCode))

    override fun formFieldsFromUrl(url: String) = service.formFromUrl(url)

    /**
     * formCode is likewise added last and overrides any formCode entry in data.
     */
    override fun submitForm(formCode: String, data: Map<String, Any>) =
        service.submitForm(data + ("formCode" to formCode))

    override fun cardRePinRequest(data: Map<String, Any>) = service.cardRePin(data)

    override fun txnLimits(code: String) = service.txnLimits(mapOf("code" to code))
}
