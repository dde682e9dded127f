package com.dalbetra.bankxp.android.activation

import com.dalbetra.banksmart.android.core.base.BaseActivity

/** The forgot password screen. */
class ForgotPasswordSMSValidationUsernameActivity : BaseActivity()
