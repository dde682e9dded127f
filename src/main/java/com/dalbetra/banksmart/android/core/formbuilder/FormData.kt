/*
 * Base for the general form builders. Subclasses implement six abstract builders, each emitting
 * the whole FormField list for one form, while this class offers shared field helpers. The email
 * helper takes its default from the logged-in customer through CustomerInfoUc, and the branch
 * helper turns the public branch list into options, so both pass on any errors their interactors
 * raise. ApplicationConfiguration comes from Koin on demand rather than through the constructor.
 */
package com.dalbetra.banksmart.android.core.formbuilder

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
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.utils.AppResources
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Of the constructor's interactors, only bankAccountUc, customerInfoUc, complainUc and branchesUc
 * are kept, as protected properties; the others aren't stored, so a subclass that needs one must
 * hold its own reference.
 */
@Suppress("UNUSED_PARAMETER")
abstract class FormData(
    protected val bankAccountUc: BankAccountUc,
    protected val customerInfoUc: CustomerInfoUc,
    fonepayBankListUc: FonepayBankListUc,
    protected val complainUc: ComplainUc,
    paymentUc: PaymentUc,
    passwordPolicyUc: PasswordPolicyUc,
    securityQuestionsUc: SecurityQuestionsUc,
    forgotPasswordUc: ForgotPasswordUc,
    deviceDetailUc: DeviceDetailUc,
    connectIpsUc: ConnectIpsUc,
    mobileIBFTBankUc: MobileIBFTBankUc,
    biometricUc: BiometricUc,
    khanepaniUc: KhanepaniUc,
    credentialUc: CredentialUc,
    remitUc: RemitUc,
    neaUc: NeaUc,
    recurringAccountUc: RecurringAccountUc,
    disputeLodgeUc: DisputeLodgeUc,
    creditCardAccountUc: CreditCardAccountUc,
    cardRequestUc: CardRequestUc,
    remittanceTransferUc: RemittanceTransferUc,
    appointmentUc: AppointmentUc,
    protected val branchesUc: BranchesUc,
    menuUc: MenuUc,
    eVoucherUc: EVoucherUc,
    utilityDataUc: UtilityDataUc,
    initialDataUc: InitialDataUc,
    visaCardUc: VisaCardUc,
    topupUc: TopupUc,
    sendMoneyDataUc: SendMoneyDataUc,
    schemeChangeUc: SchemeChangeUc,
    contentPolicyUc: ContentPolicyUc,
    linkedAccountUc: LinkedAccountUc,
    currenciesUc: CurrenciesUc,
    loanAgainstFixedDepositUc: LoanAgainstFixedDepositUc,
    ccmsCardUc: CCMSCardUc,
    digipassUc: DigipassUc,
    nepsQRUc: NepsQRUc,
    fundTransferUc: FundTransferUc
) : KoinComponent {

    /**
     * Each read resolves the object from Koin again through KoinComponent.get(); nothing is cached
     * here, and a missing Koin definition makes the read throw.
     */
    val applicationConfiguration: ApplicationConfiguration
        get() = get()

    /**
     * Each abstract builder returns one form's full field list; subclasses decide the order, the
     * interactors and the defaults.
     */
    abstract fun cardBlockRequest(): Observable<List<FormField>>

    abstract fun cardRepinRequest(): Observable<List<FormField>>

    abstract fun cardRequestWithBankBranch(): Observable<List<FormField>>

    abstract fun ecommerceRegistration(): Observable<List<FormField>>

    /**
     * Values in data may be null, so implementations must treat absent keys and null entries
     * alike.
     */
    abstract fun reportProblem(data: Map<String, Any?>): Observable<List<FormField>>

    /**
     * Takes the same nullable-valued map as reportProblem but is built separately.
     */
    abstract fun reportProblemPublic(data: Map<String, Any?>): Observable<List<FormField>>

    /**
     * Convenience overload; the label is resolved from AppResources on each call.
     */
    fun addEmailAddressField(): Observable<FormField> =
        addEmailAddressField(AppResources.resources.getString(R.string.label_email_address), "emailAddress")

    /**
     * Text field (type 2) prefilled with the customer's email; isRequired keeps FormField's false
     * default, unlike the branch field.
     */
    fun addEmailAddressField(label: String, tag: String): Observable<FormField> =
        customerInfoUc.customerInfo.map {
            FormField().apply {
                this.label = label
                this.tag = tag
                fieldType = 2
                pattern = EMAIL_PATTERN
                defaultValue = it.email
            }
        }

    /**
     * Required option-list field (type 17) whose options come from every public branch; an empty
     * branch list yields an empty options map.
     */
    fun addBranchListField(): Observable<FormField> =
        branchesUc.publicBranches.map { branches ->
            FormField().apply {
                label = AppResources.resources.getString(R.string.label_branch)
                tag = "branchCode"
                fieldType = 17
                isRequired = true
                // associate keeps the last name when two branches share a code, e.g. codes 01 and
                // 01 with names A and B give {01=B}.
                options = branches.associate { it.branchCode to it.branchName }
            }
        }

    companion object {
        const val EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    }
}
