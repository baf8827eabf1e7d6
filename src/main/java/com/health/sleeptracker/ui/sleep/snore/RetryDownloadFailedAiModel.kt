/*
 * Asks SleepConfigRepository to load the snore model only when deviceId is non-empty, no model
 * entity is stored and sleepCurEntityId is -1L.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

// Loads the snore model again when none has been stored yet
internal suspend fun retryDownloadFailedAiModel() {
    val deviceId = Identities.d.d()
    // A null or empty value ends the retry before any database query.
    if (deviceId.isNullOrEmpty()) return
    val snoreModelEntity = SQLDatabase.getInstance().snoreModelDao().querySnoreModelEntity()
    if (null == snoreModelEntity) {
        if (CacheControl.sleepCurEntityId == -1L) {
            SleepConfigRepository.loadSnoreModel(null, null)
        }
    }
}
