/*
 * Fetches one page of records for the view model and emits it on pageFlow.
 */
package com.health.sleeptracker.ui.pressure.record

suspend fun RecordPressureViewModel.loadData(
    pageSize: Int,
    pageIndex: Int,
    isForce: Boolean
) {
    val pageData = pageData(pageSize = pageSize, pageIndex = pageIndex, isForce = isForce)
    pageFlow.emit(pageData)
}
