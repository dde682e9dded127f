package com.dalbetra.bankxp.android.activation.recovery

import androidx.fragment.app.Fragment

/** The account recovery screen. */
class AccountRecoveryFragmentVA : Fragment()
