/*
 * Customer calls: login, payable accounts, cards and card menus. payableAccounts and cards share
 * the MyAccounts reply type, which is read for accounts and for cards respectively.
 */
package com.dalbetra.banksmart.android.core.domain.repository

import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.domain.model.MenuApi
import com.dalbetra.banksmart.android.core.domain.model.MyAccounts
import io.reactivex.Observable

interface CustomerRepo {
    fun login(username: String, password: String): Observable<LoginApi>
    fun payableAccounts(): Observable<MyAccounts>
    fun cards(): Observable<MyAccounts>
    fun cardMenus(cardType: String): Observable<MenuApi>
}
