package com.health.sleeptracker.record

import android.app.Service
import android.net.Uri
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.logDebugWithTag
import java.io.File

class SleepRecordService : Service() {

    /**
     * Runs one volume query per kept file, so the cost grows with the number of stored recordings.
     */
    suspend fun showDbData() {
        logDebugWithTag("******************************数据库中的文件**********************************", TAG)
        val time = System.currentTimeMillis()
        val file = SQLDatabase.getInstance().sleepSoundDao().getSleepSoundFile();
        var isNeedUpload = false
        // Records whose file is missing or zero-length are dropped before any volume lookup.
        val mList = file?.filter {
            val file = File(it.filePath ?: "")
            file.exists() && file.length() > 0
        }?.mapNotNull {
            // Becomes true once any kept record is not yet uploaded, and is never reset.
            if (!isNeedUpload && !it.isUpload()) {
                isNeedUpload = true
            }
            val volumeList = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(it.id ?: 0)
            // Start and end come from the first and last volume entries; with fewer than two
            // entries both stay 0.
            val startTimeT = if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                volumeList.firstOrNull()?.time ?: 0L
            } else {
                0L
            }
            val endTimeT = if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                volumeList.lastOrNull()?.time ?: 0L
            } else {
                0L
            }
            // End must be after start, so records with fewer than two volume entries are dropped
            // by mapNotNull, and volumeList is non-null here.
            val snoreBean = if (endTimeT > startTimeT) {
                SleepRecordData(
                    BaseDataAdapter.DataType.DATA, SleepRecordPlayBean(
                        startTimeT,
                        endTimeT,
                        0,
                        file =  Uri.fromFile(File(it.filePath ?: "")),
                        false,
                        fileEntity = it,
                        volumeList = volumeList!!,
                        -1L
                    )
                )
            } else null
            snoreBean
        }?.groupBy {
            it.recordPlayBean?.fileEntity?.snoreType
        }
        mList?.forEach { (t, u) ->
            val size = u.size
            logDebugWithTag("Tflite>>>>>>type>>>$t>>>snoreType size>>>$size", TAG)
            u.forEach {
                it.recordPlayBean!!.let {
                    val formatTimeS = DateFormatUtil.formatTimeSeconds(it.startTime)
                    val formatTimeE = DateFormatUtil.formatTimeSeconds(it.endTime)
                    val spanTime = it.fileEntity?.snoreType
                    val endTime = it.endTime
                    val startTime = it.startTime
                    val score = it.fileEntity?.snoreScore ?: 0f
                    if (endTime > startTime) {
                        val size_ = it.volumeList?.size
                    }

                }
            }
        }
        // Elapsed milliseconds since the start of this method.
        logDebugWithTag("******************************数据库中的文件>>>时间>>>${System.currentTimeMillis() - time}**********************************", TAG)
    }

    companion object {


        private val TAG = "sleeptag"

    }
}
