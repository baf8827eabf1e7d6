/*
 * Describes one mood record under Gson field names and turns it into a local RecordMoodEntity. The
 * conversion looks up an existing row for the current user by cid. If one is found, it overwrites
 * that row's fields; otherwise it builds a new entity that carries the user's id.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.network.UserControl

data class RecordInfo(
    @SerializedName("record_id")
    val recordId: Long?,
    val cid: Long,
    @SerializedName("sleep_id")
    val sleepId: Long?,
    val content: String?,//日记内容
    val tags: List<TagInfo>?,
    @SerializedName("mood_icon_info")
    val moodIconInfo: MoodIconInfo,
    val status: Int,
    @SerializedName("record_time")
    val recordTime: Long,
    val version: Int?,
) {
    /**
     * Suspends for the database lookup; the returned entity is not written back here, so callers
     * must persist it.
     */
    suspend fun conv2RecordMoodEntity(): RecordMoodEntity {
        val entity = SQLDatabase.getInstance().recordMoodDao()
            .queryRecordMoodByCid(UserControl.userId(), cid)
        val updateTime = System.currentTimeMillis()
        return if (entity != null) {
            // Null tags stay null rather than becoming an empty list, which clears any tags the
            // stored row had.
            entity.dbMoodTagBeans = tags?.let { tagInfos ->
                ArrayList<MoodTagEntity>().apply {
                    addAll(tagInfos.map { it.conv2MoodTagEntity() })
                }
            }
            entity.dbMoodIconBean = moodIconInfo.conv2MoodIconEntity()
            entity.sleepId = sleepId
            entity.cid = cid
            entity.recordId = recordId
            entity.recordContent = content
            // The record's status value is kept as the local-delete flag.
            entity.isLocalDelete = status
            entity.recordTime = recordTime
            entity.updateTime = updateTime
            // Both branches set isSynced to 2, so updated and new rows end in the same sync state.
            entity.isSynced = 2
            entity
        } else {
            RecordMoodEntity(
                dbMoodTagBeans = tags?.let { tagInfos ->
                    ArrayList<MoodTagEntity>().apply {
                        addAll(tagInfos.map { it.conv2MoodTagEntity() })
                    }
                },
                uid = UserControl.userId(),
                cid = cid,
                sleepId = sleepId,
                dbMoodIconBean = moodIconInfo.conv2MoodIconEntity(),
                recordContent = content,
                recordId = recordId,
                recordTime = recordTime,
                updateTime = updateTime,
                isLocalDelete = status,
                isSynced = 2,
            )
        }
    }
}
