/*
 * Books a payment in a given mode and posts the answer through BaseVm's book, which sends a failed
 * call to the failure LiveData too.
 */
package com.dalbetra.banksmart.android.core.vm.bookpayment

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.payment.PaymentUc
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.vm.BaseVm

class BookPaymentVm(private val paymentUc: PaymentUc) : BaseVm() {
    val bookPaymentSuccess = MutableLiveData<BookPaymentDetailsApi>()
    val bookPaymentFailure = MutableLiveData<BookPaymentDetailsApi>()

    fun bookPayment(bookPaymentMode: String, data: Map<String, Any>) {
        paymentUc.bookPayment(bookPaymentMode, data).book(bookPaymentSuccess, bookPaymentFailure)
    }
}
