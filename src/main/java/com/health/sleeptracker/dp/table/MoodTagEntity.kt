/*
 * Stores a mood tag as a Room row and a Parcelable, with per-language names in contentMap and an
 * optional user-set name in modifyTagName. listLangConvToMap fills contentMap from the JSON in
 * content, and convContentToStr picks the display text from it. conv2SleepTag and
 * convOutContentToStr both build on that text. The @Ignore fields live only in memory and take no
 * part in equals or hashCode.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
@TypeConverters(HasMapConverters::class)
data class MoodTagEntity(
    @PrimaryKey(autoGenerate = true)
    var localId:Long? = null ,
    var tag: String? = null,
    var modifyTagName: String? = null,
    var contentMap: HashMap<String,String>? = null,
    var fromServer:Int = LOCAL_UNDELETE,
    var isLocalDelete:Int = LOCAL_UNDELETE,
    var updateTime:Long =  0
) : Parcelable {


    /**
     * isLocalDelete takes these values: 0 marks a row deleted locally and 1 a kept row.
     */
    companion object{
        const val LOCAL_DELETE = 0
        const val LOCAL_UNDELETE = 1
    }

    @Ignore
    var isSelect: Boolean = false

    @Ignore
    var isOnlyLocalExist: Boolean = false

    @Ignore
    var content: String?  = null


    /**
     * Rebuilds contentMap from content, a JSON array of LangContent, keyed by lang. A fresh map
     * replaces the old one, so stale languages drop out, and a repeated lang keeps its last name.
     * Null or empty content leaves contentMap as it was.
     */
    suspend fun listLangConvToMap(){



        if(!content.isNullOrEmpty() ){
            val type = object : TypeToken<List<LangContent>>() {}
            val lists: List<LangContent> = GsonUtils.fromJson(content, type.type)
            contentMap = HashMap()
            lists.forEach {
                contentMap!![it.lang] = it.name
            }
        }
    }


    /**
     * Uses the text resolved from outInfo, and falls back to this tag's own text when outInfo is
     * null or gives an empty string.
     */
    fun convOutContentToStr(outInfo: MoodTagEntity?): String {
        val content  =  outInfo?.convContentToStr()
        if(!content.isNullOrEmpty()){
            return content
        }
        return convContentToStr()
    }


    /**
     * Order: modifyTagName if set, then the current language's entry, then "default", then "".
     * Example: map {en=Calm, default=Quiet} with current key fr gives Quiet.
     */
    fun convContentToStr(): String {
        var content:String? = ""
        if(modifyTagName.isNullOrEmpty()){
            if(contentMap != null && !contentMap!!.isEmpty()){
                content = contentMap!![LanguageUtils.currentLanguage()]
                // Fall back to the default entry when the current language has no text
                if (content.isNullOrEmpty()) {
                    content = contentMap!!["default"]
                }
            }
        }else{
            content = modifyTagName
        }
        return content ?: ""
    }


    /**
     * Passes -1 as the first argument, maps isLocalDelete to isDelete and formats updateTime as
     * the date. It also copies localId to localId2 and the resolved text to convContent.
     */
    fun conv2SleepTag(): SleepNewTagEntity{
        var contentStr:String = convContentToStr()
        return  SleepNewTagEntity(-1,
            tag,
            fromServer = fromServer ,
            isDelete = isLocalDelete ,
            updateTime = updateTime,
            date = DateUtils.formatDate(updateTime, "yyyy-MM-dd")
            ).apply {
                localId2 = this@MoodTagEntity.localId
            convContent = contentStr
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoodTagEntity) return false
        if (localId != other.localId) return false
        if (tag != other.tag) return false
        if (modifyTagName != other.modifyTagName) return false
        if (contentMap != other.contentMap) return false
        if (fromServer != other.fromServer) return false
        if (isLocalDelete != other.isLocalDelete) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localId?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (modifyTagName?.hashCode() ?: 0)
        result = 31 * result + (contentMap?.hashCode() ?: 0)
        result = 31 * result + fromServer
        result = 31 * result + isLocalDelete
        result = 31 * result + updateTime.hashCode()
        return result
    }

}
