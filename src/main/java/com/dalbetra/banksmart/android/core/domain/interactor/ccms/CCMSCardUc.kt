/*
 * Memberless interactor type; FormData receives an instance when it is built.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.ccms

class CCMSCardUc
