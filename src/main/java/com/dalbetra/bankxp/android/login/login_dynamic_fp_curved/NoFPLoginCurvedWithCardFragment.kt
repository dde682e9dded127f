/*
 * Gives LoginFormFragment the username, password and button of the layout without fingerprint,
 * read from mBinding on each access, and names that layout.
 */
package com.dalbetra.bankxp.android.login.login_dynamic_fp_curved

import com.dalbetra.banksmart.android.core.R
import com.dalbetra.bankxp.android.login.databinding.FragmentNoFpLoginCurvedWithCardBinding

open class NoFPLoginCurvedWithCardFragment : LoginFormFragment<FragmentNoFpLoginCurvedWithCardBinding>() {
    override val username get() = mBinding.tilUsername
    override val password get() = mBinding.tilPassword
    override val loginButton get() = mBinding.btnLogin

    override fun getLayoutId() = R.layout.fragment_no_fp_login_curved_with_card
}
