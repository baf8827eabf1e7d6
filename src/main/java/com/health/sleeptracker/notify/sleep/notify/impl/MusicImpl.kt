/*
 * Sends the sleep-music push and handles taps on it. execute first runs executeCheck and stops if
 * that fails. If no track has been played and the persisted style flag is still set, it shows a
 * generic "play" notification. Otherwise it takes a recommended track from MusicRepository, loads
 * its cover and shows a notification carrying the track id under KEY_PUSH_CONTENT. onClick reads
 * that id back and either opens the music main screen or queues the track's category and opens the
 * player.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.Common2Push
import com.health.sleeptracker.notify.sleep.notify.item.MusicCommon1Push
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicImpl(private val tag: String) : BaseImpl() {

    override val type2: PushType
        get() = PushType.SLEEP_MUSIC

    override fun getLogTag() = tag

    /**
     * Read from MMKV with a default of true. Both sending branches of execute write it to false in
     * memory and in storage, and nothing here sets it back to true.
     */
    private var styleEnabled = MMKVUtils.getBoolean("MusicImpl_A_Style", true, true)

    /**
     * Returns the check result unchanged when it fails. Returns (false, false) when there is no
     * push data, and (true, true) once a push was handed to the notification code.
     */
    override suspend fun execute(source: PushSource, id: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val checkResult = executeCheck(source, id, ploy)
        if (!checkResult.first) {
            return checkResult
        }

        // On a first run, playedIds is empty and the flag defaults to true, so the generic push is
        // chosen. From then on the flag is false and every call takes the recommendation branch.
        if (MusicRepository.playedIds.isEmpty() && styleEnabled) {
            // Show default push instead
            withContext(Dispatchers.Main) {
                // The flavor decides between a standard system notification and a custom push
                // view. The same check is used in both branches.
                if (CustomApp.flavor.shouldShowPush(type2)) {
                    val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.sleep_sleep_music), content = CTX.appContext.getString(R.string.sleep_music_is_playing_completed), btnAction2 = NotificationHelper.BtnAction(
                            CTX.appContext.getString(R.string.sleep_push_option_play), null
                        ), icon = R.mipmap.sleep_ic_notification)

                    // No extras bundle is passed here, so a tap carries no KEY_PUSH_CONTENT and
                    // onClick falls through to the music main screen.
                    notification = NotificationHelper.buildNotification(
                        CTX.appContext,
                        type2,
                        notificationData,
                        channelId = buildNotifyTag(false, true)
                    )
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification!!
                    )
                } else {
                    var common1Push = MusicCommon1Push(app = CTX.appContext, imageRes = R.mipmap.sleep_ic_launcher, title = CTX.appContext.getString(R.string.sleep_music_is_playing_completed), subtitle = CTX.appContext.getString(R.string.sleep_push_option_play), backgroundRes = R.mipmap.ic_music_push)
                    common1Push.show(type2, source, buildNotifyTag(false, true))
                }
                // Clearing the flag before scheduling means the next scheduled push goes down the
                // recommendation path.
                styleEnabled = false
                MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                scheduleNow(ploy!!.pushId)
            }
            return Pair(true, true)
        } else {
            // Missing push data ends the call before any bitmap loading or UI work.
            val musicData = MusicRepository.getPushData() ?: return Pair(false, false)
            // Glide's submit().get() blocks the calling thread and is not allowed on the main
            // thread, so the cover is loaded before switching to Main. Any exception, such as a
            // failed download, falls back to the launcher icon.
            val cover = try {
                // Try to load the icon bitmap
                Glide.with(CTX.appContext)
                    .asBitmap()
                    .load(musicData.iconUrl)
                    .submit(500, 500)
                    .get()
            } catch (e: Exception) {
                // If failed to load, use a default icon
                BitmapUtils.drawableToBitmap(CTX.appContext.getDrawable(R.mipmap.sleep_ic_launcher)!!)
            }

            withContext(Dispatchers.Main) {
                val title = CTX.appContext.getString(R.string.sleep_music_recommendation_push_content)
                if (CustomApp.flavor.shouldShowPush(type2)) {
                    // The id is stored as a string; onClick parses it with toInt, where -1 means
                    // no specific track.
                    val musicId = musicData.id.toString()
                    val data = Bundle().also {
                        it.putString("KEY_PUSH_CONTENT", musicId)
                    }

                    // Construct notification data with music info
                    val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.sleep_sleep_music), title = musicData.name, content = title, btnAction2 = NotificationHelper.BtnAction(
                            CTX.appContext.getString(R.string.sleep_push_option_play), null
                        ), icon = R.mipmap.sleep_ic_notification, cover = cover)
                    notification = NotificationHelper.buildNotification(
                        CTX.appContext,
                        type2,
                        notificationData,
                        data,
                        channelId = buildNotifyTag(false, true)
                    )

                    // Send notification
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification!!
                    )
                } else {
                    // The same fallback bitmap as the catch block is used if the cover is null.
                    Common2Push(app = CTX.appContext, bitmap = cover ?: BitmapUtils.drawableToBitmap(CTX.appContext.getDrawable(R.mipmap.sleep_ic_launcher)!!)!!, title = musicData.name, subtitle = title, content = musicData.id.toString()).show(type2, source, buildNotifyTag(false, true))
                }

                styleEnabled = false
                MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                scheduleNow(ploy!!.pushId)
            }

            return Pair(true, true)
        }
    }

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)

        // Null or empty for the generic push, which has no extras.
        val content = intent.getStringExtra("KEY_PUSH_CONTENT")
        // If there is no top activity, nothing is opened, but the click is still reported as
        // handled.
        val firstShowTopActivity = CtxActivityManger.topActivity

        firstShowTopActivity?.let {
            // -1 means the push carries no specific music
            if (TextUtils.isEmpty(content) || (content != null && content.toInt() == -1)) {
                MusicMainActivity.start(
                    it,
                    MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "NormalPush")
                )
            } else {
                // If music ID is provided, try to play it directly
                ioScope.launch {
                    // The lookup runs on the IO scope. The category is matched by the track's
                    // categoryId, so a missing track also leaves the category null.
                    val musicData = MusicRepository.findMusicById(content!!.toInt())
                    val category = MusicCategory.values().find { it.id == musicData?.categoryId }
                    val hitList = MusicRepository.getList(category)

                    withContext(Dispatchers.Main) {
                        // Playback starts directly only when the track was found, its category
                        // list loaded and its lock type is SKIP. Every other case opens the main
                        // music screen instead.
                        if (musicData != null && hitList != null && musicData.lock() == LockType.SKIP) {
                            // This is the position the album starts from. indexOf gives -1 if the
                            // track is not in the category list.
                            var indexInCategory = hitList.indexOf(musicData)

                            // The cached play mode string must match a RepeatMode constant name,
                            // because valueOf throws for anything else.
                            MusicPlayerManager.setRepeatMode(
                                PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                            )
                            // The current id is set before the album is loaded from the whole
                            // category list.
                            MusicPlayerManager.currentMusicId = musicData.id
                            MusicPlayerManager.loadAlbum(
                                MusicPlayerManager.createAlbum(
                                    category,
                                    category?.title,
                                    hitList
                                ),
                                indexInCategory
                            )
                            // Records the track as played in MusicRepository once it has been
                            // queued.
                            MusicRepository.markPlayed(musicData.id)

                            MusicPlayerActivity.start(
                                it as Activity,
                                OpenFrom.Push
                            )
                        } else {
                            MusicMainActivity.start(
                                it,
                                MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "NormalPush")
                            )
                        }
                    }
                }
            }
        }
        // Always true, whichever screen, if any, was opened.
        return true
    }
}
