/*
 * Turns any error into an empty account list, for use with onErrorReturn.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation

object EmptyBankListOnError : (Throwable) -> List<BankAccountInformation> {

    override fun invoke(throwable: Throwable): List<BankAccountInformation> {
        return emptyList()
    }
}
