/*
 * No state or members; given to FormData when it is built.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.topup

class TopupUc
