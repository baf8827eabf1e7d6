package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.cache.CacheControl
import java.util.Calendar

/**
 * Settings pickers shown from guide screens.
 */
object SettingDialogManager {

    /** Bedtime and wake-up (hour, minute) of each sleep template, all about 8.5 hours apart. */
    private val templates = listOf(
        intArrayOf(22, 0, 6, 30),
        intArrayOf(22, 30, 7, 0),
        intArrayOf(23, 0, 7, 30),
        intArrayOf(23, 30, 8, 0)
    )

    private fun label(t: IntArray) = String.format("%02d:%02d - %02d:%02d", t[0], t[1], t[2], t[3])

    private fun timeOf(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Lets the user pick a sleep template; the chosen one sets the going-to-bed and wake-up alarm
     * times, then [onApplied] runs (with no saved state) so the caller can refresh.
     */
    fun showSleepTemplateDialogWithTemplateList(activity: FragmentActivity, onApplied: (Bundle?) -> Unit) {
        val items = ArrayList(templates.map { label(it) })
        TextPickerDialog(1, items) { index ->
            val t = templates.getOrNull(index) ?: return@TextPickerDialog null
            CacheControl.sleepAlarmTime = timeOf(t[0], t[1])
            CacheControl.wakeupAlarmTime = timeOf(t[2], t[3])
            onApplied(null)
            null
        }.show(activity.supportFragmentManager, "SleepTemplateDialog")
    }
}
