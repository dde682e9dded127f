package com.dalbetra.banksmart.android.core.domain.interactor.mobileibftbanks

/**
 * Interactor with nothing in it; FormData takes one as an argument.
 */
class MobileIBFTBankUc
