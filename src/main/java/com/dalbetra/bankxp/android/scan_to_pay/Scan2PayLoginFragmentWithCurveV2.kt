package com.dalbetra.bankxp.android.scan_to_pay

import androidx.fragment.app.Fragment

/** The logged-out scan to pay screen. */
class Scan2PayLoginFragmentWithCurveV2 : Fragment()
