/*
 * Interactor without members; passed into FormData when built.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.scan2pay

class NepsQRUc
