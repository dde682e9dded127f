/*
 * Drives the card services screen after a login. The server's credit card details are rendered
 * into two RecyclerViews of label=value rows, a pay-now balance and a three-column menu grid.
 * Other checks call setCreditCardDetails directly with hand-built CreditCardInformation to see
 * which rows and panels show for each card type and locale. CardsPagerAdapter is checked for the
 * item fragment it returns per card type. Each test calls open first, because cards is lateinit.
 */
package com.example.mobilebanking

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.bankxp.android.card.cards.CardServicesFragmentWithGenericOperations
import com.dalbetra.bankxp.android.card.cards.CardsPagerAdapter
import com.dalbetra.bankxp.android.card.cards.FragmentCreditCardItem
import com.dalbetra.bankxp.android.card.cards.FragmentDebitCardItem
import com.dalbetra.bankxp.android.card.cards.FragmentPrepaidCardItem
import org.junit.Assert.assertEquals
import org.junit.Test

class CardServicesTest : BankTest() {
    /**
     * Set by open; reading it before open throws UninitializedPropertyAccessException.
     */
    private lateinit var cards: CardServicesFragmentWithGenericOperations

    private fun open() {
        login()
        // The container activity holds the fragment under the route code as its tag. The cast
        // fails if another fragment class is registered for CARD_SERVICES.
        cards = open<FragmentContainerActivity>("CARD_SERVICES").supportFragmentManager.findFragmentByTag("CARD_SERVICES") as CardServicesFragmentWithGenericOperations
    }

    private fun rows(list: RecyclerView): List<String> {
        // A RecyclerView creates row views only during layout. Measuring unspecified and then
        // laying out 1000 by 3000 makes room for every row, so childCount equals the rows shown.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Each row is read as label=value from its R.id.label and R.id.value views, in adapter
        // order.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { "${it.findViewById<TextView>(R.id.label).text}=${it.findViewById<TextView>(R.id.value).text}" }
    }

    @Test
    fun creditCardShowsTheValuesTheServerGaveAndThreeMenuColumns() {
        open()
        val binding = cards.mBinding
        assertEquals(View.VISIBLE, binding.fgLxmCdcDtlCardInfo.visibility)
        // Most amounts carry the currency code as a prefix, but the statement due and minimum
        // payment rows show bare numbers, so formatting is per row.
        assertEquals(listOf("Total Credit Limit=NPR 100000", "Available Credit Limit=NPR 76500", "Total Outstanding=NPR 23500",
            "Due Amount as of Last Statement Date=23500", "Total Due=NPR 23500", "Minimum Due=NPR 2350",
            "Payment Done=NPR 5000 on 2026-10-28", "Remaining Due=NPR 18500", "Minimum Payment Amount=2350",
            "Due Date=2026-12-15", "Grace Date=2026-12-20"), rows(binding.rvCardInfo))
        // The second list holds the date rows, which the screen keeps apart from the amount rows.
        assertEquals(listOf("Bill Generated On=2026-11-30", "Bill Details=2026-11-30"), rows(binding.fgLxmCdcDtlDateList))
        assertEquals("23500", binding.fgLxmCdcDtlPayNowCurrentBalanceValue.text)
        // The menu grid uses three columns for four entries, so the fourth entry starts a second
        // row.
        assertEquals(3, (binding.rvCardMenu.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, binding.rvCardMenu.adapter!!.itemCount)
    }

    @Test
    fun detailsPanelRules() {
        open()
        val binding = cards.mBinding
        // Only the available limit is given a real value here, with totalOutstanding set to "NA",
        // and exactly one row comes out.
        cards.setCreditCardDetails(CreditCardInformation(cardType = "PREPAID", currencyCode = "NPR", availableCreditLimit = "350", totalOutstanding = "NA"))
        assertEquals(listOf("Available Credit Limit=NPR 350"), rows(binding.rvCardInfo))
        // No detailDate is given in this call, and both the date list and its divider end up
        // hidden.
        assertEquals(View.GONE, binding.fgLxmCdcDtlDateList.visibility)
        assertEquals(View.GONE, binding.dateDivider.root.visibility)

        // commit writes the preference synchronously, so the next setCreditCardDetails call
        // already formats with the "np" locale.
        cards.requireContext().getSharedPreferences(ApplicationConfiguration.preferenceName, Context.MODE_PRIVATE)
            .edit().putString("appLocale", "np").commit()
        cards.setCreditCardDetails(CreditCardInformation(cardType = "credit", currencyCode = "NPR", availableCreditLimit = "5", detailDate = "2026-11-30"))
        // Under that locale the NPR prefix is shown as रु, so the same amount reads "रु 5" instead
        // of "NPR 5".
        assertEquals(listOf("Available Credit Limit=रु 5"), rows(binding.rvCardInfo))
        assertEquals(View.VISIBLE, binding.fgLxmCdcDtlDateList.visibility)
        // With a detailDate present, the date list and divider become visible again on the same
        // binding.
        assertEquals(View.VISIBLE, binding.dateDivider.root.visibility)

        cards.setCreditCardDetails(CreditCardInformation(cardType = "DEBIT"))
        // A debit card hides the whole card info panel, not only its rows.
        assertEquals(View.GONE, binding.fgLxmCdcDtlCardInfo.visibility)
    }

    @Test
    fun pagerGivesTheItemOfEachCardType() {
        open()
        // Built directly over the fragment's child manager with four hand-made cards; no server
        // data is involved.
        val adapter = CardsPagerAdapter(cards.childFragmentManager,
            listOf("CREDIT", "PREPAID", "DEBIT", "PREPAID CREDIT").map { CreditCardInformation(cardType = it) })
        // The mixed "PREPAID CREDIT" type maps to the credit item, not the prepaid one.
        assertEquals(listOf(FragmentCreditCardItem::class, FragmentPrepaidCardItem::class, FragmentDebitCardItem::class, FragmentCreditCardItem::class),
            (0..3).map { adapter.getItem(it)::class })
    }
}
