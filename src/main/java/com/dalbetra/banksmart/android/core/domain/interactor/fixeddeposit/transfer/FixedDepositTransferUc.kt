/*
 * Memberless; FixedDepositFormData receives one when constructed.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.transfer

class FixedDepositTransferUc
