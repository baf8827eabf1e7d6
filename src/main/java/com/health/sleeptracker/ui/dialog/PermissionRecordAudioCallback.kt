/*
 * Handles the RECORD_AUDIO request from PermissionDialog. A grant refreshes the dialog's toggles.
 * A permanent denial opens the system permission page. A plain denial does nothing beyond the
 * default.
 */
package com.health.sleeptracker.ui.dialog

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class PermissionRecordAudioCallback(private val dialog: PermissionDialog) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        with(dialog) {
            if (doNotAskAgain) {
                // The dialog must still be attached to an activity here, and the user's return is
                // picked up by the dialog's onResume.
                XXPermissions.startPermissionActivity(requireActivity(), listOf(Permission.RECORD_AUDIO))
            }
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        dialog.refreshState()
    }
}
