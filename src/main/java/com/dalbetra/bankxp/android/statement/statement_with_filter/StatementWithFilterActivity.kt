package com.dalbetra.bankxp.android.statement.statement_with_filter

import com.dalbetra.banksmart.android.core.base.BaseActivity

/** The account statement screen. */
class StatementWithFilterActivity : BaseActivity()
