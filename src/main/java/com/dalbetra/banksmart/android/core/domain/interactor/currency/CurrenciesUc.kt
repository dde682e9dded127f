/*
 * Defines no members; it is supplied to FormData when that class is built.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.currency

class CurrenciesUc
