package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The stored AI chat conversations, newest first (their latest message each). */
class TorviMexHistoryViewModel : BaseViewModel() {

    class UiObserver {
        val conversations = MutableLiveData<List<TorviMexMessageEntity>>()
    }

    private val repository by lazy { TorviMexRepository() }
    val uiObserver by lazy { UiObserver() }

    fun requestData(scope: CoroutineScope) {
        scope.launch {
            uiObserver.conversations.postValue(repository.loadConversations())
        }
    }
}
