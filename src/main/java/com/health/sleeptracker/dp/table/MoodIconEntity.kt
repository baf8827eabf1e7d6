/*
 * A Room-stored, parcelable mood icon whose localized texts live in two maps from language key to
 * text. The listLang/listName methods fill those maps from the JSON lists held in content and
 * name. conv2MoodIconInfo then flattens the entity into a MoodIconInfo, keeping only the text for
 * the current language. If the convert-to-map methods have not run, the maps keep whatever they
 * already held.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.network.entity.req.MoodIconInfo
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.UniqueIdGenerator
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Room needs these converters to store the two HashMap fields as columns.
 */
@TypeConverters(value = [HasMapConverters::class])
@Entity
@Parcelize
data class MoodIconEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Int? = null, // 自动生成并递增
    val tag: String = UniqueIdGenerator.generateId().toString(),
    var contentMap: HashMap<String, String>? = null, // 语言2语言内容的映射
    var nameMap: HashMap<String, String>? = null, // 语言2语言内容的映射
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("start_color")
    var startColor: String? = null,
    @SerializedName("end_color")
    var endColor: String? = null,
    var fromServer: Int = 1,
    var updateTime: Long = 0
) : Parcelable {

    @Ignore
    var content: String? = null  // LangContent 列表的 JSON

    @Ignore
    var name: String? = null  // LangContent 列表的 JSON

    /**
     * Like content and name, isSelect exists only in memory and does not survive parceling or a
     * database round trip.
     */
    @Ignore
    var isSelect: Boolean = false

    fun conv2MoodIconInfo(): MoodIconInfo {
        val info = MoodIconInfo(
            tag = this@MoodIconEntity.tag,
            content = convContentToStr(),
            name = convNameToStr(),
            iconUrl = this@MoodIconEntity.iconUrl,
            startColor = this@MoodIconEntity.startColor,
            endColor = this@MoodIconEntity.endColor
        )
        return info
    }

    /**
     * The lookup tries the current language first and falls back to "default" when that entry is
     * missing or empty. For example, {"en":"Happy","default":"Joy"} with language "fr" returns
     * "Joy"; a null map, an empty map or no usable entry returns "".
     */
    fun convContentToStr(): String {
        contentMap?.let {
            if (it.isEmpty()) {
                return ""
            }
            val language = LanguageUtils.currentLanguage()
            var contentStr = it[language]
            if (contentStr.isNullOrEmpty()) {
                contentStr = it["default"]
            }
            return contentStr ?: ""
        }
        return ""
    }

    fun convNameToStr(): String {
        nameMap?.let {
            if (it.isEmpty()) {
                return ""
            }
            val language = LanguageUtils.currentLanguage()
            var contentStr = it[language]
            if (contentStr.isNullOrEmpty()) {
                contentStr = it["default"]
            }
            return contentStr ?: ""
        }
        return ""
    }

    /**
     * Each call builds a fresh contentMap from the JSON list, so a repeated lang key keeps its
     * last name. When content is null or empty, contentMap is left as it was.
     */
    suspend fun listLangConvToMap() {
        if (!content.isNullOrEmpty()) {
            var type: Type = object : TypeToken<List<LangContent>>() {}.type
            val beans: List<LangContent> = GsonUtils.fromJson(content, type)
            contentMap = HashMap()
            for (langItem in beans) {
                contentMap!![langItem.lang] = langItem.name
            }
        }
    }

    suspend fun listNameConvToMap() {
        if (!name.isNullOrEmpty()) {
            var type: Type = object : TypeToken<List<LangContent>>() {}.type
            val beans: List<LangContent> = GsonUtils.fromJson(name, type)
            nameMap = HashMap()
            for (langItem in beans) {
                nameMap!![langItem.lang] = langItem.name
            }
        }
    }
}
