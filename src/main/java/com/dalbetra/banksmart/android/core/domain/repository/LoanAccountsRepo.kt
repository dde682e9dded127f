/*
 * A single call that fetches loan information as a MyAccounts reply.
 */
package com.dalbetra.banksmart.android.core.domain.repository

import com.dalbetra.banksmart.android.core.domain.model.MyAccounts
import io.reactivex.Observable

interface LoanAccountsRepo {
    fun getLoanInformation(): Observable<MyAccounts>
}
