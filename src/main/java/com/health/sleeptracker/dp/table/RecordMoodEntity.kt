/*
 * Room entity for one mood record, with type converters that store the mood icon and the tag list
 * in the row. The two @Ignore fields are never persisted, so they are empty after a load until the
 * caller sets them. The computed getters prefer outMoodIconBean and fall back to the stored
 * dbMoodIconBean.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.health.sleeptracker.utils.UniqueIdGenerator

@TypeConverters(HasMapConverters::class, MoodIconConverter::class, MoodTagsConverter::class)
@Entity
data class RecordMoodEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Int? = null,
    var uid: Long,
    var cid: Long = UniqueIdGenerator.generateId(),
    var sleepId: Long? = null,
    var dbMoodIconBean: MoodIconEntity,
    var dbMoodTagBeans: List<MoodTagEntity>? = null,
    var recordContent: String? = null,
    var recordId: Long? = null,
    var recordTime: Long = 0,
    var updateTime: Long = System.currentTimeMillis(),
    var isLocalDelete: Int = 1,
    var isSynced: Int = SYNCED_NO, //是否已经上传到服务器1已上传
) {
    /**
     * Not stored by Room, so it is null on every entity read from the database.
     */
    @Ignore
    var moodTagAssemblyBeans: List<Pair<MoodTagEntity, MoodTagEntity>>? = null

    @Ignore
    var outMoodIconBean: MoodIconEntity? = null

    /**
     * outMoodIconBean is used only when its content is non-null and non-empty; the later !! is
     * reached only after that check.
     */
    val convTextContent: String?
        get() = if (outMoodIconBean?.content.isNullOrEmpty()) {
            dbMoodIconBean.convContentToStr()
        } else {
            outMoodIconBean!!.convContentToStr()
        }

    /**
     * Chosen by iconUrl rather than content, so the icon and the text can come from different
     * beans; a null URL on the chosen bean gives "".
     */
    val recordMoodIconUrl: String
        get() = if (outMoodIconBean?.iconUrl.isNullOrEmpty()) {
            dbMoodIconBean.iconUrl ?: ""
        } else {
            outMoodIconBean!!.iconUrl ?: ""
        }


    companion object {
        const val SYNCED_NO = 0
        const val SYNCED_UPLOADED = 1
        const val SYNCED_YES = 2
    }
}
