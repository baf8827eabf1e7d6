package com.health.sleeptracker.ui.sleep.alarm

import android.view.View
import com.health.sleeptracker.utils.PermissionUtils

/**
 * Clicks of [PermissionFullscreenDialog]: index 0 (close icon) closes it, 1 (the message) opens the
 * system's full-screen-intent setting; the dialog closes itself on return once it is allowed.
 */
class PermissionFullscreenClickHandler(
    private val dialog: PermissionFullscreenDialog,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> dialog.startActivity(PermissionUtils.getFullScreenIntentSettingsIntent(dialog.requireContext()))
        }
    }
}
