/*
 * Builds and sends the sleep health-test push, and handles taps on it. execute first runs the
 * shared base check. If no quiz is cached and pendingNotify is set, it sends a generic convey
 * notification. Otherwise it picks a quiz that has been neither shown nor tested, marks it shown,
 * loads its cover image and sends a quiz notification. Both send paths run on the main dispatcher
 * and end the same way: they clear pendingNotify, write the same MMKV flag and call scheduleNow.
 * onClick reads back the quiz id that the quiz path stored and opens the matching screens.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.HealthTestPush
import com.health.sleeptracker.notify.sleep.notify.item.TextCommonPush
import com.health.sleeptracker.ui.healthtest.HealthTestListActivity
import com.health.sleeptracker.ui.healthtest.HealthTestRepository
import com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity
import com.health.sleeptracker.utils.MMKVUtils
import java.io.Serializable
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthTestImpl : BaseImpl() {

    override suspend fun execute(
        pushSource: PushSource,
        buildTime: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // Returns the base check result unchanged when its first value is false, so nothing is
        // sent in that case.
        val ret = super.executeCheck(pushSource, buildTime, ploy)
        if (!ret.first) {
            return ret
        }

        // No quiz cached yet: send the generic convey push instead of a quiz push
        if (HealthTestRepository.quizCache.loadCacheList().isEmpty() && this@HealthTestImpl.pendingNotify) {
            withContext(Dispatchers.Main) {
                // This condition is the mirror of the one in the quiz path below: true here
                // selects the NotificationHelper path, while there the negated check selects
                // BaseNotification.
                if (CustomApp.flavor.shouldShowPush(this@HealthTestImpl.type2)) {
                    val buttonText =
                        NotificationHelper.BtnAction(CTX.appContext.getString(R.string.notification_button_for_convey), null)
                    val notifyData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_title_for_convey), content = CTX.appContext.getString(R.string.notification_content_for_convey), btnAction1 = buttonText, icon = R.drawable.notification_quiz_big_img)
                    this@HealthTestImpl.notification =
                        NotificationHelper.buildNotification(
                            CTX.appContext, type2,
                            notifyData,
                            channelId = buildNotifyTag(false, true)
                        )
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification!!)
                } else {
                    val contentText = CTX.appContext.getString(R.string.notification_content_for_convey)
                    val buttonText = CTX.appContext.getString(R.string.notification_button_for_convey)
                    val notification = TextCommonPush(CTX.appContext,
                        com.health.sleeptracker.R.drawable.icon_notify_big_large, contentText, buttonText)
                    BaseNotification.send(
                        notification,
                        type2,
                        pushSource, buildNotifyTag(false, true)
                    )
                }
                pendingNotify = false
                MMKVUtils.putBoolean("HealthTestImpl_A_Style", false, true)
                scheduleNow(ploy.pushId)
            }
            // When the cache is empty but pendingNotify is false, control skips this block and
            // goes on to the quiz lookup below.
            return Pair(true, true)
        }
        var qm =
            HealthTestRepository.getNoShowAndNoTest() ?: return Pair(false, true)
        // The quiz is marked shown before its image loads, so it counts as shown even if the cover
        // download fails.
        HealthTestRepository.quizCache.markShowed(qm.id.toString())
        try {
            // get() blocks until the 500x500 bitmap is ready, which is why this runs before
            // switching to the main dispatcher. The SoftReference lets the bitmap be reclaimed, so
            // a later qm.coverBmp?.get() can return null.
            qm.coverBmp = SoftReference(Glide.with(CTX.appContext).asBitmap()
                .load(qm.imgUrl).submit(500, 500).get())
        } catch (e: Exception) {
            // the push is sent without a cover image
        }
        withContext(Dispatchers.Main) {
            if (!CustomApp.flavor.shouldShowPush(type2)) {
                BaseNotification.send(HealthTestPush(CTX.appContext, qm),
                    type2,
                    pushSource, buildNotifyTag(false, true))
            } else {
                // onClick reads this key back. The convey path passes no bundle, so a tap on that
                // notification gets no quiz id from here.
                val bundle = Bundle().apply {
                    putString("KEY_PUSH_CONTENT", qm.id.toString())
                }
                val buttonText =
                    NotificationHelper.BtnAction(CTX.appContext.getString(R.string.notification_button_for_convey), null)
                // Null quiz title or content becomes an empty string, and a missing or reclaimed
                // cover is passed as null.
                val notifyData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_title_for_convey), title = qm.title ?: "", content = qm.content ?: "", btnAction1 = buttonText, icon = R.drawable.notification_quiz_big_img, cover = qm.coverBmp?.get())
                this@HealthTestImpl.notification =
                    NotificationHelper.buildNotification(
                        CTX.appContext, type2,
                        notifyData,
                        bundle,
                        channelId = buildNotifyTag(false, true)
                    )
                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    type2,
                    notification!!)
            }
            // Both paths send at most once per pending request: the flag is cleared only after the
            // notification has been handed off.
            pendingNotify = false
            MMKVUtils.putBoolean("HealthTestImpl_A_Style", false, true)
            scheduleNow(ploy.pushId)
        }
        return Pair(true, true)
    }

    override val type2: PushType
        get() = PushType.SLEEP_HEALTH_TEST

    /**
     * Read only by the convey branch of execute, where it must be true; both send paths reset it
     * to false.
     */
    var pendingNotify: Boolean = false

    override fun onClick(intent: Intent): Boolean {
        // The base handling runs first, and its result is ignored because this method always
        // reports the click as handled.
        super.onClick(intent)

        val quizId = intent.getStringExtra("KEY_PUSH_CONTENT")
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
            MainSwitch(R.id.healthTestFragment, ArticlesType.HealthTest),
            MainSwitch::class.java.name
        )

        val curActivity = CtxActivityManger.getTopActivity()
        // If there is no top activity, only the MainSwitch event is posted and no screen is
        // opened.
        curActivity?.let { activity ->
            activity.startActivity(Intent(activity, HealthTestListActivity::class.java))
            // For example, an extra of "42" opens the list and then the detail screen of cached
            // quiz 42. If that quiz is no longer in the cache, or the extra is empty or "-1", only
            // the list opens.
            if (!TextUtils.isEmpty(quizId) && quizId?.toInt() != -1) {
                quizId?.toInt()?.run {
                    HealthTestRepository.quizCache.loadCacheList().firstOrNull { it.id == this }
                        ?.let { HealthTestTopicInfoActivity.open(activity, it, "Push") }
                }
            }
        }
        return true
    }

}
