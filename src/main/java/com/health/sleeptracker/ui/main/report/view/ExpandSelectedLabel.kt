/*
 * Reloads the selected label, passing the inverse of data.isExpand; returns quietly when no label
 * is selected.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.model.SleepRecordData

/**
 * 查看当前选中的是哪个
 */
suspend fun SleepRecordAssemblyView.expandSelectedLabel(data: SleepRecordData) {
    val item = labels.firstOrNull { it.isSelect } ?: return
    setDataByLabel(item, !data.isExpand)
}
