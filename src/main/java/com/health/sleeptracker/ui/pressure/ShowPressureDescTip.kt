/*
 * Provides a suspend extension on PressureAddActivity that, after a short pause, reports a display
 * event and shows a bottom tips dialog with an image, a title and explanation text.
 */
package com.health.sleeptracker.ui.pressure

import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.delay

// Shows the blood pressure explanation dialog only once.
internal suspend fun PressureAddActivity.showPressureDescTip() {
    // delay is cancellable, so cancelling the calling coroutine during these 300 ms skips the
    // dialog.
    delay(300)
    // The dialog appears only when the stored flag reads false.
    if (!MMKVUtils.getBooleanOrDefault("key_pressure_desc", needShow = true)) {
        // The flag is written before the dialog is shown, so later calls skip it even if this
        // showing never completes.
        MMKVUtils.putBoolean("key_pressure_desc", true, true)
        EventReport.reportEventToAll("BP_Functional_Show")
        CommonBottomTipsDialog(
            R.mipmap.iv_bg_add_pressure,
            getString(R.string.parameters_explained),
            getString(R.string.pressure_tip)
        ).apply {
            setConfirm(this@showPressureDescTip.getString(R.string.got_it), PressureDispatchAction(2))
        }.showIfNotAdded(supportFragmentManager)
    }
}
