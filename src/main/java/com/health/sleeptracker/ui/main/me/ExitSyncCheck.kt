package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.dialog.ExitSyncHintDialog

class ExitSyncCheck(
    private val fragment: MeBaseFragment
) {
    fun run() {
        val database = SQLDatabase.getInstance()
        val sleepCount = database.sleepDao().countSleepUnSynced()

        // Measurements are the blood pressure, blood glucose and heart-rate records this screen
        // syncs.
        val measureCount = database.pressureDao().countUnSynced() +
            database.bloodGlucoseDao().countUnSynced() +
            database.heartRateDao().countUnSynced()

        // Any unsynced sleep or measurement record shows the warning dialog; sign-out proceeds
        // directly only when both counts are zero.
        if (sleepCount > 0 || measureCount > 0) {
            ExitSyncHintDialog(
                { MeFragmentActionHandler(fragment, 3).invoke() },
                { MeFragmentActionHandler(fragment, 4).invoke() }
            ).show(
                fragment.parentFragmentManager,
                "ExitSyncHintDialog"
            )
        } else {
            fragment.signOut2()
        }
    }
}
