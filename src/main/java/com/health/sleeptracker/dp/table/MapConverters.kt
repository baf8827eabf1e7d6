/*
 * Room converter between a String-to-String HashMap and its JSON text, using the shared Gson
 * instance.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

// 专门处理 HashMap 的类型转换器
class MapConverters {
    @TypeConverter
    fun fromHashMap(hashMap: HashMap<String, String>?): String? {
        return hashMap?.let { GsonUtils.getGson().toJson(hashMap) }
    }

    @TypeConverter
    fun fromString(jsonString: String?): HashMap<String, String>? {
        // Only null short-circuits here; empty text is still handed to Gson, unlike
        // HasMapConverters.
        if (jsonString == null) return null
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return GsonUtils.getGson().fromJson(jsonString, type)
    }
}
