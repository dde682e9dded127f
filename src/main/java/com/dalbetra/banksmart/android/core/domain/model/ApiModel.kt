/*
 * Generic server reply: the JSON key success maps to isSuccess, alongside a message, a code and
 * invoice detail label-value lines.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class ApiModel(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val code: String = "",
    val invoiceDetails: List<LabelValue> = emptyList()
)
