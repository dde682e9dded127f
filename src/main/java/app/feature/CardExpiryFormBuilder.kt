/*
 * Builds the e-commerce registration form as a list of form fields in a fixed order: an account
 * picker filled from the payable accounts, a read-only name, a six-digit card field, a mobile
 * number, an expiry date that rejects past dates, and finally the email field passed in by the
 * caller. The object itself is the combiner function. CardRequestFormData.ecommerceRegistration
 * passes it straight to Observable.zip, which calls invoke once the login data, the payable
 * accounts and the email field have each emitted.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.bankxp.android.kyc.R

object CardExpiryFormBuilder : (LoginApi, List<BankAccountInformation>, FormField) -> List<FormField> {

    override fun invoke(
        loginApi: LoginApi,
        payableBankList: List<BankAccountInformation>,
        emailAddressField: FormField,
    ): ArrayList<FormField> {

        // Only the third component of loginApi is used, and it becomes the fixed value of the
        // read-only name field below.
        val (_, _, customerName) = loginApi

        val field = ArrayList<FormField>()

        // E_COMMERCE_REGISTRATION

        run {
            val accountNumber = FormField()
            accountNumber.label =
                AppResources.resources
                    .getString(R.string.label_account_number)
            accountNumber.tag = "accountNumber"
            accountNumber.fieldType = 23

            // toList copies the accounts, so later changes to the caller's list do not reach this
            // field's options.
            accountNumber.fieldDataValues = payableBankList.toList()

            field += accountNumber
        }

        run {
            val accountName = FormField()
            accountName.fieldType = 2
            accountName.label =
                AppResources.resources
                    .getString(R.string.label_customer_name)
            accountName.defaultValue = customerName
            accountName.tag = "accountName"
            accountName.isNonEditable = true

            field += accountName
        }

        run {
            val cardNumber = FormField()
            cardNumber.fieldType = 9
            cardNumber.label =
                AppResources.resources
                    .getString(R.string.label_last_6_digits_of_card_number)
            cardNumber.labelValue = "cardNumber"
            cardNumber.displayValue = "cardNumber"
            cardNumber.tag = "cardNumber"
            cardNumber.maxLength = 6
            // Together with maxLength 6, this accepts exactly six digits: "123456" passes, while
            // "12345" and "12345a" fail.
            cardNumber.pattern = "^\\d{6}$"
            cardNumber.isRequired = true

            field += cardNumber
        }

        run {
            val mobileNumber = FormField()

            mobileNumber.label =
                AppResources.resources
                    .getString(com.dalbetra.bankxp.android.nea.R.string.label_mobile_number)
            mobileNumber.maxLength = 10
            mobileNumber.fieldType = 8
            // The pattern spans ten characters, the same as maxLength: "9841234567" fits as 9,
            // then 8, then 4, then seven digits.
            mobileNumber.pattern = "[9]([8|7|6]{1})([4|6]{1}|[0|1|2|8]|[5])[0-9]{7}"
            mobileNumber.isRequired = true
            mobileNumber.tag = "mobileNumber"

            field += mobileNumber
        }

        run {
            val expiryDate = FormField()

            expiryDate.label = AppResources.resources
                .getString(R.string.label_expiry_date)
            expiryDate.placeholder = AppResources.resources
                .getString(R.string.label_expiry_date)
            expiryDate.maxLength = 15
            expiryDate.pattern = ""
            expiryDate.fieldType = 4
            expiryDate.tag = "expiryDate"
            expiryDate.isRequired = true
            expiryDate.setDisablePastDates(true)

            field += expiryDate
        }

        // The email field is added as received, not rebuilt, so its label, tag and rules all come
        // from the caller.
        field += emailAddressField
        return field
    }
}
