/*
 * Sets up the banking app's application class by overriding hooks of BaseApplication. It adjusts
 * configuration and feature flags, adds a dependency module, sets the bank's identity values, and
 * maps string keys to activity and fragment classes. Most overrides run the base version first and
 * then add or change entries, so the values set here come after the base defaults. configureBank
 * does not call its base version. Several keys point to the same class, and the remote config
 * address and theme are returned as fixed values.
 */
package com.dalbetra.banksmart.android

import app.feature.DashboardBrandIconTab
import app.feature.createModule
import com.dalbetra.banksmart.android.appcore.BaseApplication
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.model.AppConfig
import com.dalbetra.bankxp.android.accounts.my_accounts_v3.MyAccountsMainFragment
import com.dalbetra.bankxp.android.activation.ForgotPasswordSMSValidationUsernameActivity
import com.dalbetra.bankxp.android.activation.recovery.AccountRecoveryFragmentVA
import com.dalbetra.bankxp.android.activation.termsandcondition.ActivationTermsAndConditionFragment
import com.dalbetra.bankxp.android.card.cardrequest.MiddlewareCardBlockRequestActivity
import com.dalbetra.bankxp.android.card.cardrequest.MiddlewareCardRequestActivity
import com.dalbetra.bankxp.android.card.cardrequest.MiddlewareRepinRequestActivity
import com.dalbetra.bankxp.android.dashboard.home.HomeProfileActivity
import com.dalbetra.bankxp.android.dashboard.mobileregistereduser.MobileRegisteredProfileActivity
import com.dalbetra.bankxp.android.dashboard.more.HomeMoreItemWithSocialLinkFragment
import com.dalbetra.bankxp.android.dashboard.more.MobRegMoreItemWithSocialLinkFragment
import com.dalbetra.bankxp.android.digital_banking.ecommerce.EcommerceWithBookingCardActivationActivity
import com.dalbetra.bankxp.android.kyc.R
import com.dalbetra.bankxp.android.login.LoginContainerCurvedActivity
import com.dalbetra.bankxp.android.login.login.more.LoginMoreFragmentWithCurveV2
import com.dalbetra.bankxp.android.payment.payment.fonepay.FonepayPublicFragmentWithCurveV2
import com.dalbetra.bankxp.android.promotions.bankpromoproductoffer.product.LoginProductFragmentV6WithCurveV2
import com.dalbetra.bankxp.android.scan_to_pay.Scan2PayLoginFragmentWithCurveV2
import com.dalbetra.bankxp.android.statement.statement_with_filter.StatementWithFilterActivity
import quasatro.LoginHomeFragment

class AppController : BaseApplication() {

    /**
     * Starts from the configuration the base builds and changes flags on that same object inside
     * apply, so the returned object is the base one with these settings laid over its values.
     */
    override fun createConfiguration(): ApplicationConfiguration {
        val configuration = super.createConfiguration()
        configuration.apply {
            this.setEnableLoginInFonepayPayment(true)
            this.setEnablePromoCodeInMerchantPayment(false)
            this.setEnableImageFieldInReportProblemPublic(false)
            this.setEnableContentTypeImageInImageUpload(true)
            this.setEnableImageOnlyOfferPager(true)
            this.setAllowIBFTInChequeDepositEvoucher(false)
            this.setDashboardGraphMode(0)
        }
        return configuration
    }

    override fun initDependencies() {
        super.initDependencies()
        // Adds the module built with this application as its argument, after the base call has
        // done its own setup.
        modules.add(createModule(this))
    }

    override fun registerActivities() {
        super.registerActivities()
        // These are written after the base registration, so for any key the base also set, the
        // class given here is the one that stays.
        activities["HOME_ACTIVITY"] = HomeProfileActivity::class.java
        activities["MOBILE_REGISTERED_USER"] = MobileRegisteredProfileActivity::class.java
        activities["STVIEW"] = StatementWithFilterActivity::class.java

        // LOGIN and LOGIN_FORM_ACTIVITY both resolve to the same activity class, so either key
        // opens the same screen.
        activities["LOGIN"] = LoginContainerCurvedActivity::class.java
        activities["LOGIN_FORM_ACTIVITY"] = LoginContainerCurvedActivity::class.java
        activities["FORGOT_PASSWORD"] = ForgotPasswordSMSValidationUsernameActivity::class.java
        activities["CARD_REQUEST"] = MiddlewareCardRequestActivity::class.java
        activities["RE_PIN_REQUEST"] = MiddlewareRepinRequestActivity::class.java
        activities["CARD_BLOCK_REQ"] = MiddlewareCardBlockRequestActivity::class.java
        activities["ECOMMERCE"] = EcommerceWithBookingCardActivationActivity::class.java
    }

