package com.health.sleeptracker.ui.widget

import com.health.sleeptracker.data.ArticlesType

/**
 * Applies a reminder switch change once its permissions are settled: every stored reminder time of
 * [type] is opened or closed ([RemindTimeUpdater]) and [callback] gets the new state.
 */
class RemindAction(
    private val callback: ((Boolean) -> Any?)?,
    private val isChecked: Boolean,
    private val type: ArticlesType
) : () -> Unit {
    override fun invoke() {
        RemindTimeUpdater(type, isChecked).update()
        callback?.invoke(isChecked)
    }
}
