/*
 * Tabs are added before the listener is attached, so selecting the home tab at start does not call
 * show. On first creation the home fragment is shown directly. After a recreation, the fragment
 * the fragment manager restored stays in place.
 */
package com.dalbetra.banksmart.android.core.base

import android.os.Bundle
import android.view.View
import com.dalbetra.banksmart.android.appcore.BaseApplication
import com.dalbetra.banksmart.android.core.R
import com.google.android.material.tabs.TabLayout

/**
 * Shows the fragment registered for [homeKey], with a tab for it and for each of [tabKeys]; a tab shows
 * its key's fragment. The intent's extras become the fragments' arguments.
 */
open class FragmentContainerActivity : BaseActivity() {
    open val homeKey: String
        get() = intent.getStringExtra(HOME).orEmpty()
    open val tabKeys: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val tabs = findViewById<TabLayout>(R.id.containerTabs)
        // The home tab is still added even when its tab bar is hidden.
        if (tabKeys.isEmpty()) tabs.visibility = View.GONE
        (listOf(homeKey) + tabKeys).forEach {
            // Looks for a string resource named tab_ plus the key. getIdentifier returns 0 when
            // there is none, and then the key itself becomes the label.
            val label = resources.getIdentifier("tab_$it", "string", packageName)
            tabs.addTab(tabs.newTab().setTag(it).setText(if (label != 0) getString(label) else it), it == homeKey)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) show(homeKey)
    }

    fun show(key: String) {
        // A key with no registered fragment does nothing. newInstance needs a public no-argument
        // constructor.
        val fragment = (application as BaseApplication).fragments[key]?.newInstance() ?: return
        fragment.arguments = intent.extras
        // The key becomes the transaction tag, and replace removes whatever fragment the container
        // held.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, key).commit()
    }

    companion object {
        const val HOME = "fragmentCode"
    }
}
