/*
 * Lets Room store a list of MoodTagEntity in one column as a Gson JSON string. A null list is
 * stored as null, and a null or empty string reads back as null rather than an empty list.
 */
package com.health.sleeptracker.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

 class MoodTagsConverter {
    @TypeConverter
    fun toBean( json : String?): List<MoodTagEntity>?{
        if(json.isNullOrEmpty()){
            return null
        }
        val type = object  :  TypeToken<List<MoodTagEntity>>() {}
        val bean  :  List<MoodTagEntity>? = GsonUtils.fromJson(json  , type.type)
        return  bean
    }

    @TypeConverter
    fun fromBean( moodTag : List<MoodTagEntity>?): String?{
        moodTag?.let {
            return  GsonUtils.toJson( moodTag)
        }?: run {
            return  null
        }
    }

}
