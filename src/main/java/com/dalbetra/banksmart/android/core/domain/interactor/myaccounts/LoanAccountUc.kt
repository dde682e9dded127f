/*
 * Loan account data is cached in a BehaviorSubject so that all subscribers share one repository
 * fetch, and it is only offered when the enableLoanAccounts configuration flag is on.
 * getLoanInformation creates the subject when there is none or when the last one failed, then
 * starts a background fetch that pushes its result or error into the subject. refreshLoanAccounts
 * fetches again into the current subject. clearData drops the subject, so the next call starts a
 * new fetch.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.myaccounts

import android.annotation.SuppressLint

import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.interactor.menu.MenuUc
import com.dalbetra.banksmart.android.core.domain.model.MyAccounts
import com.dalbetra.banksmart.android.core.domain.repository.LoanAccountsRepo
import com.dalbetra.banksmart.android.core.utils.Logger

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

open class LoanAccountUc(
    protected val loanAccountsRepo: LoanAccountsRepo,
    protected val menuUc: MenuUc
) {

    private var loanAccountSubject: BehaviorSubject<MyAccounts>? = null

    @SuppressLint("CheckResult")
    private fun fetchLoanAccounts() {
        loanAccountsRepo.getLoanInformation()
            .map { it.copy(loanInformations = ArrayList(it.loanInformations)) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                loanAccountSubject!!.onNext(it)
            }, {
                Logger.error(it)
                loanAccountSubject!!.onError(it)
            })
    }

    private fun initializeLoanAccounts() {
        // Fetches once per subject that has not failed; later callers reuse the cached result.
        if (loanAccountSubject == null || loanAccountSubject!!.hasThrowable()) {
            // The subject must be assigned before fetchLoanAccounts runs, because both of its
            // callbacks dereference it with !!.
            loanAccountSubject = BehaviorSubject.create()
            fetchLoanAccounts()
        }
    }

    open fun getLoanInformation(): Observable<MyAccounts> {
        // When the flag is false, filter drops the value and subscribers get an empty, completing
        // stream with no fetch at all.
        return Observable.just(ApplicationConfiguration.enableLoanAccounts)
            .onErrorReturn { false }
            .filter { it }
            .flatMap {
                initializeLoanAccounts()
                // The subject replays its latest value to each new subscriber and never completes
                // on success, so subscribers also receive later refreshes.
                loanAccountSubject!!
            }
    }

    fun refreshLoanAccounts() {
        // A healthy subject is kept, so current subscribers receive the refreshed value. Only a
        // failed subject is replaced, because it cannot emit again.
        if (loanAccountSubject == null || loanAccountSubject!!.hasThrowable()) {
            loanAccountSubject = BehaviorSubject.create()
        }
        fetchLoanAccounts()
    }

    fun clearData() {
        loanAccountSubject = null
    }

}
