/*
 * Runs a card re-PIN request as a chain of three steps. When the form's parameters are managed, a
 * payment is booked in the re-PIN booking mode. Its booking id is then put into requestData and
 * authentication starts. After authentication, the re-PIN request is sent through cardRequestVm.
 * Success shows a dialog that finishes the activity; failures at either step show an error dialog.
 */
package com.dalbetra.bankxp.android.card.cardrequest

import android.os.Bundle
import com.dalbetra.banksmart.android.core.domain.constants.BookPaymentMode
import com.dalbetra.banksmart.android.core.domain.model.ConfirmationModel
import com.dalbetra.banksmart.android.core.utils.NotificationUtils
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.banksmart.android.core.vm.bookpayment.BookPaymentVm
import com.dalbetra.bankxp.android.card.R
import org.koin.android.ext.android.inject
import java.util.HashMap

class MiddlewareRepinRequestActivity : GenericFormActivity() {

    private val cardRequestVm by inject<CardRequestVm>()
    protected val bookPaymentVm by inject<BookPaymentVm>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form code and an empty field map are handed to the base form, so this screen
        // declares no fields of its own.
        formCode = "RE_PIN_REQUEST"
        setFormFields(HashMap())
    }

    override fun setupObservers() {
        bookPaymentVm.loading.observe(this, loadingObs)
        bookPaymentVm.bookPaymentSuccess.observe(this) {
            // The booking id is added before authenticate() is called, so authentication runs only
            // after a successful booking and follows it.
            requestData.put("bookingId", it.bookingId)
            authenticate()
        }
        bookPaymentVm.bookPaymentFailure.observe(this) {
            NotificationUtils.errorDialog(this, it.message)
        }
        cardRequestVm.loading.observe(this, loadingObs)
        cardRequestVm.repinSuccess.observe(this) {
            NotificationUtils.successDialogActivityFinish(this, it.message)
        }
        cardRequestVm.repinFailure.observe(this) {
            NotificationUtils.errorDialog(this, it.message)
        }
        cardRequestVm.invalidTxnPinLive.observe(this, getInvalidTxnPinObs())

    }

    override fun setupViews() {
        mBinding.toolbarMain.pageTitle.text = getString(R.string.cr_label_visa_re_pin_request)

    }

    override fun onAuthenticated(requestData: Map<String, Any>) {
        cardRequestVm.cardRePinRequest(requestData)
    }

    override fun onFormFieldRequestParameterManaged(listConfirmationData: MutableList<ConfirmationModel>) {
        // This starts the chain with a booking instead of sending the re-PIN request directly; the
        // confirmation list is not used.
        bookPaymentVm.bookPayment(BookPaymentMode.BOOK_REPIN_REQUEST.value, requestData)
    }

}
