/*
 * Shows error and success dialogs that have a single OK button.
 */
package com.dalbetra.banksmart.android.core.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dalbetra.banksmart.android.core.R

object NotificationUtils {
    @JvmStatic
    fun errorDialog(activity: Activity, message: String) {
        AlertDialog.Builder(activity).setTitle(R.string.label_error).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun successDialogActivityFinish(activity: Activity, message: String) {
        // Back and outside taps cannot dismiss this dialog, so OK, which finishes the activity, is
        // the only way out.
        AlertDialog.Builder(activity).setTitle(R.string.label_success).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }.show()
    }
}
