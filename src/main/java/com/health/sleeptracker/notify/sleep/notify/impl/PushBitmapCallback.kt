package com.health.sleeptracker.notify.sleep.notify.impl

import android.graphics.Bitmap
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

// 推送封面图回调
class PushBitmapCallback(
    private val type: PushType,
    private val counter: Ref.IntRef,
    private val report: SleepReportImpl,
    private val ploy: Ploy,
    private val reported: Boolean,
    private val items: ArrayList<String>,
    private val source: PushSource
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        // runBlocking blocks the calling thread until the recording push is handed over, so a
        // plain (Bitmap) -> Unit callback can run suspend code. items are the label texts.
        runBlocking {
            ActionPushWork(type, counter, report, ploy, reported, items, source).run(it)
        }
    }
}
