/*
 * Form-related server calls used by FormUc, CardRequestUc and PaymentUc: field definitions by code
 * or URL, form submission, payment booking, card re-PIN and transaction limits. Filled forms
 * travel as String-to-Any maps.
 */
package com.dalbetra.banksmart.android.core.domain.repository

import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.FormApi
import com.dalbetra.banksmart.android.core.domain.model.TxnLimitApi
import io.reactivex.Observable

interface FormRepo {
    fun formFields(formCode: String): Observable<FormApi>
    fun formFieldsFromUrl(url: String): Observable<FormApi>
    fun submitForm(formCode: String, data: Map<String, Any>): Observable<ApiModel>
    fun bookPayment(bookPaymentMode: String, data: Map<String, Any>): Observable<BookPaymentDetailsApi>
    fun cardRePinRequest(data: Map<String, Any>): Observable<ApiModel>
    fun txnLimits(code: String): Observable<TxnLimitApi>
}
