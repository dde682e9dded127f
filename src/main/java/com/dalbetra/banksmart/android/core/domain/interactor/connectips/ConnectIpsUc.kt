/*
 * Holds nothing; FormData lists it among its constructor parameters.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.connectips

class ConnectIpsUc
