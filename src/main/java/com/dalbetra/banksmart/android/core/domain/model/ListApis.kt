/*
 * Reply wrappers for list lookups: each maps the JSON key success to isSuccess and carries its
 * list under its own property name, which the interactors unwrap with map.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class MenuApi(@SerializedName("success") val isSuccess: Boolean = false, val message: String = "", val menus: List<Menu> = emptyList())

data class BranchesApi(@SerializedName("success") val isSuccess: Boolean = false, val branches: List<BranchDetail> = emptyList())

data class ComplainCategoriesApi(
    @SerializedName("success") val isSuccess: Boolean = false,
    val categories: List<CodeName> = emptyList(),
    val statementDefaultOption: String = ""
)

/**
 * FixedDepositFormData turns tenures into the tenureId options and depositTypes into the
 * depositType options.
 */
data class TenureApi(
    @SerializedName("success") val isSuccess: Boolean = false,
    val tenures: List<CodeName> = emptyList(),
    val depositTypes: List<CodeName> = emptyList()
)

data class TxnLimitApi(@SerializedName("success") val isSuccess: Boolean = false, val message: String = "", val limits: List<LabelValue> = emptyList())

/**
 * fields holds the FormField definitions returned by FormRepo.formFields and formFieldsFromUrl.
 */
data class FormApi(
    @SerializedName("success") val isSuccess: Boolean = false,
    val message: String = "",
    val fields: List<com.dalbetra.banksmart.android.core.formbuilder.FormField> = emptyList()
)
