/*
 * Loads the stored reminder list for one ArticlesType on the IO dispatcher and emits it on a
 * shared flow that the screen collects. The flow has no replay, so a list emitted while nothing is
 * collecting is dropped. Collectors must therefore subscribe before loadData is called.
 */
package com.health.sleeptracker.ui.remind.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RemindViewModel : ViewModel() {

    /**
     * Emits Any?, so collectors must cast the received list to its element type.
     */
    private val _observableEvent = MutableSharedFlow<Any?>()
    val eventFlow = _observableEvent.asSharedFlow()

    fun loadData(type: ArticlesType) {
        viewModelScope.launch(Dispatchers.IO) {
            if (type == ArticlesType.Pressure) {
                val data = CacheControl.pressureMeasureTimes
                _observableEvent.emit(data)
            } else if (type == ArticlesType.Sugar) {
                val data = CacheControl.sugarMeasureTimes
                _observableEvent.emit(data)
            } else if (type == ArticlesType.Rate) {
                val data = CacheControl.rateMeasureTimes
                _observableEvent.emit(data)
            } else if (type == ArticlesType.Water) {
                val data = CacheControl.waterTimes
                _observableEvent.emit(data)
            }

        }
    }

}
