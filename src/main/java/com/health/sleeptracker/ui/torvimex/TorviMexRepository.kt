package com.health.sleeptracker.ui.torvimex

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MessageContent
import com.health.sleeptracker.dp.table.MessageStatus
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.TorviMexFaqReq
import com.health.sleeptracker.network.entity.req.TorviMexFeedbackReq
import com.health.sleeptracker.network.entity.req.TorviMexQuestionReq
import com.health.sleeptracker.network.entity.resp.TorviMexAnswerResp
import com.health.sleeptracker.network.entity.resp.TorviMexFaqResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data of the AI chat: the FAQ list and the answers come from the server (the torviMex endpoints),
 * conversations and their messages are kept in the local database.
 */
class TorviMexRepository {

    /** Outcome of a server call: [data] when it went through, else [error]. */
    class Result<T>(val data: T?, val error: Exception?)

    private suspend fun <T> call(block: suspend () -> BaseResponse<T?>?): Result<T> = withContext(Dispatchers.IO) {
        try {
            val resp = block() ?: return@withContext Result<T>(null, IllegalStateException("no response"))
            if (resp.isCodeOk && resp.data != null) Result(resp.data, null)
            else Result<T>(null, IllegalStateException(resp.message ?: "code ${resp.code}"))
        } catch (e: Exception) {
            Result<T>(null, e)
        }
    }

    /** The suggested questions. */
    suspend fun loadHistoryQaFromServer(): Result<TorviMexFaqResp> =
        call { NetApi.getApi().getTorviMexFaqList(TorviMexFaqReq()) }

    /** Asks [question]; [context] is the context string of the previous answer, if any. */
    suspend fun ask(question: String, context: String?): Result<TorviMexAnswerResp> =
        call { NetApi.getApi().askTorviMex(TorviMexQuestionReq(question, context)) }

    /** Sends the user's written feedback on the answers. */
    suspend fun feedback(content: String): Result<Any> =
        call { NetApi.getApi().submitTorviMexFeedback(TorviMexFeedbackReq(content)) }

    /** The latest message of every conversation, newest first. */
    suspend fun loadConversations(): List<TorviMexMessageEntity> = withContext(Dispatchers.IO) {
        SQLDatabase.instance.torviMexConversationDao().queryConversations()
    }

    /** Messages of one conversation, oldest first. */
    suspend fun loadMessages(conversationId: Int, limit: Int = 200): List<TorviMexMessageEntity> =
        withContext(Dispatchers.IO) {
            SQLDatabase.instance.torviMexMessageDao().queryMessage(conversationId, limit).reversed()
        }

    /** Stores messages (new ones get their ids); returns the row ids. */
    suspend fun saveMessages(vararg messages: TorviMexMessageEntity): List<Long> = withContext(Dispatchers.IO) {
        SQLDatabase.instance.torviMexMessageDao().insertOrUpdate(*messages)
    }

    suspend fun deleteConversation(conversationId: Int): Int = withContext(Dispatchers.IO) {
        SQLDatabase.instance.torviMexMessageDao().deleteByConversationId(conversationId)
    }

    /** A conversation id not used yet: one more than the newest stored one. */
    suspend fun newConversationId(): Int =
        (loadConversations().maxOfOrNull { it.conversationId } ?: 0) + 1

    companion object {
        /** Dot colours of the FAQ rows, used in turn (ARGB). */
        val itemMessageColorsArray: Array<Long> = arrayOf(
            0xFF7B8CFFL, 0xFF4FD1C5L, 0xFFFFB86BL, 0xFFFF7A9AL, 0xFF9F7AEAL
        )

        /** Text shown for a stored message. */
        fun textOf(message: TorviMexMessageEntity): String = when (val c = message.content) {
            is MessageContent.TextMessage -> c.content
            is MessageContent.AiTextMessage -> c.content ?: ""
            else -> ""
        }

        fun isFailed(message: TorviMexMessageEntity) = message.status == MessageStatus.NET_ERROR
    }
}
