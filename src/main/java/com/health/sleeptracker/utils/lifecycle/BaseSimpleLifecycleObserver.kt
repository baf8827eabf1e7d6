/*
 * Adds itself to the activity's lifecycle when built and removes itself at ON_DESTROY, unless an
 * override of onDestroy skips super.
 */
package com.health.sleeptracker.utils.lifecycle

import androidx.fragment.app.FragmentActivity

/**
 * 用参数创建类直接调用了add函数，加了生命周期监听
 */
abstract class BaseSimpleLifecycleObserver constructor(protected val activity: FragmentActivity) :
    BaseLifecycle {
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        activity.lifecycle.removeObserver(this)
    }
}
