/*
 * Shows one card from the card passed to the constructor: its type and masked number every time,
 * and its holder name and expiry date only when showDetails is true. The credit, prepaid and debit
 * subclasses add nothing and differ only by class.
 */
package com.dalbetra.bankxp.android.card.cards

import com.dalbetra.banksmart.android.core.base.BaseFragment
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.bankxp.android.card.R
import com.dalbetra.bankxp.android.card.databinding.FragmentCardItemBinding

abstract class FragmentCardItem(private val card: CreditCardInformation, private val showDetails: Boolean) :
    BaseFragment<FragmentCardItemBinding>() {

    override fun getLayoutId() = R.layout.fragment_card_item

    override fun setupViews() {
        mBinding.tvCardType.text = card.cardType
        mBinding.tvCardNumber.text = card.maskedCardNumber
        // When showDetails is false, the holder and expiry views keep the text the layout gives
        // them.
        if (showDetails) {
            mBinding.tvCardHolder.text = card.cardHolderName
            mBinding.tvCardExpiry.text = card.expiryDate
        }
    }
}

class FragmentCreditCardItem(card: CreditCardInformation, showDetails: Boolean) : FragmentCardItem(card, showDetails)

class FragmentPrepaidCardItem(card: CreditCardInformation, showDetails: Boolean) : FragmentCardItem(card, showDetails)

class FragmentDebitCardItem(card: CreditCardInformation, showDetails: Boolean) : FragmentCardItem(card, showDetails)
