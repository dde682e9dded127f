/*
 * Runs a cross-border money transfer form on top of GenericFormActivity, with
 * CrossBorderFundTransferVm doing the fetching, booking and sending. On create it asks for the
 * country list, and when that arrives it sets the form code and fields. Picking a country sets the
 * country icon and the currency prefix on the amount field, then loads the purpose and
 * relationship spinners. When the base hands over confirmation rows, the payment is booked first.
 * On success the booking id goes into requestData and the rows gain the prefixed amount, the
 * local-currency amount and the charge. After authentication the transfer is sent with
 * requestData.
 */
package com.dalbetra.bankxp.android.fund_transfer.cross_border

import android.os.Bundle
import com.dalbetra.bankxp.android.fund_transfer.R
import com.dalbetra.banksmart.android.core.domain.constants.BookPaymentMode
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.ConfirmationModel
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.banksmart.android.core.utils.CommonUtils
import com.dalbetra.banksmart.android.core.utils.NotificationUtils
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.banksmart.android.core.vm.p2p_vpa.CrossBorderFundTransferVm
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject

class CrossBorderFundTransferActivity : GenericFormActivity() {

    private val crossBorderFundTransferVm: CrossBorderFundTransferVm by inject()

    /**
     * Set in onFormFieldAdded from the "countryCode" and "amount" fields, and null until then, so
     * later uses go through safe calls.
     */
    private var countryTextInputLayout: TextInputLayout? = null
    private var amountTextInputLayout: TextInputLayout? = null

    /**
     * Keeps the confirmation rows from the booking request until onBookingSuccess edits them and
     * passes them back to the base.
     */
    private var confirmationModels = mutableListOf<ConfirmationModel>()

