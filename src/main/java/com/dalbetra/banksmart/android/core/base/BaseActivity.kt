/*
 * Base for the app's activities. It applies the application's theme before super.onCreate, so the
 * theme is in place when views are built, and it hands every permission result to Router. The
 * application must be a BaseApplication, or the cast fails when the activity is created.
 */
package com.dalbetra.banksmart.android.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalbetra.banksmart.android.appcore.BaseApplication
import com.dalbetra.banksmart.android.core.router.Router

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme((application as BaseApplication).getThemeRes())
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Router.onPermissionResult(this, requestCode, grantResults)
    }
}
