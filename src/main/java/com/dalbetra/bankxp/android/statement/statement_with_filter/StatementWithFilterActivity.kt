/*
 * An activity that adds nothing of its own to the BaseActivity it extends.
 */
package com.dalbetra.bankxp.android.statement.statement_with_filter

import com.dalbetra.banksmart.android.core.base.BaseActivity

class StatementWithFilterActivity : BaseActivity()
