/*
 * Opens the send money screen after a login and taps its operation rows by title. Tapping a
 * transfer type opens the FundTransferChannelSelectionBS bottom sheet, whose buttons are found by
 * channel tag. Picking a channel starts GenericFormActivity with a form code and, for same bank,
 * the transfer data. The cross border row first asks for fine location, and once that is granted
 * saves the last known location through LocationUc before starting its screen. The second user
 * gets an upgrade account form loaded from a URL under the backend address.
 */
package com.example.mobilebanking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity
import com.dalbetra.banksmart.android.core.domain.interactor.location.LocationUc
import com.dalbetra.banksmart.android.core.domain.model.CurrentLocation
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.bankxp.android.fund_transfer.cross_border.CrossBorderFundTransferActivity
import com.dalbetra.bankxp.android.fund_transfer.sendmoney.SendMoneyOperationFragment
import com.dalbetra.bankxp.android.fund_transfer.sendmoney.sheet_nav.FundTransferChannelSelectionBS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SendMoneyTest : BankTest() {
    private fun sendMoney(user: String = "ram", password: String = "Ram@1234"): Pair<FragmentContainerActivity, RecyclerView> {
        login(user, password)
        val screen = open<FragmentContainerActivity>("SEND_MONEY")
        val rows = (screen.supportFragmentManager.findFragmentByTag("SEND_MONEY") as SendMoneyOperationFragment).mBinding.rvSendMOneyOperation
        // Rows only exist as child views after layout; the 3000 height fits every row so tap can
        // find them by title.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        return screen to rows
    }

    private fun tap(rows: RecyclerView, title: String) {
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.fgSdMnDbWalletTitle).text == title }.performClick()
        idle()
    }

    private fun pickChannel(screen: FragmentContainerActivity, channel: String) {
        // The channel sheet is shown as the only child fragment of the SEND_MONEY fragment.
        val sheet = screen.supportFragmentManager.findFragmentByTag("SEND_MONEY")!!.childFragmentManager
            .fragments.single() as FundTransferChannelSelectionBS
        sheet.requireView().findViewWithTag<Button>(channel).performClick()
        idle()
    }

    @Test
    fun sameBankAccountTransferOpensItsFormWithTheTransferData() {
        val (screen, rows) = sendMoney()
        assertEquals("Same Bank Transfer", rows.getChildAt(0).findViewById<TextView>(R.id.fgSdMnDbWalletTitle).text)
        assertEquals("To accounts in this bank", rows.getChildAt(0).findViewById<TextView>(R.id.fgSdMnDbWalletBody).text)
        tap(rows, "Same Bank Transfer")
        pickChannel(screen, "ACCOUNT_NUMBER")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(GenericFormActivity::class.java.name, intent.component!!.className)
        assertEquals("FUND_TRANSFER_SAME_BANK_ACCOUNT_TRANSFER", intent.getStringExtra("formCode"))
        // The data extra carries both the transfer type and the service code the form needs.
        assertEquals(mapOf("transferType" to "sameBank", "serviceCode" to "ACCOUNT_TRANSFER"), intent.getSerializableExtra("data"))
    }

    @Test
    fun crossBorderSavesTheLocationWithPermissionAndAsksForItWithout() {
        val (screen, rows) = sendMoney()
        tap(rows, "Cross Border Transfer")
        // Without the permission, the first tap only requests ACCESS_FINE_LOCATION; it does not go
        // on to the cross border screen.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())

        // Grants the permission and supplies a passive-provider fix before the second tap, which
        // then saves that fix and opens the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.PASSIVE_PROVIDER).apply { latitude = 27.7; longitude = 85.3 }
        shadowOf(screen.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, location)
        tap(rows, "Cross Border Transfer")
        assertEquals(CrossBorderFundTransferActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The saved location equals the given fix, 27.7 and 85.3.
        assertEquals(CurrentLocation(27.7, 85.3), get<LocationUc>().currentLocation.blockingFirst())
        // Only checks that an address is emitted; blockingFirst throws if the stream errors.
        get<LocationUc>().currentAddress.blockingFirst()
    }

    @Test
    fun walletUserGetsTheUpgradeAccountForm() {
        val (screen, rows) = sendMoney("sita", "Sita@1234")
        tap(rows, "Other Bank Transfer")
        pickChannel(screen, "MOBILE_NUMBER")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals("MODSIGN", intent.getStringExtra("formCode"))
        // The form URL is the backend address followed by the upgrade account JSON path.
        assertEquals(System.getProperty("bank.backend") + "/webbackend/modsign/upgrade_account/upgrade_account.json", intent.getStringExtra("url"))
        val form = Robolectric.buildActivity(GenericFormActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Upgrade Account", form.findViewById<TextView>(R.id.pageTitle).text)
        // The upgrade form loaded from that URL builds three fields.
        assertEquals(3, form.findViewById<android.view.ViewGroup>(R.id.formContainer).childCount)
    }
}
