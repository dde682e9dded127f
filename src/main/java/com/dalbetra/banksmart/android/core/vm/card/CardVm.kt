/*
 * Fetches the user's cards and, for a chosen card, the operation menus of its card type, posting
 * each to its own LiveData. Errors are only logged, so after a failure neither LiveData changes.
 */
package com.dalbetra.banksmart.android.core.vm.card

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.CreditCardAccountUc
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.banksmart.android.core.domain.model.Menu
import com.dalbetra.banksmart.android.core.vm.BaseVm

class CardVm(private val creditCardAccountUc: CreditCardAccountUc) : BaseVm() {
    val cards = MutableLiveData<List<CreditCardInformation>>()
    val cardOperationMenus = MutableLiveData<List<Menu>>()

    fun getCards() {
        creditCardAccountUc.cards.launch { cards.value = it }
    }

    fun getCardOperationsMenuList(card: CreditCardInformation) {
        creditCardAccountUc.cardOperationMenus(card.cardType).launch { cardOperationMenus.value = it }
    }
}
