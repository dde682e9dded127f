/*
 * Gson model of CCMS card block reasons, read from the JSON array dataList into reasons as
 * LabelValue entries.
 */
package com.dalbetra.banksmart.android.core.domain.model.ccms

import com.dalbetra.banksmart.android.core.domain.model.LabelValue

import com.google.gson.annotations.SerializedName

data class CCMSCardBlockReasonApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("dataList")
    val reasons: List<LabelValue> = emptyList()
)
