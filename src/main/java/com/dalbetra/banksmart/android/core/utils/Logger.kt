/*
 * Logs a throwable at error level under one fixed tag.
 */
package com.dalbetra.banksmart.android.core.utils

import android.util.Log

object Logger {
    fun error(throwable: Throwable) {
        Log.e("BankSmart", throwable.message, throwable)
    }
}
