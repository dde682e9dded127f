/*
 * Reshapes InfoRepo's complain-categories reply into a code-to-name map, and exposes the statement
 * default option on its own.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.complain

import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import io.reactivex.Observable

class ComplainUc(private val infoRepo: InfoRepo) {
    /**
     * Each read calls complainCategories() again; if a code repeats, associate keeps the later
     * name.
     */
    val complainCategories: Observable<Map<String, String>>
        get() = infoRepo.complainCategories().map { api -> api.categories.associate { it.code to it.name } }

    fun getStatementComplainDefaultOption(): Observable<String> =
        infoRepo.complainCategories().map { it.statementDefaultOption }
}
