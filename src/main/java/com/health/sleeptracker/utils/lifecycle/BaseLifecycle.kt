/*
 * Observer with an onDestroy, empty by default, that runs on ON_DESTROY; @Keep protects it from
 * code shrinking.
 */
package com.health.sleeptracker.utils.lifecycle

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Keep
interface BaseLifecycle : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {}
}
