/*
 * Shows the menus of one group as a two-column grid of cards. It observes the view model's grouped
 * menus, takes only the DASHBOARD group and rebuilds the adapter on each emission. It asks for
 * that group after the observer is attached, and tapping a card routes that menu's code.
 */
package com.dalbetra.bankxp.android.dashboard.home

import androidx.recyclerview.widget.GridLayoutManager
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.adapter.GenericRecyclerAdapter
import com.dalbetra.banksmart.android.core.base.BaseFragment
import com.dalbetra.banksmart.android.core.extensions.loadMenu
import com.dalbetra.banksmart.android.core.router.Router
import com.dalbetra.banksmart.android.core.vm.menu.MenuVm
import com.dalbetra.bankxp.android.dashboard.databinding.FragmentDashboardVariantWithFoneloanBinding
import com.dalbetra.bankxp.android.fund_transfer.databinding.RowSendMoneyOperationBinding
import org.koin.android.ext.android.inject

open class DashboardFragmentTabVariant : BaseFragment<FragmentDashboardVariantWithFoneloanBinding>() {
    private val menuVm: MenuVm by inject()

    override fun getLayoutId() = R.layout.fragment_dashboard_variant_with_foneloan

    override fun setupViews() {
        mBinding.rvDashboardMenu.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    override fun setupObservers() {
        // A map without the DASHBOARD key gives an empty grid rather than an error.
        menuVm.groupedMenus.observe(viewLifecycleOwner) { groups ->
            mBinding.rvDashboardMenu.adapter = GenericRecyclerAdapter(groups[GROUP_CODE].orEmpty(), R.layout.row_send_money_operation) { row: RowSendMoneyOperationBinding, menu, _ ->
                row.fgSdMnDbWalletTitle.text = menu.name
                row.fgSdMnDbWalletBody.text = menu.description
                row.fgSdMnDbWalletImg.loadMenu(menu)
                row.fgSdMnDbWalletCard.setOnClickListener { Router.getInstance(requireContext()).route(menu.code) }
            }
        }
        menuVm.getMenuByGroupName(GROUP_CODE)
    }

    companion object {
        /**
         * Used both to request the group and to pick it out of the map, so the two match.
         */
        const val GROUP_CODE = "DASHBOARD"
    }
}
