/*
 * Label with a currency and an amount; there are no defaults, so all three are required.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class LabelAmount(val label: String, val currency: String, val amount: String)
