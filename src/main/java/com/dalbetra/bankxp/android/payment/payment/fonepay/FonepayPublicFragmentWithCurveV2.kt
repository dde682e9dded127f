/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.payment.payment.fonepay

import androidx.fragment.app.Fragment

class FonepayPublicFragmentWithCurveV2 : Fragment()
