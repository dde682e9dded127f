/*
 * Sets the container's home key to NON_ACCOUNT_MORE and keeps the inherited tab keys.
 */
package com.dalbetra.bankxp.android.dashboard.mobileregistereduser

import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity

class MobileRegisteredProfileActivity : FragmentContainerActivity() {
    override val homeKey = "NON_ACCOUNT_MORE"
}
