/*
 * Reads the customer's credit cards, and the operation menus for a card type, from CustomerRepo,
 * unwrapping each reply to its list; neither method checks isSuccess.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.myaccounts

import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.banksmart.android.core.domain.model.Menu
import com.dalbetra.banksmart.android.core.domain.repository.CustomerRepo
import io.reactivex.Observable

class CreditCardAccountUc(private val customerRepo: CustomerRepo) {
    val cards: Observable<List<CreditCardInformation>>
        get() = customerRepo.cards().map { it.cards }

    /**
     * cardType is passed as-is to choose which menu set the repository returns.
     */
    fun cardOperationMenus(cardType: String): Observable<List<Menu>> =
        customerRepo.cardMenus(cardType).map { it.menus }
}
