/*
 * Account number and amount of a fixed deposit, with the amount kept as text.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class FixedDepositInformation(val accountNumber: String = "", val amount: String = "")
