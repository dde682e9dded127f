/*
 * Defines no members; FormData receives it as a parameter.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.fonepaybank

class FonepayBankListUc