    /**
     * Latest country list response, and null until crossBorderApiSuccess fires; while null, a
     * country pick only resets or loads the dependent spinners.
     */
    private var crossBorderApi: CrossBorderApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.lifecycleOwner = this
        // Registered as a lifecycle observer so the view model gets this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(crossBorderFundTransferVm)
        crossBorderFundTransferVm.fetchCrossBorderCountryList()
    }

    /**
     * Ignores formCode and always opens the limit for one fixed key.
     */
    override fun txnLimit(formCode: String) {
        openTxnLimit(
            "CROSSSBORDER_PAYMENT_INR",
            getString(R.string.label_send_money)
        )
    }

    override fun onFormFieldAdded() {
        super.onFormFieldAdded()
        if (formFieldViewMap.containsKey("amount")) {
            // The containsKey check guards the !!, but the cast throws if the field's view is not
            // a TextInputLayout.
            amountTextInputLayout = formFieldViewMap["amount"]!!.view as TextInputLayout
        }
        if (formFieldViewMap.containsKey("countryCode")) {
            countryTextInputLayout = formFieldViewMap["countryCode"]!!.view as TextInputLayout
        }
    }

    override fun keyOfSpinnerItemSelected(key: String?, selectedValue: String?) {
        if (key != null && key.equals("countryCode", true)) {
            crossBorderApi?.let {
                if (it.countryList.isNotEmpty())
                    // Matches the code case-insensitively; with no match the block is skipped and
                    // the previous icon and prefix stay.
                    it.countryList.find { crossBorderModel ->
                        crossBorderModel.code.equals(selectedValue, true)
                    }?.run {
                        if (icon.isNotEmpty()) {
                            // Clears the tint so the loaded icon keeps its own colours.
                            countryTextInputLayout?.setStartIconTintList(null)
                            CommonUtils.loadTextInputStartIcon(this@CrossBorderFundTransferActivity, icon, countryTextInputLayout!!)
                        }
                        if (currencyCode.isNotEmpty()) {
                            // The trailing space separates currency and amount, e.g. currencyCode
                            // "INR" shows "INR " before the typed digits.
                            amountTextInputLayout?.prefixText = "$currencyCode "
                        }
                    }
            }
            // A null or empty pick, such as the null-keyed "Select" entry, clears the icon and
            // prefix and empties both dependent spinners; otherwise both lists are loaded for the
            // chosen code.
            if (selectedValue.isNullOrEmpty()) {
                countryTextInputLayout?.startIconDrawable = null
                amountTextInputLayout?.prefixText = ""
                refreshSpinnerAfterDataChanged("purpose", mapOf(), false)
                refreshSpinnerAfterDataChanged("receiverRelationship", mapOf(), false)
            } else {
                crossBorderFundTransferVm.getCrossBorderPurposeList(selectedValue)
                crossBorderFundTransferVm.getCrossBorderRelationship(selectedValue)
            }
        }
    }

    /**
     * Holds back the base's confirmation step until booking succeeds; the booking request uses
     * requestData, not these rows.
     */
    override fun onFormFieldRequestParameterManaged(listConfirmationData: List<ConfirmationModel>) {
        confirmationModels.clear()
        confirmationModels.addAll(listConfirmationData)
        crossBorderFundTransferVm.bookPayment(
            BookPaymentMode.BOOK_CROSS_BORDER_FUND_TRANSFER.value,
            requestData
        )
    }

    /**
     * Runs after the user authenticates and sends the transfer with requestData, which by then
     * holds bookingId.
     */
    override fun onAuthenticated(requestData: Map<String, Any>) {
        crossBorderFundTransferVm.crossBorderFundTransfer(requestData)
    }

    override fun setupViews() {
        mBinding.toolbarMain.pageTitle.text = getString(R.string.label_send_money)
    }

    override fun setupEventListeners() {
        mBinding.toolbarMain.myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setupObservers() {
        crossBorderFundTransferVm.crossBorderApiSuccess.observe(this) {
            // Stored before the form is set up so later country picks can look up icon and
            // currency.
            crossBorderApi = it
            setupFormFieldAfterCountryFetched()
        }
        crossBorderFundTransferVm.crossBorderApiFailure.observe(this) {
            NotificationUtils.errorDialog(this, it)
        }
        crossBorderFundTransferVm.loading.observe(this, loadingObs)

        crossBorderFundTransferVm.bookPaymentSuccess.observe(this) {
            // Stored before the confirmation is shown so the transfer request after authentication
            // carries the booking id.
            requestData["bookingId"] = it.bookingId
            onBookingSuccess(it)
        }

        crossBorderFundTransferVm.bookPaymentFailure.observe(this) {
            NotificationUtils.errorDialog(this, it.message)
        }
        crossBorderFundTransferVm.loading.observe(this, loadingObs)

        crossBorderFundTransferVm.successPayment.observe(this) {
            NotificationUtils.successDialogActivityFinish(this, it.message)
        }

        // These base-class observers handle failures, invoices, socket timeouts and invalid PINs.
        crossBorderFundTransferVm.failurePayment.observe(this, paymentFailureObs)
        crossBorderFundTransferVm.successPaymentInvoice.observe(this, paymentSuccessInvoiceListObs)
        crossBorderFundTransferVm.failurePaymentInvoice.observe(this, paymentFailureInvoiceListObs)
        crossBorderFundTransferVm.failurePaymentSocketTimeOutError.observe(this, failurePaymentSocketTimeoutObs)
        crossBorderFundTransferVm.invalidTxnPinLive.observe(this, invalidTxnPinObs)

        crossBorderFundTransferVm.purposeList.observe(this) {
            // An empty list leaves the spinner as it was.
            if (it.isNotEmpty()) {
                // linkedMapOf keeps insertion order, so the null-keyed "Select" entry comes first
                // and the fetched entries follow in their own order.
                val data: MutableMap<String?, String> = linkedMapOf()
                data[null] = AppResources.resources.getString(com.dalbetra.banksmart.android.core.R.string.label_select)
                data.putAll(it)
                refreshSpinnerAfterDataChanged("purpose", data, true)
            }
        }
        crossBorderFundTransferVm.relationshipList.observe(this) {
            if (it.isNotEmpty()) {
                val data: MutableMap<String?, String> = linkedMapOf()
                data[null] = AppResources.resources.getString(com.dalbetra.banksmart.android.core.R.string.label_select)
                data.putAll(it)
                refreshSpinnerAfterDataChanged("receiverRelationship", data, true)
            }
        }
    }

    private fun onBookingSuccess(data: BookPaymentDetailsApi) {
        // The rows must contain one titled label_amount; if none is found, index is -1 and
        // removeAt throws.
        val index = confirmationModels.indexOfFirst {
            it.title == getString(R.string.label_amount)
        }
        confirmationModels.removeAt(index)
        // Replaces the row in place with the prefixed amount, e.g. prefix "INR " and text "500"
        // give "INR 500".
        confirmationModels.add(
            index, ConfirmationModel(
                getString(R.string.label_amount),
                "${amountTextInputLayout?.prefixText ?: ""}${amountTextInputLayout?.editText?.text}"
            )
        )

        confirmationModels.add(
            ConfirmationModel(
                getString(R.string.cr_label_amount_in_npr),
                data.amountInLocalCurrency
            )
        )
        // The charge row uses the charge type as its title.
        confirmationModels.add(ConfirmationModel(data.chargeInfo.type, data.chargeInfo.amount))
        // Calls the base version directly, because this class's override would book the payment
        // again.
        super.onFormFieldRequestParameterManaged(confirmationModels)
    }

    private fun setupFormFieldAfterCountryFetched() {
        // Runs only when the country list arrives, so the form is defined only after country data
        // exists.
        formCode = "CROSS_BORDER_FT"
        formFields = hashMapOf()
    }

}
