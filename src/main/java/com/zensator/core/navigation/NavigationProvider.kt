/*
 * Starts GenericFormActivity from the held context, passing the navigator's code, title and url as
 * the extras formCode, title and url.
 */
package com.zensator.core.navigation

import android.content.Context
import android.content.Intent
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity

class NavigationProvider(private val context: Context) {
    fun navigate(navigator: Navigator) {
        context.startActivity(
            Intent(context, GenericFormActivity::class.java)
                .putExtra("formCode", navigator.code)
                .putExtra("title", navigator.title)
                .putExtra("url", navigator.url)
        )
    }
}
