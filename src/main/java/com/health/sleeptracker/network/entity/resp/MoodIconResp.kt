/*
 * Wraps the mood icon table rows. The list is null if the server sends none.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.MoodIconEntity

data class MoodIconResp(val list: List<MoodIconEntity>?)
