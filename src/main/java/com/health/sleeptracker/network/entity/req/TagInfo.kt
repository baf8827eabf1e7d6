/*
 * Pairs a tag key with its content and converts the pair into a MoodTagEntity.
 */
package com.health.sleeptracker.network.entity.req

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity

data class TagInfo(
    val tag: String,
    val content: String,
) {

    /**
     * Suspends for the DAO lookup; the entity it returns is not saved by this method.
     */
    suspend fun conv2MoodTagEntity(): MoodTagEntity {
        val dao = SQLDatabase.getInstance().moodDao()
        val entity = dao.queryTagsByTag(tag)
        if (entity != null) {
            entity.modifyTagName = content
            entity.updateTime = System.currentTimeMillis()
            return entity
        }

        // When no stored row matches the tag, this builds a new entity with fromServer set to 0.
        return MoodTagEntity().apply {
            tag = this@TagInfo.tag
            modifyTagName = content
            fromServer = 0
            updateTime = System.currentTimeMillis()
        }
    }
}
