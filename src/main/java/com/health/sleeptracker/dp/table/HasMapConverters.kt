/*
 * Room converter storing a String-to-String HashMap as JSON text via Gson, and reading it back.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class HasMapConverters {
    @TypeConverter
    fun fromHashMap(hashMap: HashMap<String, String>?): String? {
        hashMap ?: return null
        return GsonUtils.toJson(hashMap)
    }

    @TypeConverter
    fun toHashMap(jsonString: String?): HashMap<String, String>? {
        // Null or empty text yields a null map without calling Gson.
        if (jsonString.isNullOrEmpty()) return null
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return GsonUtils.fromJson(jsonString, type)
    }
}
