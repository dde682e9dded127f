/*
 * Shows the send-money options of one menu group as a list and turns a tap on an option into
 * navigation. onCreateView reads an optional account number from the arguments and asks MenuVm to
 * load the group. The observer in setupObservers binds the loaded rows, and each row's click goes
 * to routeMenu. routeMenu routes directly, checks location permission first, or opens a channel
 * bottom sheet whose callback picks a route method. Those methods send wallet users to the
 * upgrade-account screen and everyone else to a Router destination, passing a serialized map that
 * includes the account number when one was given.
 */
package com.dalbetra.bankxp.android.fund_transfer.sendmoney

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zensator.core.navigation.Navigator
import com.dalbetra.banksmart.android.core.adapter.GenericRecyclerAdapter
import com.dalbetra.banksmart.android.core.base.BaseFragment
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.interactor.location.LocationUc
import com.dalbetra.banksmart.android.core.domain.model.Menu
import com.dalbetra.banksmart.android.core.extensions.loadMenu
import com.dalbetra.banksmart.android.core.extensions.tintMenuCompat
import com.dalbetra.banksmart.android.core.extensions.tintWithActionColor
import com.dalbetra.banksmart.android.core.loginsession.LoginSession
import com.dalbetra.banksmart.android.core.router.Router
import com.dalbetra.banksmart.android.core.utils.CommonUtils
import com.dalbetra.banksmart.android.core.utils.Logger
import com.dalbetra.banksmart.android.core.utils.PermissionUtils
import com.dalbetra.banksmart.android.core.vm.menu.MenuVm
import com.dalbetra.bankxp.android.fund_transfer.R
import com.dalbetra.bankxp.android.fund_transfer.databinding.FragmentSendMoneyOperationBinding
import com.dalbetra.bankxp.android.fund_transfer.databinding.RowSendMoneyOperationBinding
import com.dalbetra.bankxp.android.fund_transfer.sendmoney.sheet_nav.FundTransferChannelSelectionBS

import org.koin.android.ext.android.inject

