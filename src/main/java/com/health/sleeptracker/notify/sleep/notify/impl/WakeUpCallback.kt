/*
 * Adapts a (Boolean) -> Unit callback to WakeUpAction: each call builds a new WakeUpAction from
 * the stored values plus the timeout flag, and runBlocking blocks the calling thread until
 * perform() returns.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

// 唤醒回调
class WakeUpCallback(
    private val holder: Ref.ObjectRef<PushType>,
    private val owner: WakeUpImpl,
    private val ploy: Ploy,
    private val pushTime: Long,
    private val gotReportCount: Boolean,
    private val source: PushSource
) : (Boolean) -> Unit {

    override fun invoke(timeout: Boolean) {
        runBlocking { WakeUpAction(holder, owner, ploy, pushTime, gotReportCount, timeout, source).perform() }
    }
}
