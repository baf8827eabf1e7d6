/*
 * Source-only slide-mode flags; bits combine, so LEFT_AND_RIGHT or UP_AND_DOWN gives 0x03 for both
 * directions.
 */
package com.health.sleeptracker.ui.widget.chart.model

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SlideState {
    companion object { //定义滑动模式, 可以同时设置
        const val NONE = 0x00 //不能滑动
        const val LEFT_AND_RIGHT = 0x01 //左右滑动
        const val UP_AND_DOWN = 0x02 //上下滑动
    }
}
