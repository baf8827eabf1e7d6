/*
 * Runs a two-step flow for a sleep record that already has tags. An instance in mode 1 opens
 * SleepTagBottomDialog with the cids of currentTags. It hands the dialog a mode 0 twin that holds
 * the same state. When the selection comes back, the twin compares it with currentTags by cid and
 * returns if they match. Otherwise it launches attachRecordTags on ioScope with the record id,
 * view, lifecycle owner, new tags, result ref and reEdit flag.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.ui.basers.ioScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Opens [SleepTagBottomDialog] for a record that already has tags (mode 1) and saves a changed selection (mode 0).
 */
class SleepTagRecordAttachHandler : (Any?) -> Unit {
    val mode: Int
    val recordView: SleepTagRecordView
    /**
     * Tags the record had when the flow started; they supply the dialog's ids and are the baseline
     * for detecting an unchanged selection.
     */
    val currentTags: List<SleepNewTagEntity>
    val resultRef: Ref.ObjectRef<*>
    val lifecycleOwner: LifecycleOwner
    val recordId: Long
    val reEdit: Boolean

    /**
     * Both constructors take the same parameters in different orders: recordView first gives mode
     * 0, currentTags first gives mode 1.
     */
    constructor(
        recordView: SleepTagRecordView,
        currentTags: List<SleepNewTagEntity>,
        resultRef: Ref.ObjectRef<*>,
        lifecycleOwner: LifecycleOwner,
        recordId: Long,
        reEdit: Boolean
    ) {
        mode = 0
        this.recordView = recordView
        this.currentTags = currentTags
        this.resultRef = resultRef
        this.lifecycleOwner = lifecycleOwner
        this.recordId = recordId
        this.reEdit = reEdit
    }

    constructor(
        currentTags: List<SleepNewTagEntity>,
        recordView: SleepTagRecordView,
        resultRef: Ref.ObjectRef<*>,
        lifecycleOwner: LifecycleOwner,
        recordId: Long,
        reEdit: Boolean
    ) {
        mode = 1
        this.currentTags = currentTags
        this.recordView = recordView
        this.resultRef = resultRef
        this.lifecycleOwner = lifecycleOwner
        this.recordId = recordId
        this.reEdit = reEdit
    }

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // This cast does not accept null, so a null argument throws. An empty list passes
                // the comparison whenever the record had tags and is saved, which clears them.
                val tags = o as List<SleepNewTagEntity>
                // Nothing to save when the selection has the same tags as before
                if (tags.size == currentTags.size && tags.all { result ->
                        currentTags.any {
                            // Tags are compared by cid only and order is ignored. For example, old
                            // [1,2] and new [2,1] return early, while new [1,3] is saved.
                            // Duplicate cids count once per match, so old [1,2] and new [1,1] also
                            // return early.
                            result.cid == it.cid
                        }
                    }
                ) {
                    return
                }
                ioScope.launch {
                    attachRecordTags(
                        recordId,
                        lifecycleOwner,
                        recordView,
                        tags,
                        resultRef,
                        reEdit
                    )
                }
            }

            else -> {
                // This flow does not check the record id, unlike the no-tag flow. It only requires
                // an AppCompatActivity on top to provide the fragment manager.
                if (CtxActivityManger.topActivity != null &&
                    (CtxActivityManger.topActivity is AppCompatActivity)
                ) {
                    // Collects the cids of currentTags in order as the dialog's second argument,
                    // where the no-tag flow passes null.
                    val tagIds = ArrayList<Long>()
                    for (sleepTag in currentTags) {
                        tagIds.add(sleepTag.cid)
                    }
                    SleepTagBottomDialog(
                        true,
                        tagIds,
                        null,
                        SleepTagRecordAttachHandler(
                            recordView,
                            currentTags,
                            resultRef,
                            lifecycleOwner,
                            recordId,
                            reEdit
                        )
                    ).show(
                        (CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager,
                        "SleepTagBottomDialog"
                    )
                }
            }
        }
    }
}
