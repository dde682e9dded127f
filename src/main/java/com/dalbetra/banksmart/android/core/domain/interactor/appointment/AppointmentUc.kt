/*
 * Interactor with no members or state; FormData takes one as a constructor argument.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.appointment

class AppointmentUc
