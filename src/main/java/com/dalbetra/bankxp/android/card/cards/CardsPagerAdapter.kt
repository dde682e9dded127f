/*
 * Creates the pager's fragment for each card by choosing the credit, prepaid or debit item
 * fragment from the card type.
 */
package com.dalbetra.bankxp.android.card.cards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalbetra.banksmart.android.core.adapter.FragmentPagerAdapter
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation

class CardsPagerAdapter(fm: FragmentManager, creditCardInformationList: List<CreditCardInformation>) : FragmentPagerAdapter<CreditCardInformation>(fm, creditCardInformationList) {

    override fun getFragment(item: CreditCardInformation, i: Int): Fragment {
        println("ADAPTER POSITION:::::::: ")
        // The checks are case-insensitive substring matches, and CREDIT is tested before PREPAID;
        // any other type, including an empty one, gets the debit fragment.
        return when {
            item.cardType.contains("CREDIT", true) -> FragmentCreditCardItem(item, true)
            item.cardType.contains("PREPAID", true) -> FragmentPrepaidCardItem(item, true)
            else -> FragmentDebitCardItem(item, true)
        }
    }

}
