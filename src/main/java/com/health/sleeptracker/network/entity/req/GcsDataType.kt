/*
 * Source-only marker for parameters that groups the Int codes below; nothing checks passed values
 * at runtime.
 */
package com.health.sleeptracker.network.entity.req

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class GcsDataType {
    companion object {
        const val GCS_SNORE = 100
        const val GCS_SLEEP_DB = 101
        const val GCS_SYNC_SNORE = 102
    }
}
