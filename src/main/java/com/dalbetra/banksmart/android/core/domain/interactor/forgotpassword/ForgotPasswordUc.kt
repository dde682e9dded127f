/*
 * No state or members; FormData takes one at construction.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.forgotpassword

class ForgotPasswordUc
