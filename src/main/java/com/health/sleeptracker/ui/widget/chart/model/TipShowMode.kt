/*
 * Source-only constants for where a tip points, used on value parameters; X_MID is 0, the arrow
 * modes 1 and 2.
 */
package com.health.sleeptracker.ui.widget.chart.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class TipShowMode() {
    companion object {
        const val X_MID = 0
        const val TRIANGULAR_ARROW_POINT = 0x01 //箭头指向按钮点
        const val TRIANGULAR_ARROW_MID = 0x02 //箭头指向按钮中点
    }
}
