package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One chat message of an AI doctor conversation. [content] is stored as JSON through
 * [MessageConverter], which rebuilds the MessageContent subclass named by its msgType.
 */
@Entity
@TypeConverters(MessageConverter::class)
data class TorviMexMessageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var conversationId: Int = 0,
    var content: MessageContent? = null,
    /** true for the user's own question, false for the doctor's answer. */
    var isSend: Boolean = false,
    @MessageStatus
    var status: Int = MessageStatus.NORMAL,
    var createTime: Long = System.currentTimeMillis(),
)
