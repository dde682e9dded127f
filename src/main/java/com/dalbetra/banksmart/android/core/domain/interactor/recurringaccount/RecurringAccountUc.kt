/*
 * Memberless interactor; FormData's constructor takes one.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.recurringaccount

class RecurringAccountUc
