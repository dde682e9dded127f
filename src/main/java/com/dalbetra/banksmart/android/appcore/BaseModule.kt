/*
 * Declares the Koin graph that BaseApplication starts: the feature configuration, one Retrofit
 * BankService, one BankRepository shared under five repository interfaces, the use cases as
 * singletons and the view models as factories. Each single is built on its first get and then
 * reused for the life of the process, while a factory builds a new instance on every get. Every
 * get() resolves by type across all started modules, so a missing definition fails when it is
 * first resolved, not when Koin starts.
 */
package com.dalbetra.banksmart.android.appcore

import com.dalbetra.banksmart.android.core.data.BankRepository
import com.dalbetra.banksmart.android.core.data.BankService
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.interactor.appointment.AppointmentUc
import com.dalbetra.banksmart.android.core.domain.interactor.biometrics.BiometricUc
import com.dalbetra.banksmart.android.core.domain.interactor.cardrequest.CardRequestUc
import com.dalbetra.banksmart.android.core.domain.interactor.ccms.CCMSCardUc
import com.dalbetra.banksmart.android.core.domain.interactor.complain.ComplainUc
import com.dalbetra.banksmart.android.core.domain.interactor.connectips.ConnectIpsUc
import com.dalbetra.banksmart.android.core.domain.interactor.content_policy.ContentPolicyUc
import com.dalbetra.banksmart.android.core.domain.interactor.credential.CredentialUc
import com.dalbetra.banksmart.android.core.domain.interactor.currency.CurrenciesUc
import com.dalbetra.banksmart.android.core.domain.interactor.customerinfo.CustomerInfoUc
import com.dalbetra.banksmart.android.core.domain.interactor.devicedetail.DeviceDetailUc
import com.dalbetra.banksmart.android.core.domain.interactor.digipass.DigipassUc
import com.dalbetra.banksmart.android.core.domain.interactor.disputelodge.DisputeLodgeUc
import com.dalbetra.banksmart.android.core.domain.interactor.evoucher.EVoucherUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.nomineerelation.NomineeRelationUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.tenure.TenureUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.transfer.FixedDepositTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.fonepaybank.FonepayBankListUc
import com.dalbetra.banksmart.android.core.domain.interactor.forgotpassword.ForgotPasswordUc
import com.dalbetra.banksmart.android.core.domain.interactor.form.FormUc
import com.dalbetra.banksmart.android.core.domain.interactor.fundtransfer.FundTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.initialdata.InitialDataUc
import com.dalbetra.banksmart.android.core.domain.interactor.khanepani.KhanepaniUc
import com.dalbetra.banksmart.android.core.domain.interactor.linkedaccounts.LinkedAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.loanagainstfixeddeposit.LoanAgainstFixedDepositUc
import com.dalbetra.banksmart.android.core.domain.interactor.location.LocationUc
import com.dalbetra.banksmart.android.core.domain.interactor.location.branches.BranchesUc
import com.dalbetra.banksmart.android.core.domain.interactor.menu.MenuUc
import com.dalbetra.banksmart.android.core.domain.interactor.mobileibftbanks.MobileIBFTBankUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.BankAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.CreditCardAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.LoanAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.nea.NeaUc
import com.dalbetra.banksmart.android.core.domain.interactor.p2p_vpa.CrossBorderFundTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.passwordpolicy.PasswordPolicyUc
import com.dalbetra.banksmart.android.core.domain.interactor.payment.PaymentUc
import com.dalbetra.banksmart.android.core.domain.interactor.recurringaccount.RecurringAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.remit.RemitUc
import com.dalbetra.banksmart.android.core.domain.interactor.remittancetransfer.RemittanceTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.scan2pay.NepsQRUc
import com.dalbetra.banksmart.android.core.domain.interactor.scheme_change.SchemeChangeUc
import com.dalbetra.banksmart.android.core.domain.interactor.securityquestions.SecurityQuestionsUc
import com.dalbetra.banksmart.android.core.domain.interactor.send_money_data.SendMoneyDataUc
import com.dalbetra.banksmart.android.core.domain.interactor.topup.TopupUc
import com.dalbetra.banksmart.android.core.domain.interactor.utilitydata.UtilityDataUc
import com.dalbetra.banksmart.android.core.domain.interactor.visacard.VisaCardUc
import com.dalbetra.banksmart.android.core.domain.repository.CrossBorderFundTransferRepo
import com.dalbetra.banksmart.android.core.domain.repository.CustomerRepo
import com.dalbetra.banksmart.android.core.domain.repository.FormRepo
import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import com.dalbetra.banksmart.android.core.domain.repository.LoanAccountsRepo
import com.dalbetra.banksmart.android.core.loginsession.LoginSession
import com.dalbetra.banksmart.android.core.vm.bookpayment.BookPaymentVm
import com.dalbetra.banksmart.android.core.vm.card.CardVm
import com.dalbetra.banksmart.android.core.vm.genericform.GenericFormVm
import com.dalbetra.banksmart.android.core.vm.login.LoginVm
import com.dalbetra.banksmart.android.core.vm.menu.MenuVm
import com.dalbetra.banksmart.android.core.vm.p2p_vpa.CrossBorderFundTransferVm
import com.dalbetra.bankxp.android.card.cardrequest.CardRequestVm
import okhttp3.OkHttpClient
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Takes the application so that the configuration single reads featureConfiguration when it is
 * resolved, not when the module is declared.
 */
