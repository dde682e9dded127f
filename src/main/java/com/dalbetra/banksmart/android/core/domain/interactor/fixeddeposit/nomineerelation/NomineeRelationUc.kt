/*
 * No members; FixedDepositFormData takes an instance among its constructor arguments.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.nomineerelation

class NomineeRelationUc
