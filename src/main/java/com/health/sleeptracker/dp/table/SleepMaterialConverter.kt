/*
 * Room converter that stores a list of sleep sound items as a single JSON text column through Gson
 * and reads it back.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class SleepMaterialConverter {


    @TypeConverter
    fun toJson(list: MutableList<SleepSoundItem>?): String? {
        // An empty list is written as null, so it reads back as null rather than as an empty list.
        if (list.isNullOrEmpty()) return null
        return GsonUtils.getGson().toJson(list)
    }

    @TypeConverter
    fun toList(json: String?): MutableList<SleepSoundItem>? {
        if (json.isNullOrBlank()) return null
        // The TypeToken keeps the generic element type, so Gson builds SleepSoundItem objects
        // instead of plain maps.
        val type = object : TypeToken<List<SleepSoundItem>>() {}.type

        val fromJson: MutableList<SleepSoundItem>? = GsonUtils.getGson().fromJson(json, type)
        return fromJson
    }


}