fun baseModule(application: BaseApplication) = module {
    // Returns the instance BaseApplication holds, which configureFeatures writes through. Because
    // the fields are static, every instance sees the same values anyway.
    single<ApplicationConfiguration> { application.featureConfiguration }
    // Built on its first get, which BaseApplication.onCreate triggers when it fetches the remote
    // config.
    single {
        // The interceptor reads LoginSession.token on every request, so a token set after login
        // reaches later calls without rebuilding this client. header() replaces any token header
        // already on the request.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("token", LoginSession.token).build()) }
            .build()
        // banksmartUrl is read only once, when the service is built, so later changes to it never
        // reach this instance. Retrofit rejects a base url whose path does not end in a slash, and
        // the relative paths in BankService are appended after it. Gson writes the map bodies as
        // JSON objects, and the RxJava2 adapter makes each method return a cold Observable.
        Retrofit.Builder().baseUrl(ApplicationConfiguration.banksmartUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(BankService::class.java)
    }
    // One BankRepository serves all five interfaces, so its cached country list and clearData are
    // shared by every caller, whichever interface it injects.
    single { BankRepository(get()) } bind LoanAccountsRepo::class bind CrossBorderFundTransferRepo::class bind
        CustomerRepo::class bind InfoRepo::class bind FormRepo::class

    // Use cases with constructor parameters get each one by its declared type. Every such type
    // must be bound in this module or another started module, or the first get of the use case
    // fails.
    single { BankAccountUc(get()) }
    single { CustomerInfoUc(get()) }
    single { ComplainUc(get()) }
    single { BranchesUc(get()) }
    single { MenuUc(get()) }
    single { CreditCardAccountUc(get()) }
    single { TenureUc(get()) }
    single { PaymentUc(get()) }
    single { CardRequestUc(get()) }
    single { FormUc(get()) }
    // Use cases built without arguments are still singletons, so any state they keep lasts for the
    // whole process.
    single { LocationUc() }
    single { LoanAccountUc(get(), get()) }
    single { CrossBorderFundTransferUc(get(), get()) }
    single { AppointmentUc() }
    single { BiometricUc() }
    single { CCMSCardUc() }
    single { ConnectIpsUc() }
    single { ContentPolicyUc() }
    single { CredentialUc() }
    single { CurrenciesUc() }
    single { DeviceDetailUc() }
    single { DigipassUc() }
    single { DisputeLodgeUc() }
    single { EVoucherUc() }
    single { NomineeRelationUc() }
    single { FixedDepositTransferUc() }
    single { FonepayBankListUc() }
    single { ForgotPasswordUc() }
    single { FundTransferUc() }
    single { InitialDataUc() }
    single { KhanepaniUc() }
    single { LinkedAccountUc() }
    single { LoanAgainstFixedDepositUc() }
    single { MobileIBFTBankUc() }
    single { NeaUc() }
    single { PasswordPolicyUc() }
    single { RecurringAccountUc() }
    single { RemitUc() }
    single { RemittanceTransferUc() }
    single { NepsQRUc() }
    single { SchemeChangeUc() }
    single { SecurityQuestionsUc() }
    single { SendMoneyDataUc() }
    single { TopupUc() }
    single { UtilityDataUc() }
    single { VisaCardUc() }

    // View models are factories: every injection creates a new one, so two screens never share
    // view model state through Koin.
    factory { GenericFormVm(get()) }
    factory { BookPaymentVm(get()) }
    factory { CardRequestVm(get()) }
    factory { MenuVm(get()) }
    factory { LoginVm(get()) }
    factory { CardVm(get()) }
    factory { CrossBorderFundTransferVm(get()) }
}