class SendMoneyOperationFragment :
    BaseFragment<FragmentSendMoneyOperationBinding>() {
    protected val menuVm: MenuVm by inject()
    private val locationUc: LocationUc by inject()
    /**
     * The same key is used to request the group in onCreateView and to read it from groupedMenus,
     * so both uses must stay equal or the list never appears.
     */
    private val GROUP_CODE = "SEND_MONEY_OPERATIONS"
    /**
     * An empty string means no account number was passed. The route methods add an "accountNumber"
     * entry to their map only when this is non-empty.
     */
    private var accountNumber = ""

    companion object {
        /**
         * The "accountNumber" key written here is the one onCreateView checks for, so the two must
         * match for the value to reach the route methods.
         */
        fun getInstance(accountNumber: String): SendMoneyOperationFragment {
            val sendMoneyOperationFragment = SendMoneyOperationFragment()
            sendMoneyOperationFragment.arguments = Bundle().apply {
                putString("accountNumber", accountNumber)
            }
            return sendMoneyOperationFragment
        }
    }

    override fun setupObservers() {
        // The observer is tied to the fragment's own lifecycle. If the group key is absent or its
        // list is empty, nothing is changed: the container keeps its layout visibility and no
        // adapter is set.
        menuVm.groupedMenus.observe(this) { groupedMenuList ->
            val data = groupedMenuList[GROUP_CODE]
            if (!data.isNullOrEmpty())
                mBinding.apply {
                    sendMoneyOperationContainer.visibility = View.VISIBLE
                    // A new adapter is built on every emission with a non-empty list, replacing
                    // the previous rows.
                    rvSendMOneyOperation.adapter = GenericRecyclerAdapter(
                        data,
                        R.layout.row_send_money_operation
                    ) { bindingRow: RowSendMoneyOperationBinding, item, _ ->
                        bindingRow.apply {
                            fgSdMnDbWalletTitle.text = item.name
                            fgSdMnDbWalletBody.text = item.description
                            fgSdMnDbWalletImg.apply {
                                loadMenu(item)
                                tintMenuCompat(item) {
                                    tintWithActionColor()
                                }
                            }
                            // The click passes the exact menu item bound to this row, so routing
                            // depends on its code.
                            fgSdMnDbWalletCard.setOnClickListener {
                                routeMenu(item)
                            }
                        }
                    }
                }
        }
    }

    private fun routeMenu(menu: Menu) {

        // Codes match exactly and are case-sensitive. Three codes open the channel sheet with
        // their own code, which the sheet callback uses to choose a pair of routes. Any code
        // without its own branch is handed straight to Router.
        when(menu.code){
            "OBFTCIPS" ->{
                routeToConnectIPS()
            }
            "SBFT" -> {
                showChannelServicesSheet(menu.code)
            }

            "OBFT" -> {
                showChannelServicesSheet(menu.code)
            }

            "OBFTNPS" -> {
                showChannelServicesSheet(menu.code)
            }

            "CROSS_BORDER_FT" -> {
                // With permission, the location is stored before routing. Without it, Router is
                // asked to request the permission and receives the menu code.
                if (PermissionUtils.hasLocationPermission(requireContext())) {
                    // Any error while saving is caught inside that method, so the route on the
                    // next line still runs.
                    saveLocationIfLocationPermissionGranted()
                    Router.getInstance(requireContext()).route(menu.code)
                } else Router.getInstance(requireContext())
                    .openRequestLocationPermission(menu.code)
            }

            "NPS_TRANSFER" -> {
                val map = HashMap<String, Any>()
                val bundle = Bundle()
                // The icon is nested under "data" inside a map that is itself stored under "data"
                // in the bundle. HashMap is Serializable, which is why putSerializable accepts it.
                map["data"] = menu.icon
                bundle.putSerializable("data", map)
                Router.getInstance(requireContext(), bundle).route(menu.code)
            }
            else -> {
                Router.getInstance(requireContext()).route(menu.code)
            }
        }

    }
    private fun routeToSameBankAccountTransfer() {
        // Every route method below follows the same rule: a wallet user gets the upgrade-account
        // page built from modSignUrl, and no transfer route is opened.
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            // This route receives both a transferType and a serviceCode. The other-bank and NPS
            // routes send only the optional account number.
            map["transferType"] = "sameBank"
            map["serviceCode"] = "ACCOUNT_TRANSFER"
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle).route(
                "FUND_TRANSFER_SAME_BANK_ACCOUNT_TRANSFER"
            )
        }
    }

    private fun routeToSameBankFonepayDirect() {
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            map["transferType"] = "sameBank"
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            // Insertion order in a HashMap has no effect, so putting serviceCode after
            // accountNumber does not change what the target receives.
            map["serviceCode"] = "FONEPAY_DIRECT"
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle).route(
                "FUND_TRANSFER_SAME_BANK_MOBILE_NUMBER"
            )
        }
    }

    private fun routeToOtherBankUsingAccountTransfer() {
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            // If no account number was given, an empty map is still serialized and passed.
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle)
                .route("FUND_TRANSFER_DIFF_BANK_ACCOUNT_TRANSFER")
        }
    }

    private fun routeToOtherBankUsingMobileNumber() {
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle)
                .route("FUND_TRANSFER_DIFF_BANK_MOBILE_NUMBER")
        }
    }

    private fun saveLocationIfLocationPermissionGranted() {
        try {
            // The passive provider only returns fixes obtained earlier by other providers, so the
            // result can be null. In that case location!! throws, the catch below logs it, and
            // nothing is saved. The lint suppression does not check the permission; routeMenu does
            // that before calling here.
            @SuppressLint("MissingPermission") val location =
                (ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            // Coordinates are saved before the address lookup. If fetchCurrentAddress throws, the
            // coordinates stay saved but no address is stored.
            locationUc.saveCurrentLocation(location!!.latitude, location.longitude)
            val address = CommonUtils.fetchCurrentAddress(
                requireContext(), location.latitude, location.longitude
            )
            locationUc.saveCurrentAddress(address)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun routeToConnectIPS(){
        // Unlike the other route methods, CONNECT_IPS is routed with no bundle, so the account
        // number is not passed.
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else Router.getInstance(requireContext()).route("CONNECT_IPS")
    }

    private fun routeToNpsUsingAccountNumber() {
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle)
                .route("NPS_USING_ACCOUNT_NUMBER")
        }
    }

    private fun routeToNpsUsingMobileNumber() {
        if (LoginSession.isWalletUser()) navigationProvider.navigate(
            Navigator(
                "MODSIGN",
                resources.getString(R.string.title_upgrade_account),
                url = ApplicationConfiguration.modSignUrl + "upgrade_account/upgrade_account.json"
            )
        )
        else {
            val map = HashMap<String, Any>()
            val bundle = Bundle()
            if (accountNumber.isNotEmpty()) {
                map.put("accountNumber", accountNumber)
            }
            bundle.putSerializable("data", map)
            Router.getInstance(requireContext(), bundle)
                .route("NPS_USING_MOBILE_NUMBER")
        }
    }

    private fun showChannelServicesSheet(menuCode: String) {
        // Channel codes are compared ignoring case, and the two checks are independent. A channel
        // code that matches neither does nothing, and so does a menuCode outside the three handled
        // here.
        FundTransferChannelSelectionBS(menuCode,
            onClickListener = {channelCode ->
                when(menuCode){
                    "OBFTNPS"->{
                        if (channelCode.equals("ACCOUNT_NUMBER",true))
                          routeToNpsUsingAccountNumber()
                        if (channelCode.equals("MOBILE_NUMBER",true))
                           routeToNpsUsingMobileNumber()
                    }
                    "OBFT"->{
                        if (channelCode.equals("ACCOUNT_NUMBER",true)){
                            routeToOtherBankUsingAccountTransfer()
                        }
                        if (channelCode.equals("MOBILE_NUMBER",true)){
                            routeToOtherBankUsingMobileNumber()
                        }
                    }
                    "SBFT" ->{
                        if (channelCode.equals("ACCOUNT_NUMBER",true)){
                            routeToSameBankAccountTransfer()
                        }
                        if (channelCode.equals("MOBILE_NUMBER",true)){
                            routeToSameBankFonepayDirect()
                        }
                    }
                }
            }
        ).show(childFragmentManager, "personalize_qr_option")
    }

    override fun setupViews() {
        mBinding.rvSendMOneyOperation.apply {
            // Fixed size tells RecyclerView that content changes do not resize the list itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The value returned by super is not used; the view returned is mBinding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            // The key is checked before reading, so a fragment created without arguments keeps
            // accountNumber empty.
            if (it.containsKey("accountNumber")) accountNumber = it.getString("accountNumber")!!
        }
        // The load is requested each time the view is created, and its result arrives through the
        // groupedMenus observer.
        menuVm.getMenuByGroupName(GROUP_CODE)
        return mBinding.root
    }

    override fun getLayoutId(): Int = R.layout.fragment_send_money_operation

    /**
     * Row click listeners are attached in the adapter binding inside setupObservers, so nothing
     * needs to be set up here.
     */
    override fun setupEventListeners() {
    }
}
