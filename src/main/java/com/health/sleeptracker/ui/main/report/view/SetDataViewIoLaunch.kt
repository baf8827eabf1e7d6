package com.health.sleeptracker.ui.main.report.view

private suspend fun setDataViewIoLaunch(
    view: SleepRecordAssemblyView,
    refresh: Boolean,
    defaultType: Int,
    onFirstData: Boolean,
    onFinish: () -> Unit
) {
    val nextAction: suspend () -> Unit = { view.nextAction(defaultType, onFirstData, onFinish) }
    // loadLabelData loads and selects the labels; nextAction then shows the selected one.
    view.loadLabelData(refresh, defaultType) {}
    nextAction.invoke()
}
