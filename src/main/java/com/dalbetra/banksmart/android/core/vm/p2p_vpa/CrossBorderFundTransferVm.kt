/*
 * Drives a cross-border transfer, posting each step to its own LiveData. The steps are the country
 * list, purpose and relationship options for a code, booking the payment and sending the transfer.
 * The transfer answer is routed by whether it holds invoice rows. Its errors are split so that a
 * socket timeout is posted apart from other failures.
 */
package com.dalbetra.banksmart.android.core.vm.p2p_vpa

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.p2p_vpa.CrossBorderFundTransferUc
import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import com.dalbetra.banksmart.android.core.domain.model.LabelValue
import com.dalbetra.banksmart.android.core.vm.BaseVm
import java.net.SocketTimeoutException

class CrossBorderFundTransferVm(private val crossBorderFundTransferUc: CrossBorderFundTransferUc) : BaseVm() {
    val crossBorderApiSuccess = MutableLiveData<CrossBorderApi>()
    val crossBorderApiFailure = MutableLiveData<String>()
    val purposeList = MutableLiveData<Map<String, String>>()
    val relationshipList = MutableLiveData<Map<String, String>>()
    val bookPaymentSuccess = MutableLiveData<BookPaymentDetailsApi>()
    val bookPaymentFailure = MutableLiveData<BookPaymentDetailsApi>()
    val successPayment = MutableLiveData<ApiModel>()
    val failurePayment = MutableLiveData<ApiModel>()
    val successPaymentInvoice = MutableLiveData<List<LabelValue>>()
    val failurePaymentInvoice = MutableLiveData<List<LabelValue>>()
    val failurePaymentSocketTimeOutError = MutableLiveData<String>()

    fun fetchCrossBorderCountryList() {
        crossBorderFundTransferUc.fetchCrossBorderCountryList().launch({ crossBorderApiFailure.value = it.message }) {
            if (it.isSuccess) crossBorderApiSuccess.value = it else crossBorderApiFailure.value = it.message
        }
    }

    fun getCrossBorderPurposeList(code: String) {
        // Purpose and relationship errors are only logged, so those lists stay as they were.
        crossBorderFundTransferUc.getCrossBorderPurposeList(code).launch { purposeList.value = it }
    }

    fun getCrossBorderRelationship(code: String) {
        crossBorderFundTransferUc.getCrossBorderRelationship(code).launch { relationshipList.value = it }
    }

    fun bookPayment(bookPaymentMode: String, data: Map<String, Any>) {
        crossBorderFundTransferUc.bookPayment(bookPaymentMode, data).book(bookPaymentSuccess, bookPaymentFailure)
    }

    fun crossBorderFundTransfer(data: Map<String, Any>) {
        crossBorderFundTransferUc.crossBorderFundTransfer(data).launch({
            // A socket timeout gets its own LiveData; any other error becomes an ApiModel that
            // carries only its message.
            if (it is SocketTimeoutException) failurePaymentSocketTimeOutError.value = it.message.orEmpty()
            else failurePayment.value = ApiModel(message = it.message.orEmpty())
        }) {
            when {
                // Without invoice rows the answer goes through dispatch, so an invalid PIN reaches
                // invalidTxnPinLive. With rows, isSuccess alone chooses the invoice LiveData, and
                // the code is not checked.
                it.invoiceDetails.isEmpty() -> it.dispatch(successPayment, failurePayment)
                it.isSuccess -> successPaymentInvoice.value = it.invoiceDetails
                else -> failurePaymentInvoice.value = it.invoiceDetails
            }
        }
    }
}
