/*
 * Fetches the menus for one group code from InfoRepo and returns only the list inside the reply.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.menu

import com.dalbetra.banksmart.android.core.domain.model.Menu
import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import io.reactivex.Observable

class MenuUc(private val infoRepo: InfoRepo) {
    fun getMenus(groupCode: String): Observable<List<Menu>> = infoRepo.menus(groupCode).map { it.menus }
}
