package com.health.sleeptracker.ui.record.delegate

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet

/**
 * 录音记录数据提供
 */
interface IRecordData{
    fun getRecyclerView(): RecyclerView
    /**
     * The rows shown by the list, in adapter order.
     */
    fun getData(): List<SleepRecordData>
    /**
     * Nullable, so callers must handle its absence.
     */
    fun getDownloadAnimator(): IDownloadAnimatorSet?


    /** The record whose play uri is [uri], or null when none is loaded. */
    fun parseRecord(uri: Uri): SleepRecordData?
}
