/*
 * Latitude and longitude as doubles; LocationUc builds one on each save.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class CurrentLocation(val latitude: Double = 0.0, val longitude: Double = 0.0)
