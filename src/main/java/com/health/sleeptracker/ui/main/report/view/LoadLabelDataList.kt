/*
 * Passes the label list to nextAction, and runs the optional onFinish only when nextAction returns
 * false.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.dp.table.SnoreLabelEntity

private suspend fun loadLabelDataList(
    value: List<SnoreLabelEntity>,
    nextAction: suspend (List<SnoreLabelEntity>) -> Boolean,
    onFinish: (suspend () -> Unit)?
) {
    if (!nextAction.invoke(value)){
        onFinish?.invoke()
    }
}
