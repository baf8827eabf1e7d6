/*
 * Source-only IntDef of message kinds. These numbers are saved in JSON as msgType and matched by
 * MessageDeserializer; UNKNOWN (-1) covers unrecognized values.
 */
package com.health.sleeptracker.dp.table

import androidx.annotation.IntDef

@IntDef(
    value = [MessageType.TEXT, MessageType.AI_TEXT,
        MessageType.EVALUATE, MessageType.EVALUATE_RESULT, MessageType.UNKNOWN]
)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    companion object {
        const val TEXT = 0
        const val AI_TEXT = 1
        const val EVALUATE = 2
        const val EVALUATE_RESULT = 3
        const val UNKNOWN = -1
    }
}
