package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.table.TorviMexFaqEntity
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** Start page of the AI chat: a few suggested questions and the latest conversation. */
class TorviMexHomeViewModel : BaseViewModel() {

    class UiObserver {
        val faqList = MutableLiveData<List<TorviMexFaqEntity>>()
        val lastConversation = MutableLiveData<TorviMexMessageEntity?>()
    }

    private val repository by lazy { TorviMexRepository() }
    val uiObserver by lazy { UiObserver() }

    fun requestData() {
        viewModelScope.launch {
            uiObserver.lastConversation.value = repository.loadConversations().firstOrNull()
            repository.loadHistoryQaFromServer().data?.let { uiObserver.faqList.value = it.list }
        }
    }
}
