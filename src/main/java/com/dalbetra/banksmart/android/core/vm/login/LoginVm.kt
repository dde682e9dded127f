/*
 * Logs in with a username and password, and posts either the LoginApi or a failure message. The
 * failure message comes both from an unsuccessful answer and from a failed call.
 */
package com.dalbetra.banksmart.android.core.vm.login

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.customerinfo.CustomerInfoUc
import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.vm.BaseVm

class LoginVm(private val customerInfoUc: CustomerInfoUc) : BaseVm() {
    val loginSuccess = MutableLiveData<LoginApi>()
    val loginFailure = MutableLiveData<String>()

    fun login(username: String, password: String) {
        customerInfoUc.login(username, password).launch({ loginFailure.value = it.message }) {
            if (it.isSuccess) loginSuccess.value = it else loginFailure.value = it.message
        }
    }
}
