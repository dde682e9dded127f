/*
 * Builds the card re-PIN form: an account picker from the payable accounts, a read-only name from
 * the login data, a four-digit card field, a mobile number and, last, the caller's email field. It
 * differs from the e-commerce form only in the card digit count, the name label and having no
 * expiry date. Like that form, it serves as the Observable.zip combiner in
 * CardRequestFormData.cardRepinRequest, so invoke runs once per combined emission.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.bankxp.android.kyc.R

object CardRepinFormBuilder : (LoginApi, List<BankAccountInformation>, FormField) -> List<FormField> {

    override fun invoke(
        loginApi: LoginApi,
        payableBankList: List<BankAccountInformation>,
        emailAddressField: FormField,
    ): ArrayList<FormField> {

        // Only the third component of loginApi is used, as the value of the read-only account
        // name.
        val (_, _, customerName) = loginApi
        val field = ArrayList<FormField>()

        run {
            val accountNumber = FormField()
            accountNumber.label =
                AppResources.resources
                    .getString(R.string.label_account_number)
            accountNumber.tag = "accountNumber"
            accountNumber.fieldType = 23

            // The list is copied with toList, so the field's options do not share the caller's
            // list.
            accountNumber.fieldDataValues = payableBankList.toList()
            field += accountNumber
        }

        run {
            val accountName = FormField()
            accountName.fieldType = 2
            accountName.label =
                AppResources.resources
                    .getString(R.string.label_account_name)
            accountName.defaultValue = customerName
            accountName.tag = "accountName"
            accountName.isNonEditable = true

            field += accountName
        }

        run {
            val cardNumber = FormField()
            // The last four card digits: "1234" passes and "123" fails.
            cardNumber.fieldType = 9
            cardNumber.label =
                AppResources.resources
                    .getString(R.string.label_last_four_digit_card_number)
            cardNumber.labelValue = "cardNumber"
            cardNumber.displayValue = "cardNumber"
            cardNumber.tag = "cardNumber"
            cardNumber.maxLength = 4
            // {4,4} means exactly four, and maxLength 4 stops the input from growing past what the
            // pattern accepts.
            cardNumber.pattern = "^[0-9]{4,4}$"
            cardNumber.isRequired = true

            field += cardNumber
        }

        run {
            val mobileNumber = FormField()

            mobileNumber.label =
                AppResources.resources.getString(com.dalbetra.bankxp.android.nea.R.string.label_mobile_number)
            mobileNumber.maxLength = 10
            mobileNumber.fieldType = 8
            // The pattern is ten characters long, the same as maxLength: "9761234567" fits as 9,
            // 7, 6 and then seven digits.
            mobileNumber.pattern = "[9]([8|7|6]{1})([4|6]{1}|[0|1|2|8]|[5])[0-9]{7}"
            mobileNumber.isRequired = true
            mobileNumber.tag = "mobileNumber"

            field += mobileNumber
        }

        field += emailAddressField

        return field
    }
}
