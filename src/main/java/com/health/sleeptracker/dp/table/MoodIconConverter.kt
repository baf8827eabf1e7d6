/*
 * Room converters that save a MoodIconEntity as a JSON string through GsonUtils and parse it back.
 * A null entity, and a null or empty string, both map to null.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class MoodIconConverter {
    @TypeConverter
    fun fromBean(entity: MoodIconEntity?): String? {
        return entity?.let { GsonUtils.toJson(entity) }
    }

    @TypeConverter
    fun toBean(data: String?): MoodIconEntity? {
        if (data.isNullOrEmpty()) return null
        val type = object : TypeToken<MoodIconEntity?>() {}.type
        return GsonUtils.fromJson(data, type)
    }

}
