/*
 * An activity that adds nothing of its own to the BaseActivity it extends.
 */
package com.dalbetra.bankxp.android.activation

import com.dalbetra.banksmart.android.core.base.BaseActivity

class ForgotPasswordSMSValidationUsernameActivity : BaseActivity()
