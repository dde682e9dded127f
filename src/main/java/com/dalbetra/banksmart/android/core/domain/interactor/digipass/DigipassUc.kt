/*
 * Interactor without members, handed to FormData's constructor.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.digipass

class DigipassUc
