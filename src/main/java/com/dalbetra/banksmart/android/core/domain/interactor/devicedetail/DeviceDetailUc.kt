/*
 * Carries no members; FormData accepts an instance as a parameter.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.devicedetail

class DeviceDetailUc
