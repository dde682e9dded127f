/*
 * Sends a card re-PIN request through the use case and reports the outcome on two LiveData fields
 * that screens observe, one for success and one for failure.
 */
package com.dalbetra.bankxp.android.card.cardrequest

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.cardrequest.CardRequestUc
import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.vm.BaseVm

class CardRequestVm(private val cardRequestUc: CardRequestUc) : BaseVm() {
    val repinSuccess = MutableLiveData<ApiModel>()
    val repinFailure = MutableLiveData<ApiModel>()

    fun cardRePinRequest(data: Map<String, Any>) {
        // An error raised by the call becomes a failure ApiModel that carries the error's message,
        // if it has one.
        cardRequestUc.cardRePinRequest(data).launch({ repinFailure.value = ApiModel(message = it.message.orEmpty()) }) {
            it.dispatch(repinSuccess, repinFailure)
        }
    }
}