    override fun configureFeatures(config: AppConfig) {
        super.configureFeatures(config)
        // Each setter returns the object the next setter is called on, so the whole chain runs as
        // one statement on featureConfiguration, after the base has applied config.
        featureConfiguration.setEnableFixedDepositTermsAndCondition(true)
                .setEnablePromoCodeInMerchantPayment(false)
                .setEnableRemitInSendMoney(false)
                .setFormAmountCardEnabled(true)
                .setEnableIncomeExpensesChart(true)
                .setEnableTermsAndConditionInAppointment(true)
                .setEnableTermsAndConditionInECash(true)
                .setEnableTermsAndConditionInEVoucher(true)
                .setEnableOnBoarding(true)
                        .setEnableWalkthrough(true)
                        .setEnableKyc(false)
                        .setVisibleEditMenuButtonDefaultInQuickLinks(true)
                .setEnableEmailAddressInCardRequest(true)
    }

    override fun configureBank() {
        // Unlike the other hooks, this one does not call its base version. It sets the bank values
        // through a chain that starts from ApplicationConfiguration and then hands the finished
        // result to applyConfiguration.
        ApplicationConfiguration.setBankCode("EXMPNPKA")
                .setShortCode("32022")
                .setDatabaseName("EXMPNPKA")
                .setNotificationGroupKey("EXMPNPKA")
                .setNotificationGroupTitle("Example Bank Mobile")
                .setVersionCode("4.0.0")
                .setDirectoryName("EXMPNPKA")
                .setAppId("com.example.mobilebanking")
                .setPackageName("com.example.mobilebanking")
                .setDeviceId("")
                .setBuildNumber("6.5.38")
                .setDebugMode(false)
                .setPreferenceName("EXMPNPKA")
                .setBanksmartUrl("https://mobilebanking.example/webbackend/")
                .also {
                    // The also block passes the chain's result to applyConfiguration and returns
                    // it unchanged. That return value is not used, so the effect comes only from
                    // applyConfiguration.
                    applyConfiguration(it)
                }
    }

    override fun registerFragments() {
        super.registerFragments()
        // DashboardBrandIconTab comes from the same feature package whose createModule is added in
        // initDependencies.
        fragments["ACCOUNT_HOME"] = DashboardBrandIconTab::class.java
        fragments["ACCOUNT_MORE"] = HomeMoreItemWithSocialLinkFragment::class.java
        fragments["NON_ACCOUNT_MORE"] = MobRegMoreItemWithSocialLinkFragment::class.java
        fragments["FRAGMENT_MY_ACCOUNT"] = MyAccountsMainFragment::class.java
        // LOGGED_IN_HOME and LOGIN_HOME both map to LoginHomeFragment, so both keys show the same
        // fragment.
        fragments["LOGGED_IN_HOME"] = LoginHomeFragment::class.java
        fragments["LOGIN_HOME"] = LoginHomeFragment::class.java
        fragments["LOGIN_PAYMENT"] = FonepayPublicFragmentWithCurveV2::class.java
        fragments["LOGIN_SCANTO_PAY"] = Scan2PayLoginFragmentWithCurveV2::class.java
        fragments["LOGIN_PRODUCTS"] = LoginProductFragmentV6WithCurveV2::class.java
        fragments["LOGIN_MORE"] = LoginMoreFragmentWithCurveV2::class.java
        fragments["NOT_ACTIVATED_YET"] = ActivationTermsAndConditionFragment::class.java
        fragments["ACCOUNT_RECOVERY"] = AccountRecoveryFragmentVA::class.java
    }

    /**
     * Returns a fixed address for the app config JSON rather than building it from the bank URL
     * set in configureBank.
     */
    override fun getConfigUrl(): String {
        return "https://mobilebanking.example/smartstatic/appconfig.json"
    }

    /**
     * The theme comes from the R class of the kyc package imported above, not from this package's
     * own resources.
     */
    override fun getThemeRes() = R.style.Theme_App_DayNight
}
