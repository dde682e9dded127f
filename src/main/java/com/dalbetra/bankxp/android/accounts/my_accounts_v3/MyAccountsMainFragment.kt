package com.dalbetra.bankxp.android.accounts.my_accounts_v3

import androidx.fragment.app.Fragment

/** The customer's accounts screen. */
class MyAccountsMainFragment : Fragment()
