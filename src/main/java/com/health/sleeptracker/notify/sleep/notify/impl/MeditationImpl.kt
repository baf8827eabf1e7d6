/*
 * Builds and handles the sleep-meditation push. On execute it picks one guided or sleep
 * meditation, preferring ones neither played nor already shown in a push, records it as shown,
 * loads its cover and posts the notification on the main thread. The meditation id travels in the
 * "KEY_PUSH_CONTENT" extra, and onClick reads it back to choose a screen. The shown-id history in
 * MeditationRepository is shared state that each run reads, extends and sometimes clears.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.NetworkUtil
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.MeditationPush
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.utils.BitmapUtils
import java.io.Serializable
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeditationImpl : BaseImpl() {

    /**
     * Returns true on every path. Navigation happens only when a top activity exists.
     */
    override fun onClick(pushIntent: Intent): Boolean {
        super.onClick(pushIntent)
        val pushKey = "KEY_PUSH_CONTENT"
        val meId = pushIntent.getStringExtra(pushKey)
        val top = CtxActivityManger.getTopActivity()
        if (top != null) {
            val id = meId!!.toInt()
            // Looks in guided meditations first and then sleep meditations. This is the same order
            // execute uses when it builds its list.
            val meditationEntity = MeditationRepository.findMeditationById(id, MeditationRepository.MeditationCategory.GUIDE_MEDITATION)
                ?: MeditationRepository.findMeditationById(id, MeditationRepository.MeditationCategory.SLEEP_MEDITATION)
            // The details screen opens only for a found meditation whose lock() is SKIP. A missing
            // id or any other lock type opens the meditation tab of the music screen instead.
            if (meditationEntity != null && meditationEntity.lock() == LockType.SKIP) {
                // Recovers the category by matching type, so findCategory is null when no category
                // has that type.
                val findCategory = MeditationRepository.MeditationCategory.values().find {
                    it.type == meditationEntity.type
                }
                MeditationDetailsActivity.start(
                    top,
                    findCategory,
                    meditationEntity.id,
                    OpenFrom.Push
                )
                return true
            } else {
                MusicMainActivity.start(
                    top, MusicPageLocation(MusicMainCategory.MEDITATION, "NormalPush")
                )
                return true
            }
        }
        // Reached with no top activity, so nothing opens, but the click still counts as handled.
        return true
    }

    override val type2: PushType get() {
        return PushType.SLEEP_MEDITATION
    }

    /**
     * The first element tells whether a push went out. A failed executeCheck result is returned
     * unchanged.
     */
    override suspend fun execute(pushSource: PushSource, pushId: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val checkResult = executeCheck(pushSource, pushId, ploy)
        if (!checkResult.first) {
            return checkResult
        }
        // Guided items come before sleep items, and since firstOrNull picks the result, the
        // earliest eligible guided meditation wins.
        val totalMeditationList = ArrayList<MeditationEntity>()
        val getSortMeditationListOrDefault =
            MeditationRepository.getSortMeditationListOrDefault(
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION,
                false
            )
        totalMeditationList.addAll(getSortMeditationListOrDefault)
        totalMeditationList.addAll(
            MeditationRepository.getSortMeditationListOrDefault(
                MeditationRepository.MeditationCategory.SLEEP_MEDITATION, false
            )
        )
        // Step 1: 获取没有播放过的冥想（Unplayed）
        val unplayedMeditationList = totalMeditationList.filter {
            // Ids are compared as strings because both history lists are checked against
            // id.toString().
            it.id.toString() !in MeditationRepository.getPlayedMeditationList()
        }

        // Step 2: 如果无可用的内容，使用全部冥想
        val filteredMeditationList =
            unplayedMeditationList.ifEmpty { totalMeditationList }

        // Step 3: 获取没有显示过的冥想（Unshowed）
        val unshowedMeditationList = filteredMeditationList.filter {
            it.id.toString() !in MeditationRepository.showedMeditationList
        }

        // Step 4: 如果无可用的内容，重置已展示历史记录，使用全部冥想
        val meditationList2 = unshowedMeditationList.ifEmpty {
            MeditationRepository.setShowedMeditationList(arrayListOf())
            totalMeditationList
        }

        // Step 5: 获取用于通知的推荐内容
        val meditation = meditationList2.firstOrNull()
            ?: return (false to NetworkUtil.isNetworkAvailable(CTX.appContext))

        // 记录已展示
        val showedMeditationList = MeditationRepository.showedMeditationList.toMutableList()
        val id = meditation.id.toString()
        // Skips the add when the id is already present, so the history holds each id at most once.
        val indexOf = showedMeditationList.indexOf(id)
        if (indexOf == -1) {
            showedMeditationList.add(id)
        }
        MeditationRepository.setShowedMeditationList(ArrayList(showedMeditationList))

        // submit().get() blocks the current thread until the 500x500 bitmap loads, so it stays
        // ahead of the switch to Main. Any exception falls back to the bundled default cover.
        try {
            val coverBmp = Glide.with(CTX.appContext)
                .asBitmap()
                .load(meditation.iconUrl)
                .submit(500, 500)
                .get()
            // Held softly, so the bitmap may already be collected and cover can be null when read.
            meditation.coverBmp = SoftReference(coverBmp)
        } catch (e: Exception) {
            val drawable =
                CTX.appContext.getDrawable(R.drawable.ic_cover_default_for_meditation)
            val drawableToBitmap = BitmapUtils.drawableToBitmap(drawable!!)
            meditation.coverBmp = SoftReference(drawableToBitmap)
        }

        // Building, posting and scheduling all run on the main thread.
        withContext(Dispatchers.Main) {
            // The flavor flag chooses between NotificationHelper and the MeditationPush view.
            if (CustomApp.flavor.isPushEnabled(PushType.SLEEP_MEDITATION)) {
                val bundle = Bundle()
                // This is the key and id format that onClick parses with toInt().
                bundle.putString("KEY_PUSH_CONTENT", meditation.id.toString())
                val notification = NotificationHelper.buildNotification(
                    application = CTX.appContext,
                    type = PushType.SLEEP_MEDITATION,
                    data = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.notification_ploy_meditation_title), content = meditation.name, btnAction1 = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.notification_ploy_always_enjoy), null), icon = 2131298258, cover = meditation.coverBmp?.get()),
                    extras = bundle,
                    channelId = buildNotifyTag(false, true)
                )
                // 设置通知
                this@MeditationImpl.notification = notification
                NotificationHelper.sendNotificationWithDefaults(
                    application = CTX.appContext,
                    type = PushType.SLEEP_MEDITATION,
                    notification = notification
                )

            } else {
                val meditationPush = MeditationPush(CTX.appContext, meditation)
                meditationPush.show(
                    PushType.SLEEP_MEDITATION,
                    pushSource,
                    buildNotifyTag(false, true),
                    null
                )
            }
            // Runs after either display path.
            scheduleNow(ploy.pushId)
        }
        return (true to true)
    }
}
