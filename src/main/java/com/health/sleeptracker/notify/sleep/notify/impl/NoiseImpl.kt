/*
 * Decides whether to show a sleep white-noise push and shows it either as a system notification or
 * as an in-app popup, depending on the flavor check for this push type. After the base check
 * passes, the first run shows a fixed prompt if neither noise cache has read items; otherwise the
 * content comes from NoiseRepository, which offers a mix recommendation or a single noise. The
 * cover bitmap is loaded on the calling thread before the work switches to the main thread, where
 * the push is shown, the next push is scheduled and the first-style flag is saved to MMKV. When
 * the push is tapped, onClick opens the music page on a white-noise category chosen by matching
 * the pushed id against the cached noise list.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.Common2Push
import com.health.sleeptracker.notify.sleep.notify.item.MusicCommon1Push
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * tag is only returned from getLogTag, so each instance logs under the name it was built with.
 */
class NoiseImpl(val tag: String) : BaseImpl() {

    // Cleared after the first noise push has been shown; persisted in MMKV
    private var firstStyle = MMKVUtils.getBoolean("NoiseImpl_A_Style", true, true)

    /**
     * Fixed type used for the flavor check, the notification type and the popup's sleepPushType.
     */
    override val type2: PushType get() {
        return PushType.SLEEP_NOISE
    }

    /**
     * Returns the base check's pair unchanged when it says not to show, (false, false) when the
     * repository has nothing, and (true, true) whenever a push was shown.
     */
    override suspend fun execute(source: PushSource, showTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {

        val pair = executeCheck(source, showTime, ploy)
        val needShow = pair.first
        if (!needShow) {
            return pair
        }

        // The prompt needs both firstStyle and two empty read lists; if either cache has read
        // items, the code falls through to normal content even while firstStyle is still true.
        if (firstStyle) {
            val noCollectedRecommends = NoiseRepository.getAllCache(NoiseCategory.ALL.id)
            val showedMixesRecommends = NoiseRepository.mixCache
            if (showedMixesRecommends.readItems.isEmpty() && noCollectedRecommends.readItems.isEmpty()) {
                // Notification and popup building run on the main thread, and so do the flag and
                // scheduling updates that follow them.
                withContext(Dispatchers.Main) {
                    // True sends a system notification, false shows a MusicCommon1Push popup, and
                    // the bookkeeping after the branch runs in both cases.
                    if (CustomApp.flavor.shouldShowPush(type2)) {
                        val buttonText = CTX.appContext.getString(R.string.background_play_exit)
                        val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_white_noise_title), content = CTX.appContext.getString(R.string.push_noise_no_favorite_sound_desc), btnAction1 = NotificationHelper.BtnAction(buttonText, null), icon = R.drawable.music_category_white_noise)
                        // The notification is kept in the inherited field and read back with !!
                        // straight after it is assigned.
                        notification = NotificationHelper.buildNotification(
                            application = CTX.appContext,
                            type = type2,
                            data = notificationData,
                            channelId = buildNotifyTag(false, true)
                        )
                        NotificationHelper.sendNotificationWithDefaults(
                            CTX.appContext,
                            type2,
                            notification!!
                        )

                    } else {
                        val common1Push = MusicCommon1Push(app = CTX.appContext, imageRes = R.drawable.bg_popup_default_pic, title = CTX.appContext.getString(R.string.push_noise_no_favorite_sound_desc), subtitle = CTX.appContext.getString(R.string.background_play_exit), backgroundRes = 2131297095)
                        common1Push.show(
                            sleepPushType = type2,
                            pushSource = source,
                            notifyTag = buildNotifyTag(false, true),
                            lastPlayId = null
                        )
                    }
                    // Scheduling comes first and the flag is then cleared both in memory and in
                    // MMKV, so later runs skip this prompt.
                    scheduleNow(ploy.pushId)
                    firstStyle = false
                    MMKVUtils.putBoolean("NoiseImpl_A_Style", false, true)
                }
                // Returns here, so the prompt never shows in the same run as repository content.
                return Pair(first = true, second = true)
            }

        }

        // first is a mix recommendation and second a single noise; when both exist only the mix is
        // used, because the branches below are exclusive.
        val pushData = NoiseRepository.getPushData()
        val mixesRecommend = pushData.first
        val noise = pushData.second

        // With no content, firstStyle is left as it is and nothing is scheduled.
        if (mixesRecommend == null && noise == null) {
            return Pair(first = false, second = false)
        }

