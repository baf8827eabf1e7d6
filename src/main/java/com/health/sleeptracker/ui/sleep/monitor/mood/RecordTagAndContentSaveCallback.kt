/*
 * Ad callback that saves the tag and content data on the view model's scope with the IO
 * dispatcher, both when an ad starts showing and when a result arrives. saveData therefore runs
 * once for each of these callbacks received.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack

class RecordTagAndContentSaveCallback(private val activity: RecordTagAndContentActivity) :
    SimpleAdShowCallBack() {
    override fun onShowStart() {
        val vm = activity.viewModel
        // viewModelScope ties the save to the view model's lifetime rather than the activity's.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.saveData()
        }
    }

    override fun onResult(success: Boolean) {
        val vm = activity.viewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.saveData()
        }
    }
}
