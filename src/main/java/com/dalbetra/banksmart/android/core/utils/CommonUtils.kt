/*
 * Turns a location into address parts and loads a remote image into a text input's start icon.
 */
package com.dalbetra.banksmart.android.core.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import com.google.android.material.textfield.TextInputLayout
import com.dalbetra.banksmart.android.core.domain.model.CurrentAddressModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

object CommonUtils {
    fun fetchCurrentAddress(context: Context, latitude: Double, longitude: Double): CurrentAddressModel {
        // Asks for at most one result; a null or empty list gives the default CurrentAddressModel.
        val address = Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            ?: return CurrentAddressModel()
        // Parts the geocoder leaves null become empty strings.
        return CurrentAddressModel(address.countryName.orEmpty(), address.locality.orEmpty(), address.thoroughfare.orEmpty())
    }

    fun loadTextInputStartIcon(context: Context, url: String, textInputLayout: TextInputLayout) {
        // The download and decode run on the io scheduler and only the icon assignment on the main
        // thread; a failure is logged and leaves the icon unchanged.
        Observable.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ textInputLayout.startIconDrawable = BitmapDrawable(context.resources, it) }, Logger::error)
    }
}
