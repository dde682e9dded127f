/*
 * Label-value line with empty-string defaults.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class LoanInformationDetails(val label: String = "", val value: String = "")
