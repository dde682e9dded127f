/*
 * Stateless, memberless interactor passed into FormData's constructor.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.credential

class CredentialUc
