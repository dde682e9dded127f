/*
 * Sets a view's margins from values given in dp.
 */
package com.dalbetra.banksmart.android.core.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Margins in dp. */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val density = view.resources.displayMetrics.density
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Each value is multiplied by density and truncated, so 8 dp at density 2.75 gives 22
            // px.
            it.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
            // Views whose layout params carry no margins are left untouched.
            view.layoutParams = it
        }
    }
}
