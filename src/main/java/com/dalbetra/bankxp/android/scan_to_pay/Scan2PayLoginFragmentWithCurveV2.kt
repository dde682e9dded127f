/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.scan_to_pay

import androidx.fragment.app.Fragment

class Scan2PayLoginFragmentWithCurveV2 : Fragment()
