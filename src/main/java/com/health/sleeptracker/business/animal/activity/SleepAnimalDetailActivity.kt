package com.health.sleeptracker.business.animal.activity

import android.content.Context
import com.health.sleeptracker.dp.table.SleepAnimalEntity

/**
 * The detail of one past sleeping-animal week from the history list: the animal page
 * ([SleepAnimalActivity], source 2 = history) opened on the last night of that week.
 */
class SleepAnimalDetailActivity private constructor() {
    companion object {
        fun start(context: Context, entity: SleepAnimalEntity) {
            val lastNight = entity.sleepEntities.maxOfOrNull { it.endTime } ?: System.currentTimeMillis()
            SleepAnimalActivity.start(2, context, lastNight)
        }
    }
}
