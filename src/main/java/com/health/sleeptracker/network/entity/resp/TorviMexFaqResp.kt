package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.TorviMexFaqEntity

/**
 * The database table entity TorviMexFaqEntity doubles as the JSON item type.
 */
data class TorviMexFaqResp(
    val list:List<TorviMexFaqEntity>,
)