        if (mixesRecommend != null) {
            val showedMixesRecommendsCache = NoiseRepository.mixCache
            // Adds the id only if it is missing, e.g. showedItems ["3","7"] with id 7 stays as it
            // is, while id 9 gives ["3","7","9"]; the setter gets a fresh copy of the list.
            if (showedMixesRecommendsCache.showedItems.indexOf(mixesRecommend.id.toString()) == -1) {
                val showedItems = ArrayList(showedMixesRecommendsCache.showedItems)
                showedItems.add(mixesRecommend.id.toString())
                showedMixesRecommendsCache.setShowedItems(showedItems)
            }

            // submit(500, 500).get() blocks the current thread until Glide finishes. Any failure
            // falls back to the default popup drawable, so a bitmap is always tried.
            val imageBitmap = try {
                Glide.with(CTX.appContext).asBitmap().load(mixesRecommend.iconUrl).submit(500, 500).get()
            } catch (e: Exception) {
                BitmapUtils.drawableToBitmap(CTX.appContext.getDrawable(R.drawable.bg_popup_default_pic)!!)
            }

            withContext(Dispatchers.Main) {
                val pastTimeStr = CTX.appContext.getString(R.string.push_noise_time_past_str)
                if (CustomApp.flavor.shouldShowPush(type2)) {
                    // The id stored under KEY_PUSH_CONTENT is what onClick reads back from the
                    // intent.
                    val pendingIntent = Bundle().apply {
                        putString("KEY_PUSH_CONTENT", mixesRecommend.id.toString())
                    }
                    val buttonText = CTX.appContext.getString(R.string.background_play_exit)
                    val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_white_noise_title), content = mixesRecommend.name ?: "", btnAction1 = NotificationHelper.BtnAction(buttonText, null), icon = R.drawable.music_category_white_noise, cover = imageBitmap)
                    notification = NotificationHelper.buildNotification(
                        application = CTX.appContext,
                        type = type2,
                        data = notificationData,
                        extras = pendingIntent,
                        channelId = buildNotifyTag(false, true)
                    )
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification!!
                    )
                } else {
                    // The elvis covers a null result from drawableToBitmap in the catch above by
                    // converting the default drawable again.
                    val common2Push = Common2Push(
                        CTX.appContext,
                        imageBitmap ?: BitmapUtils.drawableToBitmap(
                            CTX.appContext.getDrawable(
                                R.drawable.bg_popup_default_pic
                            )!!
                        )!!,
                        mixesRecommend.name ?: "",
                        pastTimeStr,
                        mixesRecommend.id.toString()
                    )
                    common2Push.show(
                        sleepPushType = type2,
                        pushSource = source,
                        notifyTag = buildNotifyTag(false, true),
                        lastPlayId = null
                    )
                }

                // Same bookkeeping as the prompt path: clear firstStyle in memory and in MMKV,
                // then schedule the next push by pushId.
                firstStyle = false
                MMKVUtils.putBoolean("NoiseImpl_A_Style", false, true)
                scheduleNow(ploy.pushId)
            }
        } else if (noise != null) {
            // The noise is marked as saved before its image loads, so this happens even if the
            // show below fails.
            NoiseRepository.markSingleNoiseSaved(noise)

            val imageBitmap = try {
                Glide.with(CTX.appContext).asBitmap().load(noise.iconUrl).submit(500, 500).get()
            } catch (e: Exception) {
                BitmapUtils.drawableToBitmap(CTX.appContext.getDrawable(R.drawable.bg_popup_default_pic)!!)
            }

            withContext(Dispatchers.Main) {
                val pastTimeStr = CTX.appContext.getString(R.string.push_noise_time_past_str)

                // Same split as the mix branch; only the content source differs.
                if (CustomApp.flavor.shouldShowPush(type2)) {
                    val pendingIntent = Bundle().apply {
                        putString("KEY_PUSH_CONTENT", noise.id.toString())
                    }
                    val buttonText = CTX.appContext.getString(R.string.background_play_exit)
                    val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_white_noise_title), content = noise.name ?: "", btnAction1 = NotificationHelper.BtnAction(buttonText, null), icon = R.drawable.music_category_white_noise, cover = imageBitmap)
                    notification = NotificationHelper.buildNotification(
                        application = CTX.appContext,
                        type = type2,
                        data = notificationData,
                        extras = pendingIntent,
                        channelId = buildNotifyTag(false, true)
                    )
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification!!
                    )
                } else {
                    val common2Push = Common2Push(
                        CTX.appContext,
                        imageBitmap ?: BitmapUtils.drawableToBitmap(
                            CTX.appContext.getDrawable(
                                R.drawable.bg_popup_default_pic
                            )!!
                        )!!,
                        noise.name ?: noise.desc,
                        pastTimeStr,
                        noise.id.toString()
                    )
                    common2Push.show(
                        sleepPushType = type2,
                        pushSource = source,
                        notifyTag = buildNotifyTag(false, true),
                        lastPlayId = null
                    )
                }

                firstStyle = false
                MMKVUtils.putBoolean("NoiseImpl_A_Style", false, true)
                scheduleNow(ploy.pushId)
            }
        }

        // Reached only after the mix or noise branch has shown something.
        return Pair(first = true, second = true)

    }

    override fun getLogTag(): String {
        return tag
    }

    /**
     * Calls super first and returns true on every path, including when no top activity exists and
     * nothing is opened.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        val playID = intent.getStringExtra("KEY_PUSH_CONTENT")
        val toActivity = CtxActivityManger.getTopActivity()
        if (toActivity != null) {
            // An id found in the ALL cache opens the ALL noise category; any other id, including a
            // mix id or a missing extra (null never matches), opens MIXES. E.g. "12" in the cached
            // list gives ALL, a mix id not in it gives MIXES.
            val noCollectedRecommends = NoiseRepository.getAllCache(NoiseCategory.ALL.id)
            val list = noCollectedRecommends.loadCacheList()
            val latestNoise = list.firstOrNull { it.id.toString() == playID }
            if (latestNoise != null) {
                MusicMainActivity.start(
                    toActivity, MusicPageLocation(mainCategory = MusicMainCategory.WHITE_NOISE, fromType = "NormalPush", noiseCategory = NoiseCategory.ALL)
                )
                return true
            } else {
                MusicMainActivity.start(
                    toActivity, MusicPageLocation(mainCategory = MusicMainCategory.WHITE_NOISE, fromType = "NormalPush", noiseCategory = NoiseCategory.MIXES)
                )
                return true
            }
        }
        return true
    }

}
