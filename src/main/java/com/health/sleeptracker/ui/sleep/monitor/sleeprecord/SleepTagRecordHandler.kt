/*
 * Handles three callbacks for sleep tags by mode. Mode 1 opens SleepTagBottomDialog for one
 * CombineBean of the record list, passing its tag cids, a SleepMonitorEventCallback and a mode 0
 * handler. Mode 0 compares the returned tags with the bean's tags by cid and calls saveRecordTags
 * on ioScope only when they differ. Any other mode reads the add-tag dialog's text field and
 * forwards non-blank text to onTagSelected.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.databinding.DialogAddSleepTagBinding
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.ui.basers.ioScope
import kotlinx.coroutines.launch

/**
 * Callbacks of the record tag list and of [AddSleepTagBottomDialog]; [mode] selects the action.
 */
class SleepTagRecordHandler : (Any?) -> Unit {
    /**
     * The first constructor always sets mode 1, while the general constructor takes any value;
     * every value other than 0 and 1 is the add-dialog confirm action.
     */
    val mode: Int
    /**
     * The meaning depends on mode. In 0 and 1 this is a CombineBean and source is a
     * ListTagAdapter. Otherwise it is an AddSleepTagBottomDialog and source is a
     * DialogAddSleepTagBinding. A mismatched type throws at the casts in invoke.
     */
    val target: Any?
    val source: Any?

    constructor(target: SleepTagRecordListView.CombineBean, source: SleepTagRecordListView.ListTagAdapter) {
        mode = 1
        this.target = target
        this.source = source
    }

    /**
     * Takes source before target, the reverse of the first constructor's order.
     */
    constructor(source: Any?, target: Any?, mode: Int) {
        this.mode = mode
        this.source = source
        this.target = target
    }

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val annotatedTags = o as List<SleepNewTagEntity>
                val listTagInfo = target as SleepTagRecordListView.CombineBean
                val adapter = source as SleepTagRecordListView.ListTagAdapter
                val currentTags = listTagInfo.tags
                // Nothing to save when the selection has the same tags as before
                if (annotatedTags.size == currentTags.size) {
                    // Lists of different sizes skip this check and are always saved. Equal sizes
                    // compare by cid as in SleepTagRecordAttachHandler, so duplicates such as
                    // [1,1] against [1,2] count as unchanged.
                    val sameTags =
                        annotatedTags.all { t -> currentTags.any { t.cid == it.cid } }
                    if (sameTags) {
                        return
                    }
                }
                ioScope.launch {
                    saveRecordTags(
                        annotatedTags,
                        listTagInfo,
                        adapter
                    )
                }
            }

            1 -> {
                if (CtxActivityManger.topActivity == null
                    || CtxActivityManger.topActivity !is AppCompatActivity
                ) {
                    return
                }
                val tagIds = ArrayList<Long>()
                val listTagInfo = target as SleepTagRecordListView.CombineBean
                for (sleepTag in listTagInfo.tags) {
                    tagIds.add(sleepTag.cid)
                }
                // The callback is a mode 0 handler that shares this bean and adapter. It reads
                // listTagInfo.tags when the selection arrives, not when the dialog opens.
                SleepTagBottomDialog(
                    true,
                    tagIds,
                    SleepMonitorEventCallback(3),
                    SleepTagRecordHandler(source, listTagInfo, 0)
                ).show(
                    (CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager,
                    "SleepTagBottomDialog"
                )
            }

            else -> {
                val dialog = target as AddSleepTagBottomDialog
                val binding = source as DialogAddSleepTagBinding
                // The text is trimmed, so whitespace-only input is ignored and the dialog stays
                // open. For example, "  nap " is passed on as "nap", after the dialog has been
                // dismissed.
                val content = binding.tagEditText.text.toString().trim()
                if (content.isNotEmpty()) {
                    dialog.dismiss()
                    dialog.onTagSelected?.invoke(content)
                }
            }
        }
    }
}
