/*
 * Source-only annotation holding message direction constants: sender 0, receiver 1.
 */
package com.health.sleeptracker.dp.table

@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class DirectType {
    companion object {
        const val SENDER = 0
        const val RECEIVER = 1
    }
}
