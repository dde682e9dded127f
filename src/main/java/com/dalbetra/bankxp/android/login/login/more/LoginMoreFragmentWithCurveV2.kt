package com.dalbetra.bankxp.android.login.login.more

import androidx.fragment.app.Fragment

/** The logged-out more screen. */
class LoginMoreFragmentWithCurveV2 : Fragment()
