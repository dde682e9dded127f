/*
 * Runs the card screen that its subclasses share. An observer on the view model's card list stores
 * the list, gives the pager a new adapter over it and shows the first card, and a page listener
 * shows whichever card the user swipes to. Showing a card calls the two abstract hooks, which fill
 * in the details and ask for that card's menus. A second observer turns the menus into the grid.
 * getCards is called only after both observers are attached.
 */
package com.dalbetra.bankxp.android.card.cards

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalbetra.banksmart.android.core.adapter.GenericRecyclerAdapter
import com.dalbetra.banksmart.android.core.base.BaseFragment
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.model.CreditCardInformation
import com.dalbetra.banksmart.android.core.domain.model.LabelAmount
import com.dalbetra.banksmart.android.core.domain.model.LabelValue
import com.dalbetra.banksmart.android.core.extensions.loadMenu
import com.dalbetra.banksmart.android.core.router.Router
import com.dalbetra.banksmart.android.core.vm.card.CardVm
import com.dalbetra.bankxp.android.card.R
import com.dalbetra.banksmart.android.core.databinding.RowLabelValueBinding
import com.dalbetra.bankxp.android.card.databinding.FragmentCardServicesBinding
import com.dalbetra.bankxp.android.fund_transfer.databinding.RowSendMoneyOperationBinding
import com.google.gson.Gson
import org.koin.android.ext.android.inject

/**
 * The customer's cards in a pager. For the card in view the variant shows its details and asks for its
 * operation menus, which show in a grid; a menu routes its code with the card's data.
 */
abstract class CardServicesFragment : BaseFragment<FragmentCardServicesBinding>() {
    protected val cardVm: CardVm by inject()
    /**
     * Looked up anew on every read from the app's private preference file; requireContext throws
     * when the fragment is not attached.
     */
    protected val sharedPreferences: SharedPreferences
        get() = requireContext().getSharedPreferences(ApplicationConfiguration.preferenceName, Context.MODE_PRIVATE)
    /**
     * Rows must be LabelAmount or LabelValue, because any other type fails the cast to LabelValue.
     * A LabelAmount shows as currency, a space, then amount: currency USD and amount 12.50 give
     * "USD 12.50".
     */
    protected val infoAdapter = GenericRecyclerAdapter(listOf<Any>(), R.layout.row_label_value) { row: RowLabelValueBinding, item, _ ->
        row.label.text = if (item is LabelAmount) item.label else (item as LabelValue).label
        row.value.text = if (item is LabelAmount) "${item.currency} ${item.amount}" else (item as LabelValue).value
    }
    /**
     * Shows each LabelValue as its label beside its value in the bill date list.
     */
    protected val billDateAdapter = GenericRecyclerAdapter(listOf<LabelValue>(), R.layout.row_label_value) { row: RowLabelValueBinding, item, _ ->
        row.label.text = item.label
        row.value.text = item.value
    }
    /**
     * The last card list received. Pager positions index into it, so it has to change together
     * with the pager adapter.
     */
    private var cards = listOf<CreditCardInformation>()

    abstract fun setCreditCardDetails(information: CreditCardInformation)

    abstract fun getCardSettingsMenus(creditCardInformation: CreditCardInformation)

    /**
     * Called once in setupViews; the layout manager it returns arranges the menu list.
     */
    abstract fun getMenuSpanCount(): GridLayoutManager

    override fun getLayoutId() = R.layout.fragment_card_services

    override fun setupViews() {
        mBinding.rvCardInfo.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvCardInfo.adapter = infoAdapter
        mBinding.fgLxmCdcDtlDateList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.fgLxmCdcDtlDateList.adapter = billDateAdapter
        mBinding.rvCardMenu.layoutManager = getMenuSpanCount()
        mBinding.cardPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The position comes from an adapter built over the same list that cards holds, so
            // cards[position] is in range.
            override fun onPageSelected(position: Int) = showCard(cards[position])
        })
    }

    override fun setupObservers() {
        cardVm.cards.observe(viewLifecycleOwner) {
            // Stored before the adapter is set, so any page selection reads the new list.
            cards = it
            mBinding.cardPager.adapter = CardsPagerAdapter(childFragmentManager, it)
            // An empty list gives an empty pager and calls neither hook.
            it.firstOrNull()?.let(::showCard)
        }
        // Each emission replaces the whole menu adapter, and each row's click looks up its card
        // when tapped.
        cardVm.cardOperationMenus.observe(viewLifecycleOwner) { menus ->
            mBinding.rvCardMenu.adapter = GenericRecyclerAdapter(menus, R.layout.row_send_money_operation) { row: RowSendMoneyOperationBinding, menu, _ ->
                row.fgSdMnDbWalletTitle.text = menu.name
                row.fgSdMnDbWalletBody.text = menu.description
                row.fgSdMnDbWalletImg.loadMenu(menu)
                row.fgSdMnDbWalletCard.setOnClickListener {
                    // Read when the row is tapped, so the card in view at that moment is the one
                    // routed.
                    val card = cards[mBinding.cardPager.currentItem]
                    // The JSON round trip turns the card into a map of its serialized fields. Gson
                    // reads untyped numbers back as Double, so a field holding 3 arrives as 3.0.
                    val data = Gson().fromJson(Gson().toJson(card), HashMap::class.java)
                    // The map goes into the bundle under "data", and the router opens whatever the
                    // menu's code names.
                    Router.getInstance(requireContext(), Bundle().apply { putSerializable("data", data) }).route(menu.code)
                }
            }
        }
        // Called after both observers are attached, so its first result reaches them.
        cardVm.getCards()
    }

    /**
     * The details are set before the card's menus are asked for.
     */
    private fun showCard(card: CreditCardInformation) {
        setCreditCardDetails(card)
        getCardSettingsMenus(card)
    }
}
