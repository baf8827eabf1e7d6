/*
 * Builds and posts the sleep-story push notification and routes a tap on it. execute first runs
 * executeCheck. If that check passes, it takes one of two paths. When the story cache is empty and
 * pendingStory is set, it posts a generic story notification. Otherwise it fetches push data from
 * StoryRepository, loads the cover with Glide and posts a notification for that story, keyed by
 * the story id under "KEY_PUSH_CONTENT". Both paths then call scheduleNow for the ploy's pushId.
 * onClick reads that same extra back to decide whether to open the story list or one story's
 * details.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.NetworkUtil
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.Common2Push
import com.health.sleeptracker.notify.sleep.notify.item.MusicCommon1Push
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StoryImpl : BaseImpl() {


    /**
     * Only matters when the story cache is empty: then a true value selects the generic
     * notification. It is reset to false only after a specific story notification is posted, so
     * posting the generic one leaves it set.
     */
    var pendingStory: Boolean = false

    override val type2: PushType get() = PushType.SLEEP_STORY


    /**
     * Returns true when a screen was opened or there is no top activity. Returns false only when a
     * specific story id was given but that story's lock state is not LockType.SKIP.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        val id = intent.getStringExtra("KEY_PUSH_CONTENT")
        val topActivity = CtxActivityManger.getTopActivity()
        topActivity?.apply {
            // isEmpty is true for a null id, so the id!! after || is reached only with a non-empty
            // string. An id of "-1" is treated the same as a missing one and opens the STORY
            // category of the music screen.
            if (TextUtils.isEmpty(id) || id!!.toInt() == -1) {
                MusicMainActivity.start(
                        topActivity,
                        MusicPageLocation(MusicMainCategory.STORY, "NormalPush")
                )
            } else {
                val story = StoryRepository.findStoryById(id.toInt())
                // A story that is not found also returns false here, because null compares unequal
                // to LockType.SKIP.
                if (story?.lock() != LockType.SKIP) {
                    return false
                }
                CtxActivityManger.getTopActivity()?.let {
                    StoryDetailsActivity.start(it, id.toInt())
                }
            }
        }
        return true
    }

    /**
     * If executeCheck fails, its pair is returned unchanged. Any notification that is posted
     * yields (true, true). Missing push data yields (false, network availability).
     */
    override suspend fun execute(
        clickCheckUuid: PushSource,
        dispatchDelay: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        return executeCheck(clickCheckUuid, dispatchDelay, ploy).let {
            if (!it.first) {
                return@let it
            }
            // No stories cached yet: send the generic story push instead of a specific story
            if (StoryRepository.storyCache.loadCacheList().isEmpty()
                    && this@StoryImpl.pendingStory) {
                // The notification is built and posted on the main thread. Both branches inside
                // decide which notification style is used.
                withContext(Dispatchers.Main) {
                    // The flavor decides between a system notification from NotificationHelper and
                    // a custom BaseNotification layout. Both use the same tag from
                    // buildNotifyTag(false, true).
                    if (CustomApp.flavor.shouldShowPush(type2)) {
                        // No extras bundle is attached here, unlike the specific-story path, so
                        // this notification carries no "KEY_PUSH_CONTENT" story id.
                        notification = NotificationHelper.buildNotification(
                                application = CTX.getAppContext(),
                                type = type2,
                                data = NotificationHelper.NotificationData(name = CTX.getAppContext().getString(R.string.lang_notification_app_name), content = CTX.getAppContext().getString(R.string.lang_notification_story_title), btnAction1 = NotificationHelper.BtnAction(
                                                CTX.getAppContext()
                                                        .getString(R.string.lang_notification_btn_try_now),
                                                null
                                        ), icon = R.drawable.ic_notification_story_default),
                                channelId = buildNotifyTag(false, true)
                        )
                        NotificationHelper.sendNotificationWithDefaults(
                                CTX.getAppContext(),
                                type2,
                                notification!!
                        )
                    } else {
                        BaseNotification.show(
                                notification = MusicCommon1Push(app = CTX.getAppContext(), imageRes = R.drawable.ic_avatar_story_default, title = CTX.getAppContext()
                                                .getString(R.string.lang_notification_story_title), subtitle = CTX.getAppContext()
                                                .getString(R.string.lang_notification_btn_try_now), backgroundRes = R.drawable.ic_button_story_tag_43x38),
                                pushType = type2,
                                source = clickCheckUuid,
                                tag = buildNotifyTag(false, true)
                        )
                    }
                    ploy.apply {
                        scheduleNow(this!!.pushId)
                    }
                }
                // Returns before reading push data, so the generic path never touches Glide or the
                // network check.
                return@let Pair(true, true)
            }
            val pushData = StoryRepository.getPushData()
            if (pushData == null) {
                // Nothing was posted. The second element reports only whether the network is
                // currently available.
                return@let Pair(false, NetworkUtil.isNetworkAvailable(CTX.getAppContext()))
            } else {
                // submit(500, 500).get() blocks until the bitmap is decoded at that size. It sits
                // before the withContext(Dispatchers.Main) block for that reason. Any load failure
                // falls back to the bundled default story avatar.
                val cvUrl = try {
                    Glide.with(CTX.getAppContext())
                            .asBitmap()
                            .load(pushData.coverUrl)
                            .submit(500, 500)
                            .get()
                } catch (ex: Exception) {
                    BitmapUtils.drawableToBitmap(
                            CTX.getAppContext().getDrawable(R.drawable.ic_avatar_story_default)!!
                    )
                }
                withContext(Dispatchers.Main) {
                    val content = CTX.getAppContext()
                            .getString(R.string.lang_notification_story_content)

                    if (CustomApp.flavor.shouldShowPush(type2)) {
                        notification =
                                NotificationHelper.buildNotification(
                                        application = CTX.getAppContext(),
                                        type = type2,
                                        data = NotificationHelper.NotificationData(name = CTX.getAppContext().getString(R.string.lang_notification_app_name), title = pushData.name, content = content, btnAction1 = NotificationHelper.BtnAction(
                                                        CTX.getAppContext()
                                                                .getString(R.string.lang_notification_btn_try_now),
                                                        null
                                                ), icon = R.drawable.ic_notification_story_default, cover = cvUrl),
                                        extras = Bundle().apply {
                                            // The id is stored as a string. onClick reads it with
                                            // getStringExtra and parses it back with toInt.
                                            putString(
                                                    "KEY_PUSH_CONTENT",
                                                    pushData.id.toString()
                                            )
                                        },
                                        channelId = buildNotifyTag(false, true)
                                )

                        NotificationHelper.sendNotificationWithDefaults(
                                CTX.getAppContext(),
                                type2,
                                notification!!
                        )
                    } else {
                        // Uses the default avatar bitmap when cvUrl is null. The catch above
                        // already covers exceptions, but not a null result.
                        val icon = cvUrl
                                ?: BitmapUtils.drawableToBitmap(
                                        CTX.getAppContext().getDrawable(R.drawable.ic_avatar_story_default)!!
                                )!!
                        BaseNotification.show(
                                notification = Common2Push(app = CTX.getAppContext(), bitmap = icon, title = pushData.name, subtitle = content, content = pushData.id.toString()),
                                pushType = type2,
                                source = clickCheckUuid,
                                tag = buildNotifyTag(false, true)
                        )
                    }

                    // Clearing the flag means a later run with an empty cache will not post the
                    // generic notification until pendingStory is set again.
                    this@StoryImpl.pendingStory = false
                    MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                    // As in the generic path, scheduleNow runs only after the notification call
                    // returns, and still inside the Main block.
                    ploy.apply {
                        scheduleNow(this!!.pushId)
                    }
                }
                return@let Pair(true, true)
            }
        }
    }
}
