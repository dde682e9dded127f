/*
 * No members; FormData is constructed with an instance of it.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.nea

class NeaUc
