package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.dp.table.TorviMexMessageEntity

/**
 * Events of the chat list (TorviMexChatAdapter): a long answer was expanded ([expandedMessage]).
 */
class ApapterUIObserver {
    val expandedMessage = MutableLiveData<TorviMexMessageEntity>()
}
