/*
 * Supplies the fields for a form code, submits filled forms and fetches transaction limits,
 * posting to LiveData that GenericFormActivity observes. A few codes are built locally by the
 * FormData or FixedDepositFormData that Koin provides. All other codes are fetched from the
 * server, by code or by url. Every call's error reaches failure as text.
 */
package com.dalbetra.banksmart.android.core.vm.genericform

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.form.FormUc
import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.LabelValue
import com.dalbetra.banksmart.android.core.formbuilder.FixedDepositFormData
import com.dalbetra.banksmart.android.core.formbuilder.FormData
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.vm.BaseVm
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GenericFormVm(private val formUc: FormUc) : BaseVm(), KoinComponent {
    val fields = MutableLiveData<List<FormField>>()
    val failure = MutableLiveData<String>()
    val submitSuccess = MutableLiveData<ApiModel>()
    val submitFailure = MutableLiveData<ApiModel>()
    val txnLimits = MutableLiveData<List<LabelValue>>()

    fun loadForm(formCode: String, data: Map<String, Any>, url: String?) {
        when (formCode) {
            "RE_PIN_REQUEST" -> get<FormData>().cardRepinRequest()
            "CARD_REQUEST" -> get<FormData>().cardRequestWithBankBranch()
            "CARD_BLOCK_REQ" -> get<FormData>().cardBlockRequest()
            "ECOMMERCE" -> get<FormData>().ecommerceRegistration()
            // Only the report-problem and fixed-deposit builders get the passed data.
            REPORT_PROBLEM -> get<FormData>().reportProblem(data)
            REPORT_PROBLEM_PUBLIC -> get<FormData>().reportProblemPublic(data)
            FIXED_DEPOSIT -> get<FixedDepositFormData>().genericWithDepositType(data)
            else -> (if (url != null) formUc.formFieldsFromUrl(url) else formUc.formFields(formCode)).map {
                // An unsuccessful answer is thrown so that it reaches failure with the server's
                // message, like a network error.
                if (!it.isSuccess) throw IllegalStateException(it.message)
                it.fields
            }
        }.launch({ failure.value = it.message }) { fields.value = it }
    }

    fun submitForm(formCode: String, data: Map<String, Any>) {
        // Answers go through dispatch, so an invalid PIN reaches invalidTxnPinLive rather than
        // submitFailure.
        formUc.submitForm(formCode, data).launch({ failure.value = it.message }) { it.dispatch(submitSuccess, submitFailure) }
    }

    fun txnLimit(code: String) {
        formUc.txnLimits(code).launch({ failure.value = it.message }) {
            // An unsuccessful answer becomes a failure message, not an empty list of limits.
            if (it.isSuccess) txnLimits.value = it.limits else failure.value = it.message
        }
    }

    companion object {
        const val REPORT_PROBLEM = "REPORT_PROBLEM"
        const val REPORT_PROBLEM_PUBLIC = "REPORT_PROBLEM_PUBLIC"
        const val FIXED_DEPOSIT = "FIXED_DEPOSIT"
    }
}
