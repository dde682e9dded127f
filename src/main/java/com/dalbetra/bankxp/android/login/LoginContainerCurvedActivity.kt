/*
 * Sets the container's home key to LOGIN_HOME and its four tab keys, in the order listed.
 */
package com.dalbetra.bankxp.android.login

import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity

class LoginContainerCurvedActivity : FragmentContainerActivity() {
    override val homeKey = "LOGIN_HOME"
    override val tabKeys = listOf("LOGIN_PAYMENT", "LOGIN_SCANTO_PAY", "LOGIN_PRODUCTS", "LOGIN_MORE")
}
