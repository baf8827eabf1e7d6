/*
 * Source-only IntDef listing the allowed message status codes 0 to 3. Lint can flag other Ints
 * where the annotation is applied.
 */
package com.health.sleeptracker.dp.table

import androidx.annotation.IntDef

@IntDef(
    value = [MessageStatus.RECEIVING, MessageStatus.NORMAL, MessageStatus.NET_ERROR, MessageStatus.AD]
)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageStatus {
    companion object {
        const val RECEIVING = 0
        const val NORMAL = 1
        const val NET_ERROR = 2
        const val AD = 3

    }
}
