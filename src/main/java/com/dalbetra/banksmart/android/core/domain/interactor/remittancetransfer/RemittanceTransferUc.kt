/*
 * No members; FormData takes it among its parameters.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.remittancetransfer

class RemittanceTransferUc
