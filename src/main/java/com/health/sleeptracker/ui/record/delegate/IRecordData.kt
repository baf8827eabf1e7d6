package com.health.sleeptracker.ui.record.delegate

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet

/**
 * 录音记录数据提供
 */
interface IRecordData{
    val recyclerView: RecyclerView
    /**
     * Entries are untyped and may be null, so each one must be type-checked.
     */
    val data: List<Any?>
    /**
     * Nullable, so callers must handle its absence.
     */
    val downloadAnimator: IDownloadAnimatorSet?


    fun parseRecord(uri: Uri):SleepRecordData
}
