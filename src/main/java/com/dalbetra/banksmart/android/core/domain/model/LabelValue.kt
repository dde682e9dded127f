/*
 * Label-value pair, used for invoice details and transaction limits.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class LabelValue(val label: String = "", val value: String = "")
