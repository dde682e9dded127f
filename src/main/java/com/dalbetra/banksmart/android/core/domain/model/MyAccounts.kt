/*
 * Holds one decoded account response: status and message, lists of bank accounts, credit cards,
 * fixed and recurring deposits, and loans, plus one card's flat fields such as limits, dues and
 * masked number. Gson fills it from JSON, and SerializedName maps keys like "tdaInformations" or
 * "data" onto different property names.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

 /**
  * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
  * use, and keys missing from the JSON keep empty strings, empty lists, false or blank card
  * objects.
  */
 data class MyAccounts(

        @SerializedName("success")
        val isSuccess: Boolean = false,
        val message: String = "",
        val bankAccounts: List<BankAccountInformation> = emptyList(),
        val accounts: List<BankAccountInformation> = emptyList(),

        @SerializedName("cardInformations")
        val creditCards: List<CreditCardInformation> = emptyList(),

        @SerializedName("tdaInformations")
        val fixedDeposits: List<FixedDepositInformation> = emptyList(),

        @SerializedName("emiLoanInformations")
        val loanInformations: List<LoanInformation> = emptyList(),
        val cardInformation: CreditCardInformation = CreditCardInformation(),
        val merchantCode: String = "",
        val loanInformationDetails: List<LoanInformationDetails> = emptyList(),

        @SerializedName("data")
        val bankAccountInformation: BankAccountInformation? = null,

        @SerializedName("depositInformationList")
        val recurringDeposits: List<RecurringDepositInformation> = emptyList(),

        val cardHolderName: String = "",
        val cardExpiryDate: String = "",

        val creditLimit: String = "",
        val availCreditLimit: String = "",
        val curAuth: String = "",
        val currencyCode: String = "",
        val totalOsAsOfYesterday: String = "",
        val os: String = "",
        val minimumDueAsOfCurrentMonth: String = "",
        val maskedCardNumber: String = "",

        val cards: List<CreditCardInformation> = emptyList(),
        val cardDetail: CreditCardInformation = CreditCardInformation()
)
