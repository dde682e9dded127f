package com.dalbetra.bankxp.android.activation.termsandcondition

import androidx.fragment.app.Fragment

/** The activation terms and conditions screen. */
class ActivationTermsAndConditionFragment : Fragment()
