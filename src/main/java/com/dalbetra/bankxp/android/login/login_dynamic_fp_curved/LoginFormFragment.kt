/*
 * Runs the log-in form for any layout that supplies two input layouts and a button. A tap checks
 * both inputs, marks each empty one as required, and calls the view model only when both are
 * filled. A successful log-in routes to HOME_ACTIVITY, and a failure opens an error dialog with
 * what the view model sent.
 */
package com.dalbetra.bankxp.android.login.login_dynamic_fp_curved

import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.base.BaseFragment
import com.dalbetra.banksmart.android.core.router.Router
import com.dalbetra.banksmart.android.core.utils.NotificationUtils
import com.dalbetra.banksmart.android.core.vm.login.LoginVm
import org.koin.android.ext.android.inject

abstract class LoginFormFragment<B : ViewBinding> : BaseFragment<B>() {
    private val loginVm: LoginVm by inject()

    abstract val username: TextInputLayout
    abstract val password: TextInputLayout
    abstract val loginButton: Button

    override fun setupEventListeners() {
        loginButton.setOnClickListener {
            // The username is trimmed, so spaces alone count as empty, while the password is kept
            // exactly as typed. A missing EditText makes the assertion throw.
            val user = username.editText!!.text.toString().trim()
            val pass = password.editText!!.text.toString()
            // Both errors are reset on every tap, so a field that is now filled loses its old
            // error.
            username.error = if (user.isEmpty()) getString(R.string.error_required) else null
            password.error = if (pass.isEmpty()) getString(R.string.error_required) else null
            if (user.isNotEmpty() && pass.isNotEmpty()) loginVm.login(user, pass)
        }
    }

    override fun setupObservers() {
        loginVm.loginSuccess.observe(viewLifecycleOwner) { Router.getInstance(requireContext()).route("HOME_ACTIVITY") }
        loginVm.loginFailure.observe(viewLifecycleOwner) { NotificationUtils.errorDialog(requireActivity(), it) }
    }
}
