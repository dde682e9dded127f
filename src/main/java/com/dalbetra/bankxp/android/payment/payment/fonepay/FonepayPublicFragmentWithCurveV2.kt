package com.dalbetra.bankxp.android.payment.payment.fonepay

import androidx.fragment.app.Fragment

/** The logged-out Fonepay payment screen. */
class FonepayPublicFragmentWithCurveV2 : Fragment()
