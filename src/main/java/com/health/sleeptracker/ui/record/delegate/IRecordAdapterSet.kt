package com.health.sleeptracker.ui.record.delegate

import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.model.SleepRecordPlayBean

/**
 * A recording list's row binding and playback state, shared by the lists that delegate to
 * [RecordAdapterSetImpl].
 */
interface IRecordAdapterSet {
    fun bind(lifecycleScope: LifecycleCoroutineScope, position: Int, iRecordData: IRecordData)

    fun setRecordUi(holder: BaseViewHolder, bean: SleepRecordPlayBean)

    /** Forgets which row plays (none highlighted), e.g. before its records are deleted. */
    fun resetPlayingPosition() {}
}
