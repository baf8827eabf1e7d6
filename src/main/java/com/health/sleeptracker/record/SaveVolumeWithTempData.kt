/*
 * Writes the service's collected volume samples through saveVolumes2Db.
 */
package com.health.sleeptracker.record

/**
 * plus:声音大小
 **/
internal suspend fun saveVolumeWithTempData(
    service: SleepRecordService
) {
    service.saveVolumes2Db()
}
