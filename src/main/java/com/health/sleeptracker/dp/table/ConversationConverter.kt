/*
 * Room converter between JSON text and TorviMexMessageEntity. Decoding parses the text twice, once
 * generically to take the raw "content" member and once into the entity, then replaces content
 * with what MessageConverter builds from that member; encoding is plain Gson, with null mapping to
 * null.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement

class ConversationConverter {
    @TypeConverter
    fun toEntity(s: String?): TorviMexMessageEntity? {
        if (s.isNullOrBlank()) return null
        val contentElement =
            GsonUtils.getGson().fromJson(s, JsonElement::class.java).asJsonObject["content"]
        val aiData = GsonUtils.getGson()
            .fromJson(s, TorviMexMessageEntity::class.java)
        aiData.content = MessageConverter().toEntity(contentElement.toString())
        return aiData
    }

    @TypeConverter
    fun toJson(entity: TorviMexMessageEntity?): String? {
        return if (entity == null) null else GsonUtils.getGson().toJson(entity)
    }
}
