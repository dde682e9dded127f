/*
 * Reply to a booking request: success flag, message, booking id, amount in local currency, and a
 * charge type with its amount, all amounts kept as strings.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class BookPaymentDetailsApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val bookingId: String = "",
    val amountInLocalCurrency: String = "",
    val chargeInfo: ChargeInfo = ChargeInfo()
) {
    data class ChargeInfo(val type: String = "", val amount: String = "")
}
