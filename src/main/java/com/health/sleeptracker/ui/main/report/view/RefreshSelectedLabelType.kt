/*
 * Reloads label data by the selected label's type, or -1 without one.
 */
package com.health.sleeptracker.ui.main.report.view

/**
 * 按当前选中标签的类型重新加载标签数据
 */
suspend fun SleepRecordAssemblyView.refreshSelectedLabelType() {
    val index = labels.firstOrNull { it.isSelect }?.type ?: -1
    loadLabelData(false, index) {}
}
