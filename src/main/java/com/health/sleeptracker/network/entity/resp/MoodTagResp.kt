/*
 * Wraps the mood tag table rows. The list is null if the server sends none.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.dp.table.MoodTagEntity

data class MoodTagResp(val list: List<MoodTagEntity>?)
