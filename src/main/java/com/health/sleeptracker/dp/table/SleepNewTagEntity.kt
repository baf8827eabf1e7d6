/*
 * Room entity for a sleep tag whose display text comes from one of several sources. Local tags
 * (fromServer 0) keep plain text in content, while server tags keep a JSON list of language
 * entries there, which listLangConvToMap parses into contentMap. validContent then picks the text
 * to show: an in-memory convContent override first, then raw content for local tags, then the
 * current language or "default". The equals and hashCode overrides cover only constructor
 * properties.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.UniqueIdGenerator

/**
 * cid is the primary key and defaults to a freshly generated id at construction, so each new
 * instance gets its own key unless one is passed in.
 */
@Entity
@TypeConverters(HasMapConverters::class)
data class SleepNewTagEntity(
    var id: Long,
    val tag: String? = null,
    var content: String? = null,
    var contentMap: HashMap<String, String>? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    var fromServer: Int = 1,
    var isDelete: Int = 0,
    var updateTime: Long = 0L,
    var date: String,

    @PrimaryKey
    var cid: Long = UniqueIdGenerator.generateId(),
    var oldDbId: Long = 0L,
    var delStatus: Int = 1,
    var syncStatus: Int = 1,
){
    @Ignore
    var convContent: String? = null
    val validContent: String
        get() {
            if (!convContent.isNullOrEmpty()) return convContent!!
            // For local tags content is the text itself, not JSON.
            if (this.fromServer == 0) return this.content ?: ""
            if (!this.contentMap.isNullOrEmpty()) {
                // Prefer the current language, fall back to the "default" entry
                var tmp = this.contentMap!![LanguageUtils.currentLanguage()]
                // An empty translation also falls back, so with {"en":"Nap","default":"Rest"} and
                // language "fr" the result is "Rest".
                if (tmp.isNullOrEmpty()) {
                    tmp = this.contentMap!!["default"] ?: ""
                }
                return tmp
            } else {
                return ""
            }
        }
    @Ignore
    var localId2: Long? = null
    /**
     * localId2 and convContent are left out, and hashCode uses the same fields, so equal objects
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepNewTagEntity) return false

        if (id != other.id) return false
        if (tag != other.tag) return false
        if (content != other.content) return false
        if (contentMap != other.contentMap) return false
        if (iconUrl != other.iconUrl) return false
        if (fromServer != other.fromServer) return false
        if (isDelete != other.isDelete) return false
        if (updateTime != other.updateTime) return false
        if (date != other.date) return false
        if (cid != other.cid) return false
        if (oldDbId != other.oldDbId) return false
        if (delStatus != other.delStatus) return false
        return syncStatus == other.syncStatus
    }
    /**
     * Does nothing when content is null or empty, leaving any existing contentMap in place.
     */
    suspend fun listLangConvToMap() {
        if (!this.content.isNullOrEmpty()) {
            val type = object : TypeToken<List<LangContent>>() {}.type
            val lst: List<LangContent> =
                GsonUtils.fromJson(
                    this@SleepNewTagEntity.content,
                    type
                )
            // Replaces the whole map; if a language appears twice, its later entry wins.
            this.contentMap = HashMap()
            lst.forEach {
                this.contentMap!![it.lang] = it.name
            }
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentMap?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + fromServer
        result = 31 * result + isDelete
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + oldDbId.hashCode()
        result = 31 * result + delStatus
        result = 31 * result + syncStatus.hashCode()
        return result
    }
}
