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
import cr.b_2
import cr.d_2
import cr.e_2

/**
 * The lambda registers two definitions into the module; both use the same kind.
 */
fun createModule(application: Application): gr.a_2 = mr.a_2.b(
    false,
    true,
    { module: gr.a_2 ->
        val kind = d_2.Single

        // Keyed on FormData, so anything resolving FormData receives the CardRequestFormData built
        // here.
        val formDataDefinition = b_2<FormData>(null, null, FormData::class)
        // Each use case is resolved from the calling scope with no qualifier and no parameters.
        // The arguments must follow the CardRequestFormData constructor's parameter order, so a
        // change to that constructor means changing this list.
        formDataDefinition.n { scope: kr.a_2, _: hr.a_2 ->
            CardRequestFormData(
                scope.d(BankAccountUc::class, null, null),
                scope.d(CustomerInfoUc::class, null, null),
                scope.d(FonepayBankListUc::class, null, null),
                scope.d(ComplainUc::class, null, null),
                scope.d(PaymentUc::class, null, null),
                scope.d(PasswordPolicyUc::class, null, null),
                scope.d(SecurityQuestionsUc::class, null, null),
                scope.d(ForgotPasswordUc::class, null, null),
                scope.d(DeviceDetailUc::class, null, null),
                scope.d(ConnectIpsUc::class, null, null),
                scope.d(MobileIBFTBankUc::class, null, null),
                scope.d(BiometricUc::class, null, null),
                scope.d(KhanepaniUc::class, null, null),
                scope.d(CredentialUc::class, null, null),
                scope.d(RemitUc::class, null, null),
                scope.d(NeaUc::class, null, null),
                scope.d(RecurringAccountUc::class, null, null),
                scope.d(DisputeLodgeUc::class, null, null),
                scope.d(CreditCardAccountUc::class, null, null),
                scope.d(CardRequestUc::class, null, null),
                scope.d(RemittanceTransferUc::class, null, null),
                scope.d(AppointmentUc::class, null, null),
                scope.d(BranchesUc::class, null, null),
                scope.d(MenuUc::class, null, null),
                scope.d(EVoucherUc::class, null, null),
                scope.d(UtilityDataUc::class, null, null),
                scope.d(InitialDataUc::class, null, null),
                scope.d(VisaCardUc::class, null, null),
                scope.d(TopupUc::class, null, null),
                scope.d(SendMoneyDataUc::class, null, null),
                scope.d(SchemeChangeUc::class, null, null),
                scope.d(CurrenciesUc::class, null, null),
                scope.d(ContentPolicyUc::class, null, null),
                scope.d(LinkedAccountUc::class, null, null),
                scope.d(LoanAgainstFixedDepositUc::class, null, null),
                scope.d(CCMSCardUc::class, null, null),
                scope.d(DigipassUc::class, null, null),
                scope.d(NepsQRUc::class, null, null),
                scope.d(FundTransferUc::class, null, null)
            )
        }
        // The kind is applied before module.a, so the definition already carries it when
        // registered.
        formDataDefinition.o(kind)
        // The second flag is false here, while the FixedDepositFormData registration below passes
        // true.
        module.a(formDataDefinition, e_2(false, false))

        // Keyed on the base type, so code resolving FixedDepositFormData receives FixedDepositForm
        // with its reordered fields.
        val fixedDepositDefinition = b_2<FixedDepositFormData>(null, null, FixedDepositFormData::class)
        // The order matches FixedDepositForm's constructor, which passes all six use cases on to
        // FixedDepositFormData unchanged.
        fixedDepositDefinition.n { scope: kr.a_2, _: hr.a_2 ->
            FixedDepositForm(
                scope.d(CustomerInfoUc::class, null, null),
                scope.d(BankAccountUc::class, null, null),
                scope.d(TenureUc::class, null, null),
                scope.d(NomineeRelationUc::class, null, null),
                scope.d(FixedDepositTransferUc::class, null, null),
                scope.d(BranchesUc::class, null, null)
            )
        }
        // Uses the same kind as the FormData definition above.
        fixedDepositDefinition.o(kind)
        // This definition replaces an existing FixedDepositFormData binding
        module.a(fixedDepositDefinition, e_2(false, true))
    },
    // Mask 1 leaves the first flag at its default value
    1,
    null
)
