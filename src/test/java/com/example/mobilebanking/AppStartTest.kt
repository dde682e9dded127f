/*
 * Checks what starting the application under Robolectric leaves in place. It covers the bank code
 * and backend URL in ApplicationConfiguration, the route codes AppController maps to activity and
 * fragment classes, and the form-data implementations Koin hands out. The second test reads three
 * configuration flags and asserts the values in effect once the app is up, whichever source set
 * them.
 */
package com.example.mobilebanking

import org.robolectric.RuntimeEnvironment
import com.dalbetra.banksmart.android.AppController
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.formbuilder.FixedDepositFormData
import com.dalbetra.banksmart.android.core.formbuilder.FormData
import com.dalbetra.bankxp.android.card.cardrequest.MiddlewareRepinRequestActivity
import app.feature.CardRequestFormData
import app.feature.DashboardBrandIconTab
import app.feature.FixedDepositForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import quasatro.LoginHomeFragment

class AppStartTest : BankTest() {
    @Test
    fun startHoldsTheBankConfigurationRegistrationsAndDefinitions() {
        val app = RuntimeEnvironment.getApplication() as AppController
        assertEquals("EXMPNPKA", ApplicationConfiguration.bankCode)
        // The expected URL is built at run time from a system property, because the backend
        // address includes whatever port the local server was given.
        assertEquals(System.getProperty("bank.backend") + "/webbackend/", ApplicationConfiguration.banksmartUrl)
        assertEquals(MiddlewareRepinRequestActivity::class.java, app.activities["RE_PIN_REQUEST"])
        assertEquals(DashboardBrandIconTab::class.java, app.fragments["ACCOUNT_HOME"])
        assertEquals(LoginHomeFragment::class.java, app.fragments["LOGIN_HOME"])
        // get resolves through the Koin context the app started, so these two checks pin which
        // implementation is bound to each interface type.
        assertTrue(get<FormData>() is CardRequestFormData)
        assertTrue(get<FixedDepositFormData>() is FixedDepositForm)
        assertTrue(ApplicationConfiguration.enableLoginInFonepayPayment)
    }

    @Test
    fun remoteConfigComesFirstAndAppControllerOverridesWin() {
        // The stand-in's appconfig turns the email field off and the screenshot field on.
        assertTrue(ApplicationConfiguration.enableImageFieldInReportProblemPublic)
        // This flag is read from the instance Koin provides, while the other two are read through
        // ApplicationConfiguration's static members.
        assertTrue(get<ApplicationConfiguration>().isEnabledEmailAddressInCardRequest)
        assertFalse(ApplicationConfiguration.enableKyc)
    }
}
