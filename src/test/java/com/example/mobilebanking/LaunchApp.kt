/*
 * Starts the login launcher activity in a test and prints its visible view tree, so the first
 * screen can be seen without a device. show walks the tree depth first, indenting two spaces per
 * level. Each view is labelled with its non-empty text or, for a TextInputLayout, its hint.
 */
package com.example.mobilebanking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalbetra.bankxp.android.login.LoginContainerCurvedActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.robolectric.Robolectric

/** The README's start command: the app as Android starts it, against the stand-in; prints what the launcher shows. */
class LaunchApp : BankTest() {
    private fun show(view: View, depth: Int) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // A TextView with empty text gets no label, because the hint fallback only applies to
        // TextInputLayout.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: (view as? TextInputLayout)?.hint
        println("  ".repeat(depth) + view.javaClass.simpleName + (text?.let { " \"$it\"" } ?: ""))
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { show(group.getChildAt(it), depth + 1) } }
    }

    @Test
    fun launch() {
        val launcher = Robolectric.buildActivity(LoginContainerCurvedActivity::class.java).setup().get()
        // Drains the looper so fragments added after setup appear in the printed tree.
        idle()
        println("${launcher.application.javaClass.simpleName} started; the launcher ${launcher.javaClass.simpleName} shows:")
        show(launcher.findViewById(android.R.id.content), 1)
    }
}
