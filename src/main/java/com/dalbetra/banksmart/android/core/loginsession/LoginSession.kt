/*
 * Holds the current login; without one, the token is empty and wallet status is false.
 */
package com.dalbetra.banksmart.android.core.loginsession

import com.dalbetra.banksmart.android.core.domain.model.LoginApi

object LoginSession {
    var loginApi: LoginApi? = null

    val token: String
        get() = loginApi?.token.orEmpty()

    fun isWalletUser(): Boolean = loginApi?.walletUser == true
}
