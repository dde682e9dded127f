package com.dalbetra.banksmart.android.core.utils

import android.content.res.Resources

/** The application's resources, set when the application starts. */
object AppResources {
    lateinit var resources: Resources
}
