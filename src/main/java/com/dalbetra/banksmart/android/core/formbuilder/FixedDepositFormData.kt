/*
 * Base for fixed-deposit form builders: each helper turns one interactor reply into a required
 * FormField, so subclasses can combine account name, account number, tenure, deposit type and
 * amount fields. Fields that need server data come back as Observables and carry the interactor's
 * errors, such as not being logged in or an unsuccessful account reply.
 */
package com.dalbetra.banksmart.android.core.formbuilder

import com.dalbetra.banksmart.android.core.domain.interactor.customerinfo.CustomerInfoUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.nomineerelation.NomineeRelationUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.tenure.TenureUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.transfer.FixedDepositTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.location.branches.BranchesUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.BankAccountUc
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.domain.model.CodeName
import com.dalbetra.banksmart.android.core.utils.AppResources
import io.reactivex.Observable

@Suppress("UNUSED_PARAMETER")
abstract class FixedDepositFormData(
    protected val customerInfoUc: CustomerInfoUc,
    protected val bankAccountUc: BankAccountUc,
    protected val tenureUc: TenureUc,
    nomineeRelationUc: NomineeRelationUc,
    fixedDepositTransferUc: FixedDepositTransferUc,
    branchesUc: BranchesUc
) {
    /**
     * Subclasses build the whole field list from the given data map.
     */
    abstract fun genericWithDepositType(data: Map<String, Any>): Observable<List<FormField>>

    /**
     * Shown read-only and filled with the stored customerName.
     */
    fun accountNameField(): Observable<FormField> = customerInfoUc.customerInfo.map {
        field(R.string.label_account_name, "accountName", 2, it.customerName).apply { isNonEditable = true }
    }

    /**
     * fieldType 23 carries the payable accounts in fieldDataValues.
     */
    fun accountNumberField(defaultValue: String?): Observable<FormField> = bankAccountUc.payableBankList.map {
        field(R.string.label_account_number, "accountNumber", 23, defaultValue).apply { fieldDataValues = it }
    }

    /**
     * This method and fixedDepositTypeField each subscribe to their own tenures() call.
     */
    fun tenureIdIntervalField(defaultValue: String?): Observable<FormField> = tenureUc.tenures().map {
        field(R.string.label_tenure, "tenureId", 11, defaultValue).apply { options = it.tenures.toOptions() }
    }

    fun fixedDepositTypeField(defaultValue: String?): Observable<FormField> = tenureUc.tenures().map {
        field(R.string.label_deposit_type, "depositType", 11, defaultValue).apply { options = it.depositTypes.toOptions() }
    }

    /**
     * Synchronous; the pattern accepts whole numbers or up to two decimals, e.g. 1500 and 1500.5
     * pass, while 1500.505 and .5 fail.
     */
    fun amountField(defaultValue: String?): FormField =
        field(R.string.label_amount, "amount", 9, defaultValue).apply { pattern = "^[0-9]+(\\.[0-9]{1,2})?$" }

    private fun List<CodeName>.toOptions() = associate { it.code to it.name }

    /**
     * Every field built here is required, and a null default becomes an empty string.
     */
    private fun field(label: Int, tag: String, type: Int, value: String?) = FormField().apply {
        this.label = AppResources.resources.getString(label)
        this.tag = tag
        fieldType = type
        isRequired = true
        defaultValue = value.orEmpty()
    }
}
