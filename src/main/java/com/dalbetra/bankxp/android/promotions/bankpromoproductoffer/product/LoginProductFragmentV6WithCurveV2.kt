package com.dalbetra.bankxp.android.promotions.bankpromoproductoffer.product

import androidx.fragment.app.Fragment

/** The bank's product offers, shown on the log-in screen. */
class LoginProductFragmentV6WithCurveV2 : Fragment()
