/*
 * Limits an Int to the three drag modes below; lint checks this only in source, since the
 * annotation is not kept at runtime.
 */
package com.health.sleeptracker.ui.weather.widget

import androidx.annotation.IntDef

@IntDef(SlideState.NONE,SlideState.LEFT_AND_RIGHT,SlideState.UP_AND_DOWN)
@Retention(AnnotationRetention.SOURCE)
annotation class SlideState{
    companion object{
        const val NONE=0//不可以拖拽
        const val LEFT_AND_RIGHT=1//可以左右拖拽
        const val UP_AND_DOWN=2//可以上下拖拽
    }
}
