/*
 * Two booking modes, each carrying a value string identical to its constant name.
 */
package com.dalbetra.banksmart.android.core.domain.constants

enum class BookPaymentMode(val value: String) {
    BOOK_REPIN_REQUEST("BOOK_REPIN_REQUEST"),
    BOOK_CROSS_BORDER_FUND_TRANSFER("BOOK_CROSS_BORDER_FUND_TRANSFER")
}
