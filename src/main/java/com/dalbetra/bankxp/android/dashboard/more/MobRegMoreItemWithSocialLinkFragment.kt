/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.dashboard.more

import androidx.fragment.app.Fragment

class MobRegMoreItemWithSocialLinkFragment : Fragment()
