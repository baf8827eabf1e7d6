/*
 * Starts a night's record on ioScope: it inserts a new SleepEntity at the current time, stores its
 * id in CacheControl and MMKV, then starts SleepRecordManager for that id and invokes the Sleep
 * plan task.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanTaskType
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import kotlinx.coroutines.launch

internal fun SleepMonitorController.recordStart(

) {
    ioScope.launch {
        // The first returned id is used; an empty result gives -1, which recordSleepClassifyEvent
        // treats as no night.
        val entityId = SQLDatabase.getInstance().sleepDao().insetSleepEntityWithLimit(
            SleepEntity(
                System.currentTimeMillis(),
                0,
                true
            )
        ).firstOrNull() ?: -1L

        CacheControl.sleepCurEntityId = entityId
        MMKVUtils.putLongAsync(entityId, "sleep_cur_entity_id", false)

        SQLDatabase.getInstance().sleepDao().setUnDetectStartEvent()

        SleepRecordManager.startWithSleepMonitor(entityId)

        PlanRepository.invokeTask(PlanTaskType.Sleep, null)
    }
}
