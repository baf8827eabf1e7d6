/*
 * Dispatches an event object to one of four handlers picked by kind, and each handler updates a
 * SleepRecordAssemblyView. Delete and collect-change events are passed to a
 * SleepRecordEventAction. A batch delete reloads the view. A feedback reset rebuilds the view's
 * data with the selected label's type. When a deleted record belongs to the view's current sleepId
 * and its selected label, the data is rebuilt through setData; otherwise refreshData runs only
 * when the action returns true.
 */
package com.health.sleeptracker.ui.main.report.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SleepRecordAssemblyView 的事件回调，通过 kind 区分不同的事件处理逻辑
 */
class SleepRecordEventHandler(
    val view: SleepRecordAssemblyView,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The caller must pass the event type that matches kind, or the cast throws
     * ClassCastException. Any kind other than 0, 1 or 2 falls to the reset branch, and every
     * branch yields Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> handleRecordDeleteEvent(p1 as RecordDeleteEvent)

            1 -> handleRecordBatchDeleteEvent(p1 as RecordBatchDeleteEvent)

            2 -> handleRecordCollectChangeEvent(p1 as RecordCollectChangeEvent)

            else -> handleResetFeedbackEvent(p1 as ResetFeedbackEvent)
        }
    }

    /**
     * 处理 RecordDeleteEvent
     */
    private fun handleRecordDeleteEvent(event: RecordDeleteEvent) {
        val item = event.record
        val sleepId = item.sleepId
        val snoreType = item.fileEntity.snoreType
        val action = SleepRecordEventAction(view, sleepId, snoreType, event, 1)
        // A record from another sleep session only runs the action, and the view's list is not
        // reloaded.
        if (sleepId == view.sleepId) {
            val selectedLabel = view.labels.find { it.isSelect }
            // If the deleted record's snore type is the selected label, the list is rebuilt for
            // that same type after the action runs; otherwise the action's Boolean result decides
            // whether refreshData is called.
            if (selectedLabel != null && snoreType == selectedLabel.type) {
                action.invoke()
                // 最后一项为底部项时沿用其展开状态
                val isExpand = if ((view.rvAdatper.data.lastOrNull() as SleepRecordData?)?.type == BaseDataAdapter.DataType.BOTTOM) {
                    (view.rvAdatper.data.lastOrNull()!! as SleepRecordData).isExpand
                } else {
                    false
                }
                view.setData(view.source, sleepId, false, view.startTime, view.endTime, view.faker, snoreType)
            } else if (action.invoke() as Boolean) {
                (view.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    view.refreshData(false)
                }
            }
        } else {
            action.invoke()
        }
    }

    /**
     * 处理 RecordBatchDeleteEvent
     */
    private fun handleRecordBatchDeleteEvent(event: RecordBatchDeleteEvent) {
        view.refreshData(false)
    }

    /**
     * 处理 RecordCollectChangeEvent
     */
    private fun handleRecordCollectChangeEvent(event: RecordCollectChangeEvent) {
        val sleepId = event.record.sleepId
        val snoreType = event.record.fileEntity.snoreType
        SleepRecordEventAction(view, sleepId, snoreType, event, 0).invoke()
    }

    /**
     * 处理 ResetFeedbackEvent
     */
    private fun handleResetFeedbackEvent(event: ResetFeedbackEvent) {
        val sleepId = event.recordId
        val lastType = (view.rvAdatper.data.lastOrNull() as SleepRecordData?)?.type
        val isExpandAll = if (lastType == BaseDataAdapter.DataType.BOTTOM) {
            (view.rvAdatper.data.lastOrNull()!! as SleepRecordData).isExpand
        } else {
            false
        }
        // 未选中任何标签时默认类型为 1
        val currentSelectSnoreType = view.labels.find { it.isSelect }?.type ?: 1
        // This is replaced with a new empty list before setData runs, so setData sees no earlier
        // selection.
        view.selectRecordList = ArrayList()
        view.setData(view.source, sleepId, false, view.startTime, view.endTime, view.faker, currentSelectSnoreType)
    }
}
