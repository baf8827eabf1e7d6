package com.health.sleeptracker.ui.main.articles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.network.entity.resp.Articles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Loads article lists and details on the IO dispatcher and publishes the results through shared
 * flows.
 */
class ArticlesViewModel(): ViewModel() {

    /**
     * There is no replay. A result emitted while nothing is collecting is lost, so collectors must
     * subscribe before loadData is called.
     */
    private val mutableFlow = MutableSharedFlow<Any>()

    val flow = mutableFlow.asSharedFlow()

    /** [flow], under the name the article pages collect it by. */
    val articlesFloat = flow

    /** Publishes a state change of the list (cleared, or loading) to the collectors of [flow]. */
    fun onEvent(event: ArticlesEvent) {
        viewModelScope.launch { mutableFlow.emit(event) }
    }

    /**
     * Nullable, so a details lookup that finds nothing is still emitted.
     */
    private val detailsMutableFlow = MutableSharedFlow<Articles?>()

    val detailsFlow = detailsMutableFlow.asSharedFlow()

    init {
        val _text = MutableLiveData<String>()
        _text.value = "This is notifications Fragment"
    }

    fun loadData(type: ArticlesType) {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = mutableListOf<Int>()
            // ALL asks for ids 1 to 5 in one request. Every other type asks only for its own
            // typeId.
            if (type == ArticlesType.ALL){
                ids.add(1)
                ids.add(2)
                ids.add(3)
                ids.add(4)
                ids.add(5)
            }else{
                ids.add(type.typeId)
            }
            // For Pressure this loads the list for the single id Pressure.typeId.
            mutableFlow.emit(ArticlesData.loadArticlesList(ids.toTypedArray()))
        }
    }

    fun loadDDetailsData(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            detailsMutableFlow.emit(ArticlesData.loadArticlesDetails(id))
        }
    }
}

/** List states published on [ArticlesViewModel.flow] besides the loaded lists. */
sealed class ArticlesEvent {
    /** The list is cleared (before a retry). */
    object Empty : ArticlesEvent()

    /** A load started. */
    object Loading : ArticlesEvent()
}
