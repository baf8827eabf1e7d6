/*
 * Fires the start callback only for labels with a positive count. replay is true when the label's
 * type matches the first label in the list, and false when the list is empty.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.dp.table.SnoreLabelEntity

internal fun SleepRecordAssemblyView.notifySoundFileStart(label: SnoreLabelEntity) {
    if (label.count > 0) {
        if (labels.isNotEmpty()){
            val replay = (labels[0].type == label.type)
            startSoundFileStart?.invoke(replay)
        }else{
            startSoundFileStart?.invoke(false)
        }
    }
}
