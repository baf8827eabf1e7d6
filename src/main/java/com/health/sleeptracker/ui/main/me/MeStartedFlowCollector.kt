/*
 * Receives each sync result from the view model's syncEventFlow. Once the fragment is at least
 * STARTED, it ends the state that MeBaseFragment.startSync set up: it re-enables the info row,
 * restores the caption, stops the pulse, shows a success or failure toast and refreshes the sync
 * time.
 */
package com.health.sleeptracker.ui.main.me

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withStateAtLeast
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import kotlinx.coroutines.flow.FlowCollector

class MeStartedFlowCollector(private val fragment: MeBaseFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 获取 Fragment 的 Lifecycle 对象
        val lifecycle = fragment.lifecycle

        // 确保当前 Lifecycle 未被销毁
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw LifecycleDestroyedException()
        }

        // 只有当 Lifecycle 至少处于 STARTED 状态时，执行代码块
        lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            fragment.binding?.infoLayout?.isEnabled = true
            fragment.binding?.captionText?.text = fragment.getString(R.string.sync_noti)

            fragment.progressAnimator.cancel()

            if (value) {
                ToastUtils.showShort(R.string.sync_success)
            } else {
                ToastUtils.showShort(R.string.sync_fail)
            }

            fragment.refreshCacheSize()
            // Set when startSync(true) was called, as the exit dialog does. doExit then runs
            // whether value is true or false.
            if (fragment.pendingExit) {
                fragment.doExit()
            }
        }
    }
}
