/*
 * Shows the data for the label at pos, which must be a valid index into labels.
 */
package com.health.sleeptracker.ui.main.report.view

suspend fun SleepRecordAssemblyView.changeLabel(pos: Int) {
    val labelEntity = labels[pos]
    setDataByLabel(labelEntity, false)
}
