package com.health.sleeptracker.event

/**
 * 刷新对话记录
 */
data class TorviMexConversationDeleteEvent(val conversationId: Int)
