/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.activation.termsandcondition

import androidx.fragment.app.Fragment

class ActivationTermsAndConditionFragment : Fragment()
