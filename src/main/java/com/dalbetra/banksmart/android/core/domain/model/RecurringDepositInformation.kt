/*
 * Account number and amount as strings, both defaulting to empty.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class RecurringDepositInformation(val accountNumber: String = "", val amount: String = "")
