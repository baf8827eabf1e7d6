/*
 * Turns a mood icon description into a MoodIconEntity, merging it with any row already stored
 * under the same tag. conv2MoodIconEntity looks the tag up through the mood DAO, then writes name
 * and content into per-language maps keyed by the current language, leaving other languages' text
 * in place. The entity is returned unsaved, so the caller must persist it.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.utils.LanguageUtils

data class MoodIconInfo(
    val tag: String? = null,
    var content: String? = null,
    var name: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String?= null,
    @SerializedName("start_color")
    val startColor: String?= null,
    @SerializedName("end_color")
    val endColor: String?= null,
) {
    suspend fun conv2MoodIconEntity(): MoodIconEntity {
        // A null tag is queried and stored as the empty string.
        var entities = SQLDatabase.instance
            .moodDao()
            .queryIconByTag(
                tag ?: ""
            )
        // Existing row: maps are created only if null, and iconUrl and colors are overwritten even
        // with null.
        if (entities != null) {
            if (entities.nameMap == null) {
                entities.nameMap = hashMapOf()
            }
            entities.nameMap!![LanguageUtils.currentLanguage()] = name ?: ""

            if (entities.contentMap == null) {
                entities.contentMap = hashMapOf()
            }
            entities.contentMap!![LanguageUtils.currentLanguage()] = content ?: ""
            entities.iconUrl = iconUrl
            entities.startColor = startColor
            entities.endColor = endColor
            entities.updateTime = System.currentTimeMillis()
        }
        else {
            entities = MoodIconEntity(tag = this@MoodIconInfo.tag ?: "").apply {
                nameMap = hashMapOf()
                nameMap!![LanguageUtils.currentLanguage()] = this@MoodIconInfo.name ?: ""

                contentMap = hashMapOf()
                contentMap!![LanguageUtils.currentLanguage()] = this@MoodIconInfo.content ?: ""
                iconUrl = this@MoodIconInfo.iconUrl
                startColor = this@MoodIconInfo.startColor
                endColor = this@MoodIconInfo.endColor
                // Only new rows get fromServer = 0; existing rows keep theirs.
                fromServer = 0
                updateTime = System.currentTimeMillis()
            }
        }
        return entities
    }
}
