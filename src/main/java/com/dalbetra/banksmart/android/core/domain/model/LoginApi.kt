package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The customer as the server returns it at log-in. Form builders destructure it, so the third
 * component must stay the customer's name.
 */
data class LoginApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val customerName: String = "",
    val email: String = "",
    val mobileNumber: String = "",
    val walletUser: Boolean = false,
    val accounts: List<BankAccountInformation> = emptyList(),
    val token: String = ""
)
