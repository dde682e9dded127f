/*
 * Declares no members; handed to FormData on construction.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.passwordpolicy

class PasswordPolicyUc
