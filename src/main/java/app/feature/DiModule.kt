/*
 * Builds a Koin module that binds FormData to CardRequestFormData and FixedDepositFormData to
 * FixedDepositForm. Both bindings are singles, so the container builds each object once, on first
 * resolution, and hands that same instance to every later caller. Each constructor argument comes
 * from use-case definitions that other modules must supply: 39 for the card request form and six
 * for the fixed deposit form. When two loaded modules bind the same type and overriding is
 * allowed, the module loaded last wins. Module load order therefore decides which
 * FixedDepositFormData callers get.
 */
package app.feature

import android.app.Application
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
import com.dalbetra.banksmart.android.core.domain.interactor.fundtransfer.FundTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.initialdata.InitialDataUc
import com.dalbetra.banksmart.android.core.domain.interactor.khanepani.KhanepaniUc
import com.dalbetra.banksmart.android.core.domain.interactor.linkedaccounts.LinkedAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.loanagainstfixeddeposit.LoanAgainstFixedDepositUc
import com.dalbetra.banksmart.android.core.domain.interactor.location.branches.BranchesUc
import com.dalbetra.banksmart.android.core.domain.interactor.menu.MenuUc
import com.dalbetra.banksmart.android.core.domain.interactor.mobileibftbanks.MobileIBFTBankUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.BankAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.CreditCardAccountUc
import com.dalbetra.banksmart.android.core.domain.interactor.nea.NeaUc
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
import com.dalbetra.banksmart.android.core.formbuilder.FixedDepositFormData
import com.dalbetra.banksmart.android.core.formbuilder.FormData
import org.koin.dsl.module

/**
 * The module registers two definitions; both are singles. The module may override earlier
 * definitions.
 */
fun createModule(application: Application) = module(override = true) {
    // Keyed on FormData, so anything resolving FormData receives the CardRequestFormData built
    // here. Each use case is resolved by its type, with no qualifier and no parameters.
    // The arguments must follow the CardRequestFormData constructor's parameter order, so a
    // change to that constructor means changing this list. The definition itself does not
    // override.
    single<FormData>(override = false) {
        // These 39 get calls run when FormData is first resolved, not when the module is loaded,
        // because singles are created lazily by default. If any one of the 39 use-case types has
        // no definition at that moment, Koin throws and no CardRequestFormData is built. This form
        // and FixedDepositForm both ask for BankAccountUc, CustomerInfoUc and BranchesUc. They get
        // whatever those definitions provide: one shared instance when the use cases are singles,
        // and separate instances when they are factories.
        CardRequestFormData(
            get<BankAccountUc>(),
            get<CustomerInfoUc>(),
            get<FonepayBankListUc>(),
            get<ComplainUc>(),
            get<PaymentUc>(),
            get<PasswordPolicyUc>(),
            get<SecurityQuestionsUc>(),
            get<ForgotPasswordUc>(),
            get<DeviceDetailUc>(),
            get<ConnectIpsUc>(),
            get<MobileIBFTBankUc>(),
            get<BiometricUc>(),
            get<KhanepaniUc>(),
            get<CredentialUc>(),
            get<RemitUc>(),
            get<NeaUc>(),
            get<RecurringAccountUc>(),
            get<DisputeLodgeUc>(),
            get<CreditCardAccountUc>(),
            get<CardRequestUc>(),
            get<RemittanceTransferUc>(),
            get<AppointmentUc>(),
            get<BranchesUc>(),
            get<MenuUc>(),
            get<EVoucherUc>(),
            get<UtilityDataUc>(),
            get<InitialDataUc>(),
            get<VisaCardUc>(),
            get<TopupUc>(),
            get<SendMoneyDataUc>(),
            get<SchemeChangeUc>(),
            get<CurrenciesUc>(),
            get<ContentPolicyUc>(),
            get<LinkedAccountUc>(),
            get<LoanAgainstFixedDepositUc>(),
            get<CCMSCardUc>(),
            get<DigipassUc>(),
            get<NepsQRUc>(),
            get<FundTransferUc>()
        )
    }

    // Keyed on the base type, so code resolving FixedDepositFormData receives FixedDepositForm
    // with its reordered fields. The order matches FixedDepositForm's constructor, which passes
    // all six use cases on to FixedDepositFormData unchanged. This definition may replace an
    // existing FixedDepositFormData binding.
    single<FixedDepositFormData>(override = true) {
        // FixedDepositForm is handed out typed as FixedDepositFormData, so callers see only the
        // base type and reach its genericWithDepositType through virtual dispatch. Its constructor
        // takes CustomerInfoUc before BankAccountUc, matching the order of its super call to
        // FixedDepositFormData. The six get calls follow that order. As with the single above, the
        // object is built at first resolution. A missing TenureUc, NomineeRelationUc or
        // FixedDepositTransferUc definition makes that resolution fail.
        FixedDepositForm(
            get<CustomerInfoUc>(),
            get<BankAccountUc>(),
            get<TenureUc>(),
            get<NomineeRelationUc>(),
            get<FixedDepositTransferUc>(),
            get<BranchesUc>()
        )
    }
}
