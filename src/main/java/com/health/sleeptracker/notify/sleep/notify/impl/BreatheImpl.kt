/*
 * Builds and posts the daily breathing-exercise reminder and routes its tap to the breathing
 * screens. execute first runs executeCheck, then picks a breathing type from the day of the month
 * and loads its icon as a bitmap. On the main thread it posts either a rich notification or a
 * plain text push, chosen by the app flavor. The chosen type's ordinal travels as the
 * "KEY_PUSH_CONTENT" extra, which onClick reads back to open the matching detail or ready screen.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.TextCommonPush
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreatheImpl internal constructor(private val identifier: String) : BaseImpl() {

    override val type2: PushType get() = PushType.SLEEP_BREATHE

    override fun getLogTag(): String = identifier

    /**
     * When executeCheck's first value is false, its pair is returned unchanged and nothing is
     * posted. Otherwise a type is picked as day of month modulo the entry count: on day 15 with
     * four types, 15 % 4 = 3 selects entries[3].
     */
    override suspend fun execute(source: PushSource, pushTime: Long, ploy: Ploy) =
        executeCheck(source, pushTime, ploy).takeIf { it.first == false } ?: run {
            // Picks the breathing type from the current date
            val type = BreathRepository.BreatherType.entries[
                (DateUtils.getDayOfMonth(System.currentTimeMillis()) % BreathRepository.BreatherType.entries.size)
            ]
            // The icon is fetched with a blocking Glide get(), so this must run off the main
            // thread, before the switch below. Any load failure leaves the cover null instead of
            // aborting the push.
            val iconBitmap: Bitmap? = try {
                CTX.appContext
                    .let { Glide.with(it) }
                    .asBitmap()
                    .override(300, 300)
                    .load(type.iconRes)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .get()
            } catch (e: Exception) {
                null
            }
            // Both notification paths and the rescheduling run on the main thread.
            withContext(Dispatchers.Main) {
                // The flavor decides between the rich notification with a cover image and the
                // plain TextCommonPush fallback.
                if (CustomApp.flavor.shouldShowPush(PushType.SLEEP_BREATHE)) {
                    val extras = Bundle().apply {
                        // The ordinal is stored as a string so onClick can match it against each
                        // entry's ordinal.
                        putString("KEY_PUSH_CONTENT", type.ordinal.toString())
                    }
                    val data = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notify_title), title = CTX.appContext.getString(type.titleRes), content = CTX.appContext.getString(R.string.notify_breathe_desc), btnAction1 = NotificationHelper.BtnAction(
                            CTX.appContext.getString(R.string.notify_action_breathe),
                            null
                        ), icon = 2131298252, cover = iconBitmap)
                    // The built notification is kept in the inherited field and then posted
                    // immediately below.
                    notification = NotificationHelper.buildNotification(
                        CTX.appContext,
                        PushType.SLEEP_BREATHE,
                        data,
                        extras,
                        buildNotifyTag(false, true)
                    )
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        PushType.SLEEP_BREATHE,
                        notification!!
                    )
                } else {
                    // This fallback uses the description as its title and the button label as its
                    // content, and passes the push source through.
                    BaseNotification.sendNotification(
                        notify = TextCommonPush(
                            CTX.appContext,
                            R.drawable.ic_status_bar_logo_small,
                            title = CTX.appContext.getString(R.string.notify_breathe_desc),
                            content = CTX.appContext.getString(R.string.notify_action_breathe)
                        ),
                        type = PushType.SLEEP_BREATHE,
                        source = source,
                        tag = buildNotifyTag(false, true)
                    )
                }
                // Rescheduling runs after either branch, so the next reminder is queued whichever
                // path was taken.
                scheduleNow(ploy.pushId)
            }
            // Any push that passes the check reports true for both values, even when the icon
            // failed to load.
            true to true
        }

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // A missing extra or "-1" opens only the introduction screen.
        var content = intent.getStringExtra("KEY_PUSH_CONTENT")
        // With no top activity nothing opens, yet the click is still reported as handled.
        CtxActivityManger.getTopActivity()?.let {
            // The introduction always opens first, so any detail or ready screen is stacked above
            // it.
            BreatheIntroductionActivity.start(it)
            if (content.isNullOrEmpty() || content.toInt() == -1) {
                return@let
            }
            val breatherType =
                BreathRepository.BreatherType.values().find { content == it.ordinal.toString() }
            if (breatherType != null) {
                // Available types are marked shown and opened in detail. Unavailable ones go to
                // the ready screen instead.
                if (BreathRepository.isAvailable(breatherType)) {
                    BreathRepository.markShown(breatherType)
                    BreatheIntroductionDetailActivity.start(
                        it,
                        breatherType,
                        true
                    )
                } else {
                    BreatheReadyActivity.start(it)
                }
            }
        }
        return true
    }

}
