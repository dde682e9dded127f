/*
 * Declares no members; FormData receives an instance.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.scheme_change

class SchemeChangeUc
