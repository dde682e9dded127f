/*
 * Fetches menus for each group code and gathers them in one map.
 */
package com.dalbetra.banksmart.android.core.vm.menu

import androidx.lifecycle.MutableLiveData
import com.dalbetra.banksmart.android.core.domain.interactor.menu.MenuUc
import com.dalbetra.banksmart.android.core.domain.model.Menu
import com.dalbetra.banksmart.android.core.vm.BaseVm

class MenuVm(private val menuUc: MenuUc) : BaseVm() {
    /** The menus fetched so far, by group code. */
    val groupedMenus = MutableLiveData<Map<String, List<Menu>>>()

    fun getMenuByGroupName(groupCode: String) {
        // Each result is added to a copy of the current map, so a refetched group replaces its old
        // list and other groups stay.
        menuUc.getMenus(groupCode).launch { groupedMenus.value = groupedMenus.value.orEmpty() + (groupCode to it) }
    }
}
