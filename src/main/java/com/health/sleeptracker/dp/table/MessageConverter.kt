/*
 * Room converters that save MessageContent as a JSON string and rebuild it. Reads go through
 * MessageDeserializer, so the stored msgType picks the concrete subclass.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder

class MessageConverter {
    @TypeConverter
    fun toEntity(jsonStr: String?): MessageContent? {
        // Null, empty or whitespace-only columns come back as null and never reach Gson.
        if (jsonStr.isNullOrBlank()) {
            return null
        }
        val gson = GsonBuilder()
            .registerTypeAdapter(
                MessageContent::class.java, MessageDeserializer()
            ).create()
        return gson.fromJson(jsonStr, MessageContent::class.java)
    }

    @TypeConverter
    fun toJson(content: MessageContent?): String? {
        if (content == null) {
            return null
        }
        return GsonUtils.toJson(content)
    }
}
