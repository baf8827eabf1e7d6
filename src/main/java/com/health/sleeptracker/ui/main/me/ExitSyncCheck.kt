package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.dialog.ExitSyncHintDialog

class ExitSyncCheck(
    private val fragment: MeBaseFragment
) {
    fun run() {
        val sleepCount = SQLDatabase
            .getInstance()
            .sleepDao().countUnSynced()

        val measureCount = SQLDatabase
            .getInstance()
            .measureDao().countUnSynced()

        val beehiveCount = SQLDatabase
            .getInstance()
            .beehiveDao().countUnSynced()

        // Any unsynced sleep, measure or beehive record shows the warning dialog; sign-out
        // proceeds directly only when all three counts are zero.
        if (sleepCount > 0 || measureCount > 0 || beehiveCount > 0) {
            ExitSyncHintDialog(
                MeFragmentActionHandler(fragment, 3),
                MeFragmentActionHandler(fragment, 4)
            ).show(
                fragment.parentFragmentManager,
                "ExitSyncHintDialog"
            )
        } else {
            fragment.signOut2()
        }
    }
}
