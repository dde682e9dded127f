/*
 * Country plus two address lines, all defaulting to empty strings.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class CurrentAddressModel(val country: String = "", val address1: String = "", val address2: String = "")
