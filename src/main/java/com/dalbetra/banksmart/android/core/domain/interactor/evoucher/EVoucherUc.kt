/*
 * Declares nothing; FormData's constructor takes an instance of it.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.evoucher

class EVoucherUc
