/*
 * Keeps the last saved location and address in this instance's memory and replays them as
 * Observables; a later save replaces the earlier value.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.location

import com.dalbetra.banksmart.android.core.domain.model.CurrentAddressModel
import com.dalbetra.banksmart.android.core.domain.model.CurrentLocation
import io.reactivex.Observable

class LocationUc {
    private var location: CurrentLocation? = null
    private var address: CurrentAddressModel? = null

    /**
     * The value is read when the stream is subscribed, not when the getter runs, so a save made in
     * between is seen; if nothing was saved, the stream errors with IllegalStateException.
     */
    val currentLocation: Observable<CurrentLocation>
        get() = Observable.fromCallable { location ?: throw IllegalStateException("No location saved") }

    val currentAddress: Observable<CurrentAddressModel>
        get() = Observable.fromCallable { address ?: throw IllegalStateException("No address saved") }

    fun saveCurrentLocation(latitude: Double, longitude: Double) {
        location = CurrentLocation(latitude, longitude)
    }

    fun saveCurrentAddress(currentAddress: CurrentAddressModel) {
        address = currentAddress
    }
}
