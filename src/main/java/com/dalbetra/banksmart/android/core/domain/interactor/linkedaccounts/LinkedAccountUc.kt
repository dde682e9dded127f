/*
 * Carries no state; FormData receives one as a parameter.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.linkedaccounts

class LinkedAccountUc
