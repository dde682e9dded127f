/*
 * Checks the login launcher and what follows a login. loginScreen starts
 * LoginContainerCurvedActivity and returns the single child fragment shown inside LOGIN_HOME,
 * which is the no-fingerprint form unless the fingerprint preference is set. The tests check where
 * the card offer sits in that form's ConstraintLayout, and log in through the form's own fields
 * and button. They follow the recorded intent into HomeProfileActivity to inspect the dashboard
 * tab, and check the server's error dialog and the empty-field error.
 */
package com.example.mobilebanking

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.feature.DashboardBrandIconTab
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.bankxp.android.dashboard.home.HomeProfileActivity
import com.dalbetra.bankxp.android.login.LoginContainerCurvedActivity
import com.dalbetra.bankxp.android.login.databinding.FragmentNoFpLoginCurvedWithCardBinding
import com.dalbetra.bankxp.android.promotions.bankpromoproductoffer.product.LoginProductFragmentV6WithCurveV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quasatro.FpLoginCurvedWithCardOfferFragment
import quasatro.LoginHomeFragment
import quasatro.NoFpLoginCurvedWithCardOfferFragment

class LoginAndDashboardTest : BankTest() {
    private fun loginScreen(): Pair<LoginContainerCurvedActivity, Fragment> {
        val activity = Robolectric.buildActivity(LoginContainerCurvedActivity::class.java).setup().get()
        idle()
        // single throws unless LOGIN_HOME holds exactly one child fragment, and the caller casts
        // it to the variant it expects.
        return activity to activity.supportFragmentManager.findFragmentByTag("LOGIN_HOME")!!.childFragmentManager.fragments.single()
    }

    private fun logIn(form: NoFpLoginCurvedWithCardOfferFragment, user: String, password: String) {
        form.mBinding.tilUsername.editText!!.setText(user)
        form.mBinding.tilPassword.editText!!.setText(password)
        form.mBinding.btnLogin.performClick()
        idle()
    }

    @Test
    fun launcherShowsTheCardOfferBelowTheFonepayContainer() {
        val form = loginScreen().second as NoFpLoginCurvedWithCardOfferFragment
        val binding: FragmentNoFpLoginCurvedWithCardBinding = form.mBinding
        val offers = form.childFragmentManager.fragments.single() as LoginProductFragmentV6WithCurveV2
        // A fragment's id is the id of the container view it was added to, so this finds the
        // offer's container inside the form's layout.
        val offerLayout = form.requireView().findViewById<View>(offers.id)
        assertEquals(binding.fgNfpLgRootConstraint, offerLayout.parent)
        val params = offerLayout.layoutParams as ConstraintLayout.LayoutParams
        // The container is constrained directly below the fgNfpLgFonepayContainer view in the root
        // ConstraintLayout.
        assertEquals(binding.fgNfpLgFonepayContainer.id, params.topToBottom)
        assertEquals(View.VISIBLE, binding.fgNfpLgOfferBottomMargin.visibility)
    }

    @Test
    fun fingerprintLoginShowsTheFingerprintVariant() {
        // commit writes synchronously, and it runs before the activity is built, so LOGIN_HOME
        // picks the fingerprint variant when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConfiguration.preferenceName, Context.MODE_PRIVATE)
            .edit().putBoolean(LoginHomeFragment.FINGERPRINT_LOGIN, true).commit()
        assertTrue(loginScreen().second is FpLoginCurvedWithCardOfferFragment)
    }

    @Test
    fun loginOpensTheDashboardWithTheBrandIconAndMenus() {
        val (activity, form) = loginScreen()
        logIn(form as NoFpLoginCurvedWithCardOfferFragment, "ram", "Ram@1234")
        // The dashboard is only recorded as a started intent, so the test builds
        // HomeProfileActivity itself from that intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeProfileActivity::class.java.name, next.component!!.className)

        // Built with the recorded intent so any extras the login put on it reach the dashboard.
        val home = Robolectric.buildActivity(HomeProfileActivity::class.java, next).setup().get()
        idle()
        val tab = home.supportFragmentManager.findFragmentByTag("ACCOUNT_HOME") as DashboardBrandIconTab
        assertEquals(View.VISIBLE, tab.mBinding.ivBrandIconInDashboard.visibility)
        val menus = tab.mBinding.rvDashboardMenu
        // Measure and layout make the RecyclerView create its row views so the first row can be
        // read.
        menus.measure(0, 0); menus.layout(0, 0, 1000, 2000)
        assertEquals(4, menus.adapter!!.itemCount)
        // The same title view id is used for dashboard menu rows and send money rows.
        assertEquals("Send Money", menus.getChildAt(0).findViewById<TextView>(com.example.mobilebanking.R.id.fgSdMnDbWalletTitle).text)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndEmptyFieldsSaySo() {
        val form = loginScreen().second as NoFpLoginCurvedWithCardOfferFragment
        logIn(form, "ram", "wrong")
        // The server's message is shown unchanged in a dialog.
        assertEquals("Invalid username or password", dialogText())
        // Empty fields are rejected on the form itself, with the error on the username field.
        logIn(form, "", "")
        assertEquals("This field is required", form.mBinding.tilUsername.error)
    }
}
