/*
 * Books a payment through FormRepo, taking the mode as a plain String rather than a
 * BookPaymentMode constant.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.payment

import com.dalbetra.banksmart.android.core.domain.repository.FormRepo

class PaymentUc(private val formRepo: FormRepo) {
    fun bookPayment(bookPaymentMode: String, data: Map<String, Any>) = formRepo.bookPayment(bookPaymentMode, data)
}
