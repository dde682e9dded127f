package com.dalbetra.bankxp.android.dashboard.more

import androidx.fragment.app.Fragment

/** The more screen of a customer registered by mobile number. */
class MobRegMoreItemWithSocialLinkFragment : Fragment()
