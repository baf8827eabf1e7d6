/*
 * Posts a RecordCollectChangeEvent, keyed by the event class name, on the application-scope bus.
 * When the record is now a favourite, it also shows a success toast. The toast text comes from the
 * top activity.
 */
package com.health.sleeptracker.ui.record.delegate

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.SleepRecordPlayBean

/**
 * 通知收藏状态变化，已收藏时提示。
 */
internal fun RecordAdapterSetImpl.notifyRecordCollect(bean: SleepRecordPlayBean) {
    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
        .postEvent(RecordCollectChangeEvent(bean), RecordCollectChangeEvent::class.java.name)
    // Removing a favourite posts the event but shows no toast.
    if (bean.fileEntity.isCollect) {
        val context = CtxActivityManger.getTopActivity()
        ToastUtils.showShort(context?.getString(R.string.collection_success))
    }
}
