package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.SleepAnimalEntity

/**
 * Description:动物信息返回结果
 */
data class SleepAnimalResp(
    val list: List<SleepAnimalEntity>?
)
