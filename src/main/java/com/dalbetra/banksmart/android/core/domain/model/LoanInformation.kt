/*
 * Account number and loan type, both strings defaulting to empty.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class LoanInformation(
    val accountNumber: String = "",
    val loanType: String = ""
)
