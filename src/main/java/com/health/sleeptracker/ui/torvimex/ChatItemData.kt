package com.health.sleeptracker.ui.torvimex

import com.health.sleeptracker.dp.table.TorviMexMessageEntity

/**
 * One row of the AI chat: the stored [message] and the text it shows ([content]).
 */
class ChatItemData(val message: TorviMexMessageEntity) {
    val content: String get() = TorviMexRepository.textOf(message)
    val isSend: Boolean get() = message.isSend
    val isFailed: Boolean get() = TorviMexRepository.isFailed(message)
}
