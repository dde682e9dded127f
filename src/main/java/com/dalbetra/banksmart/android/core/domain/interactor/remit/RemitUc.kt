/*
 * Holds nothing; supplied as a FormData constructor argument.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.remit

class RemitUc
