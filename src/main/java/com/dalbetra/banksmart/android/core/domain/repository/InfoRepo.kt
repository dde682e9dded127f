/*
 * Lookup calls for reference data: branches, complain categories, menus for a group code, and
 * deposit tenures. BranchesUc, ComplainUc, MenuUc and TenureUc unwrap these replies.
 */
package com.dalbetra.banksmart.android.core.domain.repository

import com.dalbetra.banksmart.android.core.domain.model.BranchesApi
import com.dalbetra.banksmart.android.core.domain.model.ComplainCategoriesApi
import com.dalbetra.banksmart.android.core.domain.model.MenuApi
import com.dalbetra.banksmart.android.core.domain.model.TenureApi
import io.reactivex.Observable

interface InfoRepo {
    fun branches(): Observable<BranchesApi>
    fun complainCategories(): Observable<ComplainCategoriesApi>
    fun menus(groupCode: String): Observable<MenuApi>
    fun tenures(): Observable<TenureApi>
}
