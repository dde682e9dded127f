/*
 * Holds the app Resources; reading them before assignment throws.
 */
package com.dalbetra.banksmart.android.core.utils

import android.content.res.Resources

object AppResources {
    lateinit var resources: Resources
}
