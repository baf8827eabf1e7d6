package com.health.sleeptracker.record

import com.health.sleeptracker.record.bean.SaveFileInDb
import com.ui.basers.ioScope
import kotlinx.coroutines.launch

/** Lets the Java recorder (SleepRecordHelper) hand work to the service's coroutines. */
object RecordServiceBridge {

    /** A recording file was cut: the service stores it (see onFileCreate). */
    @JvmStatic
    fun fileCreated(service: SleepRecordService, saveFile: SaveFileInDb) {
        service.started.set(true)
        ioScope.launch { onFileCreate(service, saveFile) }
    }

    /** Classification failed: the buffered volumes are stored without a clip. */
    @JvmStatic
    fun saveVolumes(service: SleepRecordService) {
        ioScope.launch { saveVolumeWithTempData(service) }
    }
}
