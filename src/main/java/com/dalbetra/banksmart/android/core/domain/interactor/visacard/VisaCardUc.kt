/*
 * Interactor with no members; one of FormData's constructor arguments.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.visacard

class VisaCardUc
