/*
 * Gson model of a CCMS branch lookup. The JSON array under branch fills branches, and each entry
 * is a name and code pair.
 */
package com.dalbetra.banksmart.android.core.domain.model.ccms

import com.google.gson.annotations.SerializedName

data class CCMSBranchApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("branch")
    val branches: List<Branch> = emptyList()
) {
    data class Branch(
        @SerializedName("name")
        val name: String,
        @SerializedName("code")
        val code: String
    )
}
