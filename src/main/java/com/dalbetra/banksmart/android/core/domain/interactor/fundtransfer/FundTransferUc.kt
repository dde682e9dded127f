/*
 * Holds no members; an instance goes into FormData's constructor.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.fundtransfer

class FundTransferUc
