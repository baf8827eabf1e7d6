package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.table.MessageContent
import com.health.sleeptracker.dp.table.MessageStatus
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One AI chat conversation: loads its stored messages, sends questions to the server and stores
 * the question and the answer (or a failed answer that can be sent again).
 */
class TorviMexChatViewModel : BaseViewModel() {

    class UiObserver {
        /** All rows of the conversation, oldest first. */
        val messages = MutableLiveData<List<ChatItemData>>()

        /** True while an answer is awaited. */
        val waiting = MutableLiveData<Boolean>()
    }

    private val repository by lazy { TorviMexRepository() }
    val uiObserver by lazy { UiObserver() }

    /** Text of a failed question the user asked to send again (from the chat list). */
    val resendContent = MutableLiveData<String>()

    var conversationId: Int = 0
        private set

    private val rows = ArrayList<TorviMexMessageEntity>()
    private var lastContext: String? = null

    /** The load that opens the conversation; a question waits for it, so it is not cleared away. */
    private var loading: Job? = null

    /** Opens conversation [id], or a new one when [id] is null. */
    fun load(id: Int?) {
        loading = viewModelScope.launch {
            conversationId = id ?: repository.newConversationId()
            rows.clear()
            if (id != null) rows.addAll(repository.loadMessages(id))
            publish()
        }
    }

    fun send(question: String) {
        val text = question.trim()
        if (text.isEmpty()) return
        viewModelScope.launch {
            loading?.join()
            val sent = TorviMexMessageEntity(
                conversationId = conversationId,
                content = MessageContent.TextMessage(text),
                isSend = true
            )
            sent.id = repository.saveMessages(sent).firstOrNull()?.toInt() ?: 0
            rows.add(sent)
            publish()
            uiObserver.waiting.value = true
            val result = repository.ask(text, lastContext)
            val answer = result.data
            val reply = TorviMexMessageEntity(
                conversationId = conversationId,
                content = MessageContent.AiTextMessage(
                    content = answer?.answer ?: text,
                    replayContent = text,
                    replayId = sent.id
                ),
                isSend = false,
                status = if (answer != null) MessageStatus.NORMAL else MessageStatus.NET_ERROR
            )
            if (answer != null) lastContext = answer.context
            reply.id = repository.saveMessages(reply).firstOrNull()?.toInt() ?: 0
            rows.add(reply)
            uiObserver.waiting.value = false
            publish()
        }
    }

    /** Sends the question of a failed answer again. */
    fun resend(question: String) = send(question)

    fun delete(onDone: () -> Unit) {
        viewModelScope.launch {
            repository.deleteConversation(conversationId)
            rows.clear()
            publish()
            onDone()
        }
    }

    fun transcript(): String = rows.joinToString("\n") {
        (if (it.isSend) "Q: " else "A: ") + TorviMexRepository.textOf(it)
    }

    private fun publish() {
        uiObserver.messages.value = rows.map { ChatItemData(it) }
    }
}
