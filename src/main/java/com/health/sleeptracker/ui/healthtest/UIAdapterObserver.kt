/*
 * Holds one untyped LiveData that signals changes to adapter data.
 */
package com.health.sleeptracker.ui.healthtest

import androidx.lifecycle.MutableLiveData

class UIAdapterObserver {
    val dataChanges = MutableLiveData<Any?>()
}
