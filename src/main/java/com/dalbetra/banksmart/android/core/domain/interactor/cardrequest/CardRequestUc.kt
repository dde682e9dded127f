/*
 * Hands a card re-PIN request's field map straight to FormRepo.cardRePinRequest and returns that
 * Observable unchanged.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.cardrequest

import com.dalbetra.banksmart.android.core.domain.repository.FormRepo

class CardRequestUc(private val formRepo: FormRepo) {
    fun cardRePinRequest(data: Map<String, Any>) = formRepo.cardRePinRequest(data)
}
