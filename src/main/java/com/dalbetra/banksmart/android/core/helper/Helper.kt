package com.dalbetra.banksmart.android.core.helper

/** True for a value the server really gave: neither empty nor the "NA" placeholder. */
fun isNotEmptyOrNotNA(value: String?): Boolean = !value.isNullOrEmpty() && !value.equals("NA", true)
