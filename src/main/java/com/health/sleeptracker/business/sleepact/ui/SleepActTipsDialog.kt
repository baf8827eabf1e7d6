/*
 * After a 200 ms delay, shows a prompt dialog with one confirm button whose handler does nothing;
 * if the coroutine is cancelled during the delay, no dialog appears.
 */
package com.health.sleeptracker.business.sleepact.ui

import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import kotlinx.coroutines.delay

internal suspend fun SleepActFragment.showSleepActTipsDialog() {
    delay(200)
    val dialog = CommonTipsDialog(
        getStringRes(R.string.t_prompt),
        getStringRes(R.string.t_game_prompt)
    )
    dialog.setConfirmButton(getStringRes(R.string.t_known)) { }
    dialog.show(requireAppActivity().supportFragmentManager)
}
