/*
 * Wraps tag entities read from the JSON key list, which may be null.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.SleepNewTagEntity

data class SleepTagResp(
    val list: MutableList<SleepNewTagEntity>?
)
