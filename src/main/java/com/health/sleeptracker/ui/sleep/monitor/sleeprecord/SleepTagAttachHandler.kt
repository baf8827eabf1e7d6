/*
 * Runs a two-step flow that attaches tags to a sleep record that has none yet. An instance in mode
 * 1 opens SleepTagBottomDialog with no tags preselected. It hands the dialog a second instance in
 * mode 0 that holds the same record id, view, lifecycle owner, result ref and reEdit flag. When
 * that mode 0 instance receives the chosen tag list, it launches attachRecordTags on ioScope with
 * the stored state.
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
 * Opens [SleepTagBottomDialog] for a record without tags (mode 1) and attaches the chosen tags (mode 0).
 */
class SleepTagAttachHandler : (Any?) -> Unit {
    /**
     * Set only by the constructor that runs, to 1 or 0; invoke treats every value other than 0 as
     * the open-dialog action.
     */
    val mode: Int
    val recordId: Long
    val resultRef: Ref.ObjectRef<*>
    val recordView: SleepTagRecordView
    val lifecycleOwner: LifecycleOwner
    val reEdit: Boolean

    /**
     * Both constructors take the same parameters and differ only in the order of the first two, so
     * the argument order picks the mode: recordId first gives mode 1, resultRef first gives mode
     * 0.
     */
    constructor(
        recordId: Long,
        resultRef: Ref.ObjectRef<*>,
        recordView: SleepTagRecordView,
        lifecycleOwner: LifecycleOwner,
        reEdit: Boolean
    ) {
        mode = 1
        this.recordId = recordId
        this.resultRef = resultRef
        this.recordView = recordView
        this.lifecycleOwner = lifecycleOwner
        this.reEdit = reEdit
    }

    constructor(
        resultRef: Ref.ObjectRef<*>,
        recordId: Long,
        recordView: SleepTagRecordView,
        lifecycleOwner: LifecycleOwner,
        reEdit: Boolean
    ) {
        mode = 0
        this.resultRef = resultRef
        this.recordId = recordId
        this.recordView = recordView
        this.lifecycleOwner = lifecycleOwner
        this.reEdit = reEdit
    }

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // The cast accepts null, but a non-list argument throws ClassCastException. A null
                // or empty selection returns before anything is launched, so an empty pick
                // attaches nothing.
                val tags = o as List<SleepNewTagEntity>?
                if (tags.isNullOrEmpty()) {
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
                // A record id of -1 means there is no record to tag. The top activity must also be
                // an AppCompatActivity to supply a supportFragmentManager. If either check fails,
                // the call does nothing.
                if (recordId != -1L && CtxActivityManger.topActivity != null &&
                    (CtxActivityManger.topActivity is AppCompatActivity)
                ) {
                    SleepTagBottomDialog(
                        true,
                        null,
                        null,
                        SleepTagAttachHandler(
                            resultRef,
                            recordId,
                            recordView,
                            lifecycleOwner,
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
