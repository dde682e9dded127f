/*
 * Starts the screen registered for a code, and can put that routing off until the location
 * permission is answered. The code waiting for the answer lives in the companion, so the new
 * Router that onPermissionResult builds can still route it. The activity that gets the permission
 * result must pass it to onPermissionResult for the route to happen.
 */
package com.dalbetra.banksmart.android.core.router

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.dalbetra.banksmart.android.appcore.BaseApplication
import com.dalbetra.banksmart.android.core.base.FragmentContainerActivity
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity

/**
 * Opens a code's screen: its registered activity, else its registered fragment in a host screen, else
 * the generic form for that code. The bundle goes along as extras.
 */
class Router private constructor(private val context: Context, private val bundle: Bundle?) {

    fun route(code: String) {
        val app = context.applicationContext as BaseApplication
        val activity = app.activities[code]
        val intent = when {
            // A code registered to GenericFormActivity itself falls to the last branch, so it
            // still gets the formCode extra the form reads.
            activity != null && activity != GenericFormActivity::class.java -> Intent(context, activity)
            app.fragments[code] != null -> Intent(context, FragmentContainerActivity::class.java).putExtra(FragmentContainerActivity.HOME, code)
            else -> Intent(context, GenericFormActivity::class.java).putExtra("formCode", code)
        }
        // Extras are added after the routing extra, so a bundle key of the same name overrides it.
        bundle?.let { intent.putExtras(it) }
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Asks for the location permission; the code is routed once it is granted. */
    fun openRequestLocationPermission(code: String) {
        // Stored before the request so the result can route it; a second call before the answer
        // replaces the first code.
        pendingCode = code
        // The context is cast here, so this needs a Router built with an Activity.
        ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
    }

    companion object {
        const val LOCATION_REQUEST = 7001
        /**
         * Shared by every instance, because the answer is handled by a different Router than the
         * one that asked.
         */
        private var pendingCode: String? = null

        fun getInstance(context: Context, bundle: Bundle? = null) = Router(context, bundle)

        fun onPermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
            val code = pendingCode
            // Other request codes, and answers with nothing pending, are ignored and leave the
            // pending code in place.
            if (requestCode != LOCATION_REQUEST || code == null) return
            pendingCode = null
            // An empty grant array, as on a cancelled request, counts as denied; the pending code
            // is cleared either way.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) getInstance(activity).route(code)
        }
    }
}
