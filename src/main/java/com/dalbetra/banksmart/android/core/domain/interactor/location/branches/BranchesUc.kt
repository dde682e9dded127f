/*
 * Unwraps InfoRepo's branches reply to its list of branches, dropping isSuccess and the wrapper;
 * each read calls branches() again.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.location.branches

import com.dalbetra.banksmart.android.core.domain.model.BranchDetail
import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import io.reactivex.Observable

class BranchesUc(private val infoRepo: InfoRepo) {
    val publicBranches: Observable<List<BranchDetail>>
        get() = infoRepo.branches().map { it.branches }
}
