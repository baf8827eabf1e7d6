/*
 * Gson deserializer that reads the msgType number from a message JSON object. It then parses the
 * same object again as the matching MessageContent subclass.
 */
package com.health.sleeptracker.dp.table

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<MessageContent> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): MessageContent? {
        // json must be an object with a numeric msgType. If the field is missing, typeJson is null
        // and the asInt call below throws.
        val typeJson = json.asJsonObject["msgType"]
        val type = typeJson.asInt
        return when (type) {
            MessageType.TEXT -> {
                // Each known type is parsed by the shared Gson from GsonUtils straight into its
                // concrete class. For example, msgType 1 becomes AiTextMessage.
                GsonUtils.getGson().fromJson(json, MessageContent.TextMessage::class.java)
            }

            MessageType.AI_TEXT -> {
                GsonUtils.getGson().fromJson(json, MessageContent.AiTextMessage::class.java)
            }

            MessageType.EVALUATE -> {
                GsonUtils.getGson().fromJson(json, MessageContent.EvaluateMessage::class.java)
            }

            MessageType.EVALUATE_RESULT -> {
                GsonUtils.getGson().fromJson(json, MessageContent.EvaluateResultMessage::class.java)
            }

            else -> {
                // Any other number, UNKNOWN itself included, yields a bare base MessageContent
                // with msgType UNKNOWN. Its ext is left null, so any ext in the JSON is dropped.
                MessageContent(MessageType.UNKNOWN)
            }
        }
    }

}
