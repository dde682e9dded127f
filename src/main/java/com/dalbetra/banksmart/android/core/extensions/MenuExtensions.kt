/*
 * Helpers that put a menu's icon on an ImageView and tint it; tintWithActionColor is a ready tint
 * block for tintMenuCompat, which runs it only when the icon doesn't start with http.
 */
package com.dalbetra.banksmart.android.core.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.domain.model.Menu

fun ImageView.loadMenu(menu: Menu) {
    // getIdentifier returns 0 for an unknown name, which falls back to ic_menu.
    val id = resources.getIdentifier(menu.icon, "drawable", context.packageName)
    setImageResource(if (id != 0) id else R.drawable.ic_menu)
}

fun ImageView.tintMenuCompat(menu: Menu, tint: ImageView.() -> Unit) {
    if (!menu.icon.startsWith("http")) tint()
}

fun ImageView.tintWithActionColor() {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.action_color)))
}
