package com.dalbetra.banksmart.android.core.loginsession

import com.dalbetra.banksmart.android.core.domain.model.LoginApi

/** The customer that logged in, as the server returned it; the token goes with every later call. */
object LoginSession {
    var loginApi: LoginApi? = null

    val token: String
        get() = loginApi?.token.orEmpty()

    fun isWalletUser(): Boolean = loginApi?.walletUser == true
}
