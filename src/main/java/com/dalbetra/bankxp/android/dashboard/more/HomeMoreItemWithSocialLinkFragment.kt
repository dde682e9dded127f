package com.dalbetra.bankxp.android.dashboard.more

import androidx.fragment.app.Fragment

/** The logged-in more screen. */
class HomeMoreItemWithSocialLinkFragment : Fragment()
