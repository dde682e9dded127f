/*
 * Memberless; one is passed to FormData's constructor.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.send_money_data

class SendMoneyDataUc
