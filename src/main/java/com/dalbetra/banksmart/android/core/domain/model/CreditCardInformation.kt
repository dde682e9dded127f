/*
 * One credit card's details as text: masked number, holder, expiry, limits, dues and dates are all
 * strings, so any arithmetic or date handling must parse them first.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class CreditCardInformation(
    val cardType: String = "",
    val maskedCardNumber: String = "",
    val cardHolderName: String = "",
    val expiryDate: String = "",
    val currencyCode: String = "",
    val creditLimit: String = "",
    val availableCreditLimit: String = "",
    val totalOutstanding: String = "",
    val dueAmount: String = "",
    val totalDue: String = "",
    val minimumDue: String = "",
    val lastPaymentDetail: String = "",
    val remainingDue: String = "",
    val minPaymentAmount: String = "",
    val dueDate: String = "",
    val graceDate: String = "",
    val detailDate: String = ""
)
