/*
 * Shares the logged-in customer through LoginSession: login stores each successful reply there,
 * and customerInfo reads it back later, so a login must succeed first.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.customerinfo

import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.domain.repository.CustomerRepo
import com.dalbetra.banksmart.android.core.loginsession.LoginSession
import io.reactivex.Observable

class CustomerInfoUc(private val customerRepo: CustomerRepo) {
    /**
     * The session is read at subscription time; if no reply is stored, the stream errors with
     * IllegalStateException.
     */
    val customerInfo: Observable<LoginApi>
        get() = Observable.fromCallable { LoginSession.loginApi ?: throw IllegalStateException("Not logged in") }

    fun login(username: String, password: String): Observable<LoginApi> =
        customerRepo.login(username, password).doOnNext { if (it.isSuccess) LoginSession.loginApi = it }
}
