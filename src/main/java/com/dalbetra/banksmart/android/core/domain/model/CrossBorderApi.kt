/*
 * One reply shape for cross-border lookups, holding country, transaction-purpose and relationship
 * lists of the same item type; CrossBorderModel adds an icon and a currency code to a code-name
 * pair.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class CrossBorderApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val countryList: List<CrossBorderModel> = emptyList(),
    val txnPurposeList: List<CrossBorderModel> = emptyList(),
    val relationshipList: List<CrossBorderModel> = emptyList()
) {
    data class CrossBorderModel(
        val code: String = "",
        val name: String = "",
        val icon: String = "",
        val currencyCode: String = ""
    )
}
