/*
 * Exposes SleepRecordAssemblyView through IRecordData: its second RecyclerView, its adapter as
 * both download animator and data list, and a lookup of recordings by URI.
 */
package com.health.sleeptracker.ui.main.report.view

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.record.delegate.IRecordData
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet

internal class ReportRecordData(private val view: SleepRecordAssemblyView) : IRecordData {

    override fun parseRecord(uri: Uri): SleepRecordData? {
        val sleepId = view.sleepId
        val cache = view.recordCache
        val localSleepRecordDataByDB = cache[sleepId] ?: return null
        // Scans the cached groups for the current sleepId in iteration order and returns the first
        // record whose play URI matches as a string; null when the sleep is not cached or nothing
        // matches.
        localSleepRecordDataByDB.forEach { (data, records) ->
            records.firstOrNull { e -> e.recordPlayBean?.uri?.toString() == uri.toString() }?.apply {
                return this
            }
        }
        return null
    }

    override fun getRecyclerView(): RecyclerView {
        return view.binding.secondRecycler
    }

    override fun getDownloadAnimator(): IDownloadAnimatorSet {
        return view.rvAdatper
    }

    override fun getData(): MutableList<SleepRecordData> {
        return view.rvAdatper.data
    }

}
