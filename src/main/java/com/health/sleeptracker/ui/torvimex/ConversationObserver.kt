package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.dp.table.TorviMexMessageEntity

/**
 * Events of the conversation list (TorviMexConversationAdapter): a tapped conversation on
 * [conversations] (its latest message), the id of a deleted one on [deleteResult].
 */
class ConversationObserver {
    val conversations = MutableLiveData<TorviMexMessageEntity>()
    val deleteResult = MutableLiveData<Int>()
}
