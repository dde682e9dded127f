/*
 * A fragment that adds no behaviour of its own to the platform Fragment.
 */
package com.dalbetra.bankxp.android.accounts.my_accounts_v3

import androidx.fragment.app.Fragment

class MyAccountsMainFragment : Fragment()
