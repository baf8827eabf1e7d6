/*
 * Wraps material entities read from the JSON key list, which may be null.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.SleepMaterialEntity

data class SleepMaterialResp(
    val list: MutableList<SleepMaterialEntity>?
)
