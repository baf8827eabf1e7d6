/*
 * Reloads the AI snore labels: when Identities.d.d() yields null or empty, or label rows are
 * already stored, it calls loadAiLabel with an empty callback; otherwise it calls
 * loadAiLabelWithDownFile.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.SQLDatabase
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

class RetryAiLabelDownloadAction {
    suspend operator fun invoke() {
        val userId = Identities.d.d()
        if (userId.isNullOrEmpty()) {
            SleepConfigRepository.loadAiLabel { }
            return
        }
        val entities =
            SQLDatabase.getInstance().snoreLabelDao().querySnoreLabelEntities()
        if (entities.isNullOrEmpty()) SleepConfigRepository.loadAiLabelWithDownFile()
        else SleepConfigRepository.loadAiLabel { }
    }
}
