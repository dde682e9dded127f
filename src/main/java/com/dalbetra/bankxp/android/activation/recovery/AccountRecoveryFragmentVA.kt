/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.activation.recovery

import androidx.fragment.app.Fragment

class AccountRecoveryFragmentVA : Fragment()
