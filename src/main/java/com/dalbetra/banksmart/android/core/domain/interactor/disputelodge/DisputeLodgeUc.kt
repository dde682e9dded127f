/*
 * Has no members; one is passed when FormData is constructed.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.disputelodge

class DisputeLodgeUc
