/*
 * Memberless interactor; FormData takes it as a constructor argument.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.initialdata

class InitialDataUc
