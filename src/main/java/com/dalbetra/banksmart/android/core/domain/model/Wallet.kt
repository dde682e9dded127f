/*
 * Gson wallet response in which only redirectionUrl has no default, so code that builds one must
 * supply it.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val code: String = "",
    val redirectionUrl: String,
    val userToken: String = ""
)
