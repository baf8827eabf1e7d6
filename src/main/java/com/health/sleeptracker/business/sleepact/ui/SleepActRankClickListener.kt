/*
 * Opens SleepActWillRewardDialog for the tapped rank row of SleepActFragment, passing the
 * fragment's rank key and start time as read at click time.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.business.sleepact.viewmodel.SleepActViewModel

/**
 * Opens the reward dialog for a clicked rank item of [SleepActFragment].
 */
class SleepActRankClickListener(
    @JvmField val fragment: SleepActFragment,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item is cast to RankMulti, and rows whose rankInfo is null ignore the
        // click.
        val rankInfo = adapter.data[position] as SleepActViewModel.RankMulti
        rankInfo.rankInfo?.let {
            SleepActWillRewardDialog(
                it,
                fragment.lastRankKey,
                fragment.startTimeMillis,
            ).showIfNotAdded(fragment.parentFragmentManager)
        }
    }
}
