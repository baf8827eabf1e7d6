package com.health.sleeptracker.ui.main.report.view

private suspend fun setDataViewIoLaunch(
    view: SleepRecordAssemblyView,
    refresh: Boolean,
    defaultType: Int,
    onFirstData: Boolean,
    onFinish: () -> Unit
) {
    val nextAction = setDataNextAction(
        defaultType,
        view,
        onFirstData,
        onFinish
    )
    // nextAction is handed to loadLabelData and also run here when that call returns false.
    if (
        !view.loadLabelData(refresh, defaultType) {
            nextAction.invoke()
        }
    ) {
        //没结果，调用下一步
        nextAction.invoke()
    }
}
