/*
 * Sets the container's home key to ACCOUNT_HOME and its tab keys to FRAGMENT_MY_ACCOUNT and
 * ACCOUNT_MORE.
 */
package com.dalbetra.bankxp.android.dashboard.home

import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity

class HomeProfileActivity : FragmentContainerActivity() {
    override val homeKey = "ACCOUNT_HOME"
    override val tabKeys = listOf("FRAGMENT_MY_ACCOUNT", "ACCOUNT_MORE")
}
