/*
 * Passes an end-of-sound-file notification on by invoking the view's endSoundFileStart callback,
 * if one is set.
 */
package com.health.sleeptracker.ui.main.report.view

internal fun SleepRecordAssemblyView.notifySoundFileEnd() {
    endSoundFileStart?.invoke()
}
