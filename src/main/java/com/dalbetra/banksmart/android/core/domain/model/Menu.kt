/*
 * One menu entry; loadMenu looks up icon as a drawable name, and tintMenuCompat skips icons that
 * start with http.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class Menu(
    val code: String = "",
    val name: String = "",
    val description: String = "",
    val icon: String = "",
    val groupCode: String = ""
)
