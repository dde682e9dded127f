/*
 * Supplies the card-request and problem-report forms by overriding FormData's form hooks, each of
 * which returns an Observable of field lists. The fixed card-block form is emitted at once. The
 * other forms pull customer info, payable accounts, complaint categories, branches and an email
 * field from addEmailAddressField, then merge them with Observable.zip. Several merges hand off to
 * separate builders (CardRepinFormBuilder, CardExpiryFormBuilder, ReportProblemFormBuilder and
 * PublicReportProblemFormBuilder), whose invoke receives the zipped values in source order.
 * Because zip pairs emissions by index, a form is built once per matching set of emissions, and it
 * fails if any source fails unless an error fallback is added.
 */
package app.feature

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
import com.dalbetra.banksmart.android.core.formbuilder.FormData
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.bankxp.android.kyc.R
import io.reactivex.Observable

/**
 * The constructor only forwards its use cases to FormData. Arguments go by position, so the super
 * call must follow FormData's parameter order, which places currenciesUc after linkedAccountUc
 * rather than after schemeChangeUc as in this constructor.
 */
class CardRequestFormData(
    bankAccountUc: BankAccountUc,
    customerInfoUc: CustomerInfoUc,
    fonepayBankListUc: FonepayBankListUc,
    complainUc: ComplainUc,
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
    branchesUc: BranchesUc,
    menuUc: MenuUc,
    eVoucherUc: EVoucherUc,
    utilityDataUc: UtilityDataUc,
    initialDataUc: InitialDataUc,
    visaCardUc: VisaCardUc,
    topupUc: TopupUc,
    sendMoneyDataUc: SendMoneyDataUc,
    schemeChangeUc: SchemeChangeUc,
    currenciesUc: CurrenciesUc,
    contentPolicyUc: ContentPolicyUc,
    linkedAccountUc: LinkedAccountUc,
    loanAgainstFixedDepositUc: LoanAgainstFixedDepositUc,
    ccmsCardUc: CCMSCardUc,
    digipassUc: DigipassUc,

    nepsQRUc: NepsQRUc,
    fundTransferUc: FundTransferUc,
) : FormData(
    bankAccountUc,
    customerInfoUc,
    fonepayBankListUc,
    complainUc,
    paymentUc,
    passwordPolicyUc,
    securityQuestionsUc,
    forgotPasswordUc,
    deviceDetailUc,
    connectIpsUc,
    mobileIBFTBankUc,
    biometricUc,
    khanepaniUc,
    credentialUc,
    remitUc,
    neaUc,
    recurringAccountUc,
    disputeLodgeUc,
    creditCardAccountUc,
    cardRequestUc,
    remittanceTransferUc,
    appointmentUc,
    branchesUc,
    menuUc,
    eVoucherUc,
    utilityDataUc,
    initialDataUc,
    visaCardUc,
    topupUc,
    sendMoneyDataUc,
    schemeChangeUc,
    contentPolicyUc,
    linkedAccountUc,
    currenciesUc,
    loanAgainstFixedDepositUc,
    ccmsCardUc,
    digipassUc,
    nepsQRUc,
    fundTransferUc
) {

    // Emits one list holding a single required card-number field and then completes; no use case
    // is consulted.
    override fun cardBlockRequest(): Observable<List<FormField>> {
        val field = ArrayList<FormField>()

        run {
            val cardNumber = FormField()
            cardNumber.fieldType = 9
            cardNumber.label =
                AppResources.resources.getString(R.string.card_number)
            cardNumber.tag = "cardNumber"
            cardNumber.maxLength = 16
            cardNumber.isRequired = true
            // With maxLength 16, this accepts exactly sixteen digits: "1234567812345678" passes,
            // while fifteen digits or any embedded space fails.
            cardNumber.pattern = "^\\d{16,16}$"

            field += cardNumber
        }

        return Observable.just(field)
    }

    override fun cardRepinRequest(): Observable<List<FormField>> {

        val customerInfo = customerInfoUc.customerInfo
        // take(1) caps the form at one emission. zip pairs emissions by index, so with a single
        // account list it emits at most once and then completes, even if the account source keeps
        // emitting.
        val payableBanks = bankAccountUc.payableBankList.take(1)
        val emailAddressField = addEmailAddressField()

        // CardRepinFormBuilder is the zip combiner and receives the customer info, the account
        // list and the email field in this order.
        return Observable.zip(
            customerInfo,
            payableBanks,
            emailAddressField,
            CardRepinFormBuilder
        )
    }

    // Merges a branch field, an email field, the payable accounts and the customer info into the
    // card request form. Unlike the re-PIN form, the account source has no take(1), so a new form
    // is built for each matched set of emissions.
    override fun cardRequestWithBankBranch(): Observable<List<FormField>> {

        val branchListFieldObservable = addBranchListField()
        val emailAddressFieldObservable = addEmailAddressField()
        // Falls back to an empty account list when loading the payable accounts fails
        val payableBanks = bankAccountUc.payableBankList
            .onErrorReturn(EmptyBankListOnError)
        val customerInfo = customerInfoUc.customerInfo

        // The email observable always takes part in the zip, so the form waits for the email field
        // even when the configuration flag below leaves it out.
        return Observable.zip(
            branchListFieldObservable,
            emailAddressFieldObservable,
            payableBanks,
            customerInfo,
        ) { branchListField, emailAddressField, payableBankList, customer ->
            val field = ArrayList<FormField>()

            run {
                val accountNumber = FormField()
                accountNumber.label =
                    AppResources.resources
                        .getString(R.string.label_account_number)
                accountNumber.tag = "accountNumber"
                accountNumber.fieldType = 23
                accountNumber.isRequired = true

                // This is a copy of the list. After a load failure the list is empty and the
                // picker has no accounts, but the other fields still build.
                accountNumber.fieldDataValues = payableBankList.toList()
                field += accountNumber
            }

            run {
                val accountName = FormField()
                accountName.fieldType = 2
                accountName.label =
                    AppResources.resources
                        .getString(R.string.label_account_name)
                accountName.defaultValue = customer.customerName
                accountName.tag = "accountName"
                accountName.isNonEditable = true

                field += accountName
            }

            // The resulting field order is account number, account name, branch field, optional
            // email, then mobile number.
            field += branchListField

            // When this flag is false, the email field that was already emitted is discarded.
            if (applicationConfiguration.isEnabledEmailAddressInCardRequest) {
                field += emailAddressField
            }

            run {
                val mobileNumber = FormField()

                mobileNumber.label =
                    AppResources.resources.getString(com.dalbetra.bankxp.android.nea.R.string.label_mobile_number)
                mobileNumber.maxLength = 10
                mobileNumber.fieldType = 8
                // This is the same ten-character pattern used by the mobile fields in the
                // builders, and maxLength 10 matches its length.
                mobileNumber.pattern = "[9]([8|7|6]{1})([4|6]{1}|[0|1|2|8]|[5])[0-9]{7}"
                mobileNumber.isRequired = true
                mobileNumber.tag = "mobileNumber"

                field += mobileNumber
            }

            // return@zip exits only the combiner lambda, handing the list to zip as the emitted
            // value.
            return@zip field
        }
    }

    override fun ecommerceRegistration(): Observable<List<FormField>> {

        val customerInfo = customerInfoUc.customerInfo
        // As in cardRepinRequest, take(1) limits the registration form to a single emission.
        val payableBanks = bankAccountUc.payableBankList.take(1)
        val emailAddressField = addEmailAddressField()

        // CardExpiryFormBuilder combines the three values and adds the six-digit card field and
        // the expiry date.
        return Observable.zip(
            customerInfo,
            payableBanks,
            emailAddressField,
            CardExpiryFormBuilder
        )

    }

    // Builds a problem report from complaint categories, the statement default option, an email
    // field and the public branches. The data map goes to the builder, which uses it for the
    // category default and for prefilled values.
    override fun reportProblem(data: Map<String, Any?>): Observable<List<FormField>> {

        val categories = complainUc.complainCategories
        val statementDefaultOption = complainUc.getStatementComplainDefaultOption()

        // The second argument is "email", the same string the public form uses as its own email
        // field tag.
        val emailField = addEmailAddressField(
            AppResources.resources.getString(R.string.label_email_address),
            "email"
        )
        val branches = branchesUc.publicBranches
        // A new ReportProblemFormBuilder is created per call so it holds this call's data. zip
        // passes categories, default option, email field and branches to its invoke in that order.
        return Observable.zip(
            categories,
            statementDefaultOption,
            emailField,
            branches,
            ReportProblemFormBuilder(data)
        )
    }

    override fun reportProblemPublic(data: Map<String, Any?>): Observable<List<FormField>> {
        val categories = complainUc.complainCategories
        val statementComplainDefaultField = complainUc.getStatementComplainDefaultOption()
        val branches = branchesUc.publicBranches
        // Unlike reportProblem, no email observable is zipped here, because
        // PublicReportProblemFormBuilder creates its own required email field; only these three
        // sources must emit.
        return Observable.zip(
            categories,
            statementComplainDefaultField,
            branches,
            PublicReportProblemFormBuilder(data)
        )
    }
}
