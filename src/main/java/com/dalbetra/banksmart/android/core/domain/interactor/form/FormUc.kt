/*
 * Forwards every call to FormRepo unchanged: fetching field definitions by form code or URL,
 * submitting a filled field map under a form code, and reading transaction limits.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.form

import com.dalbetra.banksmart.android.core.domain.repository.FormRepo

class FormUc(private val formRepo: FormRepo) {
    fun formFields(formCode: String) = formRepo.formFields(formCode)

    fun formFieldsFromUrl(url: String) = formRepo.formFieldsFromUrl(url)

    fun submitForm(formCode: String, data: Map<String, Any>) = formRepo.submitForm(formCode, data)

    fun txnLimits(code: String) = formRepo.txnLimits(code)
}
