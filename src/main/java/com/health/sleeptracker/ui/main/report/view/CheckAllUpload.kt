/*
 * Tells the callback, on the main thread, whether any recording for the current sleepId exists
 * locally or online, is not yet uploaded, and has at least two volume samples whose last time is
 * later than the first.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查有没的录音是没有上传的，只检查前后第一个
 */
suspend fun SleepRecordAssemblyView.checkAllUpload(callback: DispatchingLambda) {
    val dao = SQLDatabase.getInstance().sleepSoundDao
    val recordFiles = dao.querySleepSoundFileWithSleepId(sleepId,true)
    var upload = false
    run loop@{
        recordFiles?.filter { it.fileExistLocalOrNet() }?.forEach { recordFile ->
            val isUpload = recordFile.isUpload
            //已经上传过的跳过
            if (!isUpload){
                // A recording with a null id is looked up as id 0.
                val volumes = dao.querySleepSoundVolume(recordFile.id ?: 0)
                if (!volumes.isNullOrEmpty() && volumes.size >= 2 && volumes.last().time > volumes.first().time){
                    upload = true
                    // Leaves the loop at the first match, so later recordings are not queried.
                    return@loop
                }
            }
        }
    }
    // The callback also runs when recordFiles is null, and then receives false.
    withContext(Dispatchers.Main) {
        callback.invoke(upload)
    }
}
