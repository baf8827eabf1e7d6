/*
 * Posts the snore recording notification once the caller has gathered the event count, label texts
 * and icon. It runs on the main thread. When the app flavor allows this push type, it builds a
 * notification, stores it on the shared SleepReportImpl so that object can show it, and passes it
 * with a second notification on a different channel to NotificationHelper.notifyRepeatedly.
 * Otherwise it builds a SleepReportRecordPush from the bitmap, count and label texts. The count is
 * read from the shared Ref.IntRef only when run executes.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.graphics.Bitmap
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepReportRecordPush
import com.health.sleeptracker.ui.sleep.alarm.SleepRecordingPushActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActionPushWork(
    private val type: PushType,
    private val count: Ref.IntRef,
    private val report: SleepReportImpl,
    private val ploy: Ploy,
    private val useReportFlag: Boolean,
    private val labelTexts: ArrayList<String>,
    private val source: PushSource
) {

    // Posts the snore recording notification with the given label icon.
    fun run(bitmap: Bitmap?) {
        // A new scope is created on each call and launch returns at once, so run never waits for
        // the notification to be posted.
        CoroutineScope(Dispatchers.Main).launch {
            // Only the fallback branch uses the bitmap; the NotificationHelper path relies on a
            // fixed drawable icon.
            if (CustomApp.flavor.shouldShowPush(type)) {
                val data = NotificationHelper.NotificationData(name = CTX.appContext.getString(2130773872), content = CTX.appContext.getString(R.string.shock_recorded, count.element.toString()), btnAction1 = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.handle_it), null), icon = R.drawable.ic_push_sleep_report_icon2, fullScreenActivity = SleepRecordingPushActivity::class.java)
                // This must be set before showNotification, which posts the notification stored on
                // report; the `!!` below relies on this assignment in the same coroutine.
                report.notification = NotificationHelper.buildNotification(
                    CTX.appContext, type, data, channelId = report.buildNotifyTag(false, true)
                )
                report.showNotification(true, false)
                // The content is the same as the first notification and only the channel tag
                // differs: its first argument is true here and false above.
                val notification1 = NotificationHelper.buildNotification(
                    CTX.appContext,
                    type,
                    data,
                    channelId = report.buildNotifyTag(true, true)
                )
                NotificationHelper.notifyRepeatedly(
                    CTX.appContext,
                    type,
                    report.notification!!,
                    notification1,
                    SleepRecordingPushActivity::class.java,
                    useReportFlag,
                    InPushControl.notifyRepeatedlyCount,
                )
            } else {
                // The label texts are copied into a new list typed as nullable strings, as
                // SleepReportRecordPush expects.
                val willNeverBeShown = SleepReportRecordPush(
                    CTX.appContext,
                    bitmap,
                    count.element,
                    ArrayList<String?>(labelTexts)
                )
                // The push type is fixed to SLEEP_RECORDING whatever the type field holds, and the
                // tag matches the one used by the other branch.
                willNeverBeShown.push(
                    type = PushType.SLEEP_RECORDING,
                    from = source,
                    tag = report.buildNotifyTag(false, true),
                    reporter = useReportFlag,
                )
            }
        }
    }
}
