package com.dalbetra.bankxp.android.dashboard.mobileregistereduser

import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity

/** The home of a customer registered by mobile number, without accounts. */
class MobileRegisteredProfileActivity : FragmentContainerActivity() {
    override val homeKey = "NON_ACCOUNT_MORE"
}
