/*
 * Holds the bank's identity values and the feature flags in static fields, with instance setters
 * that exist only for chaining. Because every field is static, all instances share one set of
 * values, including the instance BaseApplication creates and those returned by setBankCode.
 * BaseApplication.configureFeatures finds the boolean setters by name at run time, so renaming a
 * setter stops the server flag of that name from applying, leaving only a logged error.
 */
package com.dalbetra.banksmart.android.core.domain.configuration;

/**
 * The bank's values and the app's feature flags. The static setBankCode starts the bank chain; every
 * setter returns this, and the flags are static fields so that builders can read them directly.
 */
public class ApplicationConfiguration {
    /**
     * banksmartUrl is read by the Retrofit builder when BankService is first resolved, so it must
     * be set before that. modSignUrl has no setter and is derived in
     * BaseApplication.applyConfiguration.
     */
    public static String bankCode = "", shortCode = "", databaseName = "", notificationGroupKey = "", notificationGroupTitle = "", versionCode = "", directoryName = "", appId = "", packageName = "", deviceId = "", buildNumber = "", preferenceName = "", banksmartUrl = "", modSignUrl = "";
    public static boolean debugMode;
    public static int dashboardGraphMode;
    /**
     * Flags stay false until a setter or the remote config sets them. The remote values are
     * written on the main thread when the config arrives, after onCreate's startup code may
     * already have read them.
     */
    public static boolean enableLoginInFonepayPayment, enablePromoCodeInMerchantPayment, enableImageFieldInReportProblemPublic, enableContentTypeImageInImageUpload, enableImageOnlyOfferPager, allowIBFTInChequeDepositEvoucher, enableFixedDepositTermsAndCondition, enableRemitInSendMoney, formAmountCardEnabled, enableIncomeExpensesChart, enableTermsAndConditionInAppointment, enableTermsAndConditionInECash, enableTermsAndConditionInEVoucher, enableOnBoarding, enableWalkthrough, enableKyc, visibleEditMenuButtonDefaultInQuickLinks, enabledEmailAddressInCardRequest, enableLoanAccounts;

    /**
     * The only static setter: it sets bankCode and returns a new instance to start the chain. It
     * takes a String, so no remote flag can reach it.
     */
    public static ApplicationConfiguration setBankCode(String value) { bankCode = value; return new ApplicationConfiguration(); }
    /**
     * Each instance setter writes its static field and returns this, so calls can chain on any
     * instance.
     */
    public ApplicationConfiguration setShortCode(String value) { shortCode = value; return this; }
    public ApplicationConfiguration setDatabaseName(String value) { databaseName = value; return this; }
    public ApplicationConfiguration setNotificationGroupKey(String value) { notificationGroupKey = value; return this; }
    public ApplicationConfiguration setNotificationGroupTitle(String value) { notificationGroupTitle = value; return this; }
    public ApplicationConfiguration setVersionCode(String value) { versionCode = value; return this; }
    public ApplicationConfiguration setDirectoryName(String value) { directoryName = value; return this; }
    public ApplicationConfiguration setAppId(String value) { appId = value; return this; }
    public ApplicationConfiguration setPackageName(String value) { packageName = value; return this; }
    public ApplicationConfiguration setDeviceId(String value) { deviceId = value; return this; }
    public ApplicationConfiguration setBuildNumber(String value) { buildNumber = value; return this; }
    public ApplicationConfiguration setPreferenceName(String value) { preferenceName = value; return this; }
    /**
     * Must hold the base url before BankService is first resolved, and its path must end with a
     * slash for Retrofit.
     */
    public ApplicationConfiguration setBanksmartUrl(String value) { banksmartUrl = value; return this; }
    /**
     * A public setter taking one boolean, like the flag setters, so a remote flag named debugMode
     * also reaches it.
     */
    public ApplicationConfiguration setDebugMode(boolean value) { debugMode = value; return this; }
    /**
     * Takes an int, so configureFeatures' boolean lookup never matches it, and a remote flag of
     * this name only logs an error.
     */
    public ApplicationConfiguration setDashboardGraphMode(int value) { dashboardGraphMode = value; return this; }
    public ApplicationConfiguration setEnableLoginInFonepayPayment(boolean value) { enableLoginInFonepayPayment = value; return this; }
    public ApplicationConfiguration setEnablePromoCodeInMerchantPayment(boolean value) { enablePromoCodeInMerchantPayment = value; return this; }
    public ApplicationConfiguration setEnableImageFieldInReportProblemPublic(boolean value) { enableImageFieldInReportProblemPublic = value; return this; }
    public ApplicationConfiguration setEnableContentTypeImageInImageUpload(boolean value) { enableContentTypeImageInImageUpload = value; return this; }
    public ApplicationConfiguration setEnableImageOnlyOfferPager(boolean value) { enableImageOnlyOfferPager = value; return this; }
    public ApplicationConfiguration setAllowIBFTInChequeDepositEvoucher(boolean value) { allowIBFTInChequeDepositEvoucher = value; return this; }
    public ApplicationConfiguration setEnableFixedDepositTermsAndCondition(boolean value) { enableFixedDepositTermsAndCondition = value; return this; }
    public ApplicationConfiguration setEnableRemitInSendMoney(boolean value) { enableRemitInSendMoney = value; return this; }
    public ApplicationConfiguration setFormAmountCardEnabled(boolean value) { formAmountCardEnabled = value; return this; }
    public ApplicationConfiguration setEnableIncomeExpensesChart(boolean value) { enableIncomeExpensesChart = value; return this; }
    public ApplicationConfiguration setEnableTermsAndConditionInAppointment(boolean value) { enableTermsAndConditionInAppointment = value; return this; }
    public ApplicationConfiguration setEnableTermsAndConditionInECash(boolean value) { enableTermsAndConditionInECash = value; return this; }
    public ApplicationConfiguration setEnableTermsAndConditionInEVoucher(boolean value) { enableTermsAndConditionInEVoucher = value; return this; }
    public ApplicationConfiguration setEnableOnBoarding(boolean value) { enableOnBoarding = value; return this; }
    public ApplicationConfiguration setEnableWalkthrough(boolean value) { enableWalkthrough = value; return this; }
    public ApplicationConfiguration setEnableKyc(boolean value) { enableKyc = value; return this; }
    public ApplicationConfiguration setVisibleEditMenuButtonDefaultInQuickLinks(boolean value) { visibleEditMenuButtonDefaultInQuickLinks = value; return this; }
    /**
     * The setter and field names differ: the remote flag must be named
     * enableEmailAddressInCardRequest to reach this setter, while the getter below reads
     * enabledEmailAddressInCardRequest.
     */
    public ApplicationConfiguration setEnableEmailAddressInCardRequest(boolean value) { enabledEmailAddressInCardRequest = value; return this; }
    public ApplicationConfiguration setEnableLoanAccounts(boolean value) { enableLoanAccounts = value; return this; }

    /**
     * The only getter; the other fields are read directly.
     */
    public boolean isEnabledEmailAddressInCardRequest() {
        return enabledEmailAddressInCardRequest;
    }
}
