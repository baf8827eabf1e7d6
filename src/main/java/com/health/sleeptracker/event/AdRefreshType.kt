/*
 * Source-retained IntDef that limits annotated Int values to the five constants 0 through 4,
 * checked by lint while building; the annotation is not kept in compiled classes, so nothing
 * enforces it at run time.
 */
package com.health.sleeptracker.event

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(AdRefreshType.TYPE_MUSIC,AdRefreshType.TYPE_WHITE_NOISE, AdRefreshType.TYPE_STORY, AdRefreshType.TYPE_MEDITATION, AdRefreshType.TYPE_DREAM)
@Retention(AnnotationRetention.SOURCE)
annotation class AdRefreshType{
    companion object{
        const val TYPE_MUSIC = 0
        const val TYPE_WHITE_NOISE = 1
        const val TYPE_STORY = 2
        const val TYPE_MEDITATION = 3
        const val TYPE_DREAM = 4
    }
}
