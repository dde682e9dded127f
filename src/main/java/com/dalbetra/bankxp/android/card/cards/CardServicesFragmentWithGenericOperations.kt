/*
 * Fills the card detail panel of the card services screen from a CreditCardInformation. For credit
 * and prepaid cards, it builds an ordered list of label rows from the non-empty fields and shows
 * it through infoAdapter. It also writes the current balance and available credit into the pay-now
 * header and shows two bill rows when a detail date exists. Every other card type hides the panel.
 * Card operation menus are loaded through cardVm and laid out in a three-column grid.
 */
package com.dalbetra.bankxp.android.card.cards

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.banksmart.android.core.domain.model.LabelAmount
import com.dalbetra.banksmart.android.core.domain.model.LabelValue
import com.dalbetra.banksmart.android.core.helper.isNotEmptyOrNotNA
import com.dalbetra.bankxp.android.card.R

class CardServicesFragmentWithGenericOperations : CardServicesFragment() {

    override fun setCreditCardDetails(information: CreditCardInformation) {

        // Example: with a locale of "np" and a currency of "NPR", rows use the label_npr string;
        // with "en", or with lower-case "npr", the raw code is kept.
        val appLocale =
            sharedPreferences.getString("appLocale", "")
        // Nepali locale shows the localized label for NPR amounts
        val currencyCode =
            if (appLocale.startsWith("np") && information.currencyCode == "NPR"
            ) getString(
                R.string.label_npr
            ) else information.currencyCode

        // The match is case-insensitive equality: "credit" and "Prepaid" match, but a longer type
        // such as "CREDIT CARD" does not and falls to the hidden branch.
        if (information.cardType.equals("CREDIT", true) || information.cardType.equals(
                "PREPAID",
                true
            )
        ) {
            mBinding.fgLxmCdcDtlCardInfo.visibility = View.VISIBLE
            // The list mixes LabelAmount rows, which carry the currency, and LabelValue rows,
            // which do not, so it is typed Any; rows appear in the order they are added.
            val cardInformationList = mutableListOf<Any>()
            if (information.creditLimit.isNotEmpty())
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.fe_cd_label_total_credit_limit),
                        currencyCode,
                        information.creditLimit
                    )
                )
            // The available credit limit is the only row added without a check, so it is shown
            // even when empty.
            cardInformationList.add(
                LabelAmount(
                    getString(R.string.fe_cd_label_available_credit_limit),
                    currencyCode,
                    information.availableCreditLimit
                )
            )
            // This row is filtered with isNotEmptyOrNotNA rather than the plain isNotEmpty check
            // used for the other rows.
            if (isNotEmptyOrNotNA(information.totalOutstanding)) {
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.cr_label_total_outstanding),
                        currencyCode,
                        information.totalOutstanding
                    )
                )
            }
            // The due amount, minimum payment amount, due date and grace date go in as LabelValue,
            // so they show no currency label.
            if (information.dueAmount.isNotEmpty())
                cardInformationList.add(
                    LabelValue(
                        getString(R.string.fe_cd_due_amount_as_of_last_stmt_date),
                        information.dueAmount
                    )
                )
            if (information.totalDue.isNotEmpty())
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.fe_cd_total_due),
                        currencyCode,
                        information.totalDue
                    )
                )
            if (information.minimumDue.isNotEmpty())
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.fe_cd_minimum_due),
                        currencyCode,
                        information.minimumDue
                    )
                )
            if (information.lastPaymentDetail.isNotEmpty())
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.fe_cd_payment_done),
                        currencyCode,
                        information.lastPaymentDetail
                    )
                )
            if (information.remainingDue.isNotEmpty()) {
                cardInformationList.add(
                    LabelAmount(
                        getString(R.string.fe_cd_remaining_due),
                        currencyCode,
                        information.remainingDue
                    )
                )
            }
            if (information.minPaymentAmount.isNotEmpty())
                cardInformationList.add(
                    LabelValue(
                        getString(R.string.fe_cd_minimum_payment_amount),
                        information.minPaymentAmount
                    )
                )
            if (information.dueDate.isNotEmpty())
                cardInformationList.add(
                    LabelValue(
                        getString(R.string.fe_cd_due_date),
                        information.dueDate
                    )
                )
            if (information.graceDate.isNotEmpty())
                cardInformationList.add(
                    LabelValue(
                        getString(R.string.fe_cd_grace_date),
                        information.graceDate
                    )
                )

            // The prefixes use the raw currency code, not the localized label above, and are left
            // unchanged when the check fails.
            if (isNotEmptyOrNotNA(information.currencyCode)) {
                mBinding.fgLxmCdcDtlPayNowCurrentBalancePrefix.text = information.currencyCode
                mBinding.fgLxmCdcDtlPayNowAvailableCreditPrefix.text = information.currencyCode
            }
            // These are set without any check, so the header shows the outstanding amount even
            // when its row was filtered out of the list.
            mBinding.fgLxmCdcDtlPayNowCurrentBalanceValue.text = information.totalOutstanding
            mBinding.fgLxmCdcDtlPayNowAvailableCreditValue.text = information.availableCreditLimit

            infoAdapter.refreshData(cardInformationList)
            // Both bill rows show the same detailDate value under different labels; with no date,
            // the list and its divider are hidden and billDateAdapter is not refreshed.
            if (information.detailDate.isNotEmpty()) {
                mBinding.fgLxmCdcDtlDateList.visibility = View.VISIBLE
                mBinding.dateDivider.root.visibility = View.VISIBLE
                val billDetailsList = mutableListOf<LabelValue>()
                billDetailsList.add(
                    LabelValue(
                        getString(R.string.fe_cd_bill_generated_on),
                        information.detailDate
                    )
                )
                billDetailsList.add(
                    LabelValue(
                        getString(R.string.fe_cd_bill_details),
                        information.detailDate
                    )
                )

                billDateAdapter.refreshData(billDetailsList)
            } else {
                mBinding.fgLxmCdcDtlDateList.visibility = View.GONE
                mBinding.dateDivider.root.visibility = View.GONE
            }
        } else {
            // For a type such as "DEBIT", the whole panel is hidden and neither adapter is
            // refreshed.
            mBinding.fgLxmCdcDtlCardInfo.visibility = View.GONE
        }
    }

    override fun getCardSettingsMenus(creditCardInformation: CreditCardInformation) {
        cardVm.getCardOperationsMenuList(creditCardInformation)
    }

    override fun getMenuSpanCount(): GridLayoutManager {
        return GridLayoutManager(requireContext(), 3)
    }
}
