/*
 * Applies a label chosen by type to the view, or the currently selected one when labelType is -1.
 * If no label matches, nothing is applied. onComplete still runs afterwards, switched to the main
 * thread.
 */
package com.health.sleeptracker.ui.main.report.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SleepRecordAssemblyView.nextAction(labelType: Int,IsAllChoose:Boolean,onComplete: (() -> Unit)?) {
    val label = if (labelType == -1){
        labels.firstOrNull { it.isSelect }
    }else{
        labels.firstOrNull { it.type == labelType }
    }
    if (label != null) {
        setDataByLabel(label,IsAllChoose)
    }
    withContext(Dispatchers.Main) {
        onComplete?.invoke()
    }
}
