/*
 * Subclasses FixedDepositFormData to change only the deposit-type form. It combines four inherited
 * field streams and emits them in a fixed order with an amount field added. The six use cases pass
 * straight to the parent constructor.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.interactor.customerinfo.CustomerInfoUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.nomineerelation.NomineeRelationUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.tenure.TenureUc
import com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.transfer.FixedDepositTransferUc
import com.dalbetra.banksmart.android.core.domain.interactor.location.branches.BranchesUc
import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.BankAccountUc
import com.dalbetra.banksmart.android.core.formbuilder.FixedDepositFormData
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import io.reactivex.Observable

class FixedDepositForm(
    customerInfoUc: CustomerInfoUc,
    bankAccountUc: BankAccountUc,
    tenureUc: TenureUc,
    nomineeRelationUc: NomineeRelationUc,
    fixedDepositTransferUc: FixedDepositTransferUc,
    branchesUc: BranchesUc
) : FixedDepositFormData(customerInfoUc, bankAccountUc, tenureUc, nomineeRelationUc, fixedDepositTransferUc, branchesUc) {
    override fun genericWithDepositType(data: Map<String, Any>): Observable<List<FormField>> {
        // zip emits only once all four sources have emitted, pairing their nth items; a source
        // that completes empty yields no list.
        return Observable.zip(
            accountNameField(),
            accountNumberField(null),
            tenureIdIntervalField(null),
            fixedDepositTypeField(null)
        ) { accountName: FormField, accountNumber: FormField, tenureIdIntervalField: FormField, fixedDepositType: FormField ->
            mutableListOf<FormField>().apply {
                // Resulting order: account number, account name, amount, deposit type, tenure;
                // amountField runs inside the zipper, once per emission.
                add(accountNumber)
                add(accountName)
                add(amountField(null))
                add(fixedDepositType)
                add(tenureIdIntervalField)
            }
        }
    }
}
