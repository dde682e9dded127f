/*
 * Defines nothing; FormData accepts an instance as a parameter.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.utilitydata

class UtilityDataUc
