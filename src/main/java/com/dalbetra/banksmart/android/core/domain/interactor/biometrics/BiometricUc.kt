/*
 * Declares no members; an instance is one of FormData's constructor arguments.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.biometrics

class BiometricUc
