/*
 * Waits 300 ms, then checks a stored boolean flag. When the flag is unset, it records the flag and
 * opens a bottom tips dialog whose confirm button only dismisses it.
 */
package com.health.sleeptracker.ui.glucose

import com.health.sleeptracker.R
import com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.delay

// Shows the glucose tips dialog once, the first time the screen starts.
internal suspend fun GlucoseAddActivity.showGlucoseTipsOnStart() {
    delay(300L)
    if (!MMKVUtils.getBooleanOrDefault("key_glucose_desc", 2, false, true)) {
        // The flag is stored before the dialog is shown, so later starts skip the dialog however
        // this one is closed.
        MMKVUtils.putBoolean("key_glucose_desc", true, true)
        CommonBottomTipsDialog(
            R.drawable.ic_diabetes_bottom_tip,
            getString(R.string.tip_diabetes_title),
            getString(R.string.tip_diabetes_subtitle)
        ).apply {
            setConfirm(this@showGlucoseTipsOnStart.getString(R.string.tip_confirm_button)) {
                this.dismiss()
            }

        }.showIfNotAdded(supportFragmentManager)
    }
}
