/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.login.login.more

import androidx.fragment.app.Fragment

class LoginMoreFragmentWithCurveV2 : Fragment()
