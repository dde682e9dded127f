/*
 * Contract for cross-border transfer calls: booking a payment, sending the transfer, and fetching
 * country, purpose and relationship lists, plus P2P VPA creation and account inquiry. The purpose
 * and relationship lookups take a code, and clearData returns nothing.
 */
package com.dalbetra.banksmart.android.core.domain.repository

import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import io.reactivex.Observable

interface CrossBorderFundTransferRepo {
    /**
     * Same signature as FormRepo.bookPayment.
     */
    fun bookPayment(bookPaymentMode: String, data: Map<String, Any>): Observable<BookPaymentDetailsApi>
    fun crossBorderFundTransfer(data: Map<String, Any>): Observable<ApiModel>
    fun getCrossBorderCountryList(): Observable<CrossBorderApi>
    fun getCrossBorderPurposeList(code: String): Observable<CrossBorderApi>
    fun getCrossBorderRelationship(code: String): Observable<CrossBorderApi>
    fun clearData()
    fun p2pCreateVpaRequest(data: Map<String, Any>): Observable<ApiModel>
    fun p2pVpaAccountInquiry(): Observable<List<BankAccountInformation>>
}
