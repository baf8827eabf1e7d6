/*
 * Produces a non-negative Long id from the high 64 bits of a random UUID.
 */
package com.health.sleeptracker.utils

import java.util.UUID

object UniqueIdGenerator {

    fun generateId(): Long {
        //清除符号位，保证结果非负
        return UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
    }
}
