/*
 * Fetches payable accounts from CustomerRepo; a reply flagged unsuccessful becomes a stream error,
 * otherwise its accounts list is emitted.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.myaccounts

import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation
import com.dalbetra.banksmart.android.core.domain.repository.CustomerRepo
import io.reactivex.Observable

class BankAccountUc(private val customerRepo: CustomerRepo) {
    val payableBankList: Observable<List<BankAccountInformation>>
        get() = customerRepo.payableAccounts().map {
            // Throwing inside map makes RxJava end the stream with onError, carrying the server's
            // message.
            if (!it.isSuccess) throw IllegalStateException(it.message)
            it.accounts
        }
}
