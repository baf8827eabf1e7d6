/*
 * Source-retained IntDef that lets lint restrict annotated Int parameters and types to the three
 * constants declared below.
 */
package com.health.sleeptracker.dp.table

import androidx.annotation.IntDef

@IntDef(MutationType.GENTLE, MutationType.UPPER, MutationType.DROP)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class MutationType {

    /**
     * Annotated values must be 0, 1 or 2; lint flags any other int literal.
     */
    companion object {
        /**
         * 轻微
         */
        const val GENTLE = 0

        /**
         * 中等
         */
        const val UPPER = 1

        /**
         * 扰动
         */
        const val DROP = 2


    }
}
