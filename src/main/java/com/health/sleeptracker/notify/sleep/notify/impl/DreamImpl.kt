/*
 * Builds and sends the sleep-dream push and handles taps on it. execute first passes the BaseImpl
 * checks, then picks one dream from DreamRepository. It prefers dreams whose ids the dream DAO
 * does not return and that are not yet recorded as shown, loads a cover, records the dream as
 * shown and posts the push on the main thread. The dream id travels in the KEY_PUSH_CONTENT extra,
 * which onClick reads back to open the dream list and, for a cached dream whose lock() is SKIP,
 * its detail screen. When the DAO returns no ids and aStyle is true, a generic tip is sent
 * instead.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.DreamPush
import com.health.sleeptracker.notify.sleep.notify.item.TextCommonPush
import com.health.sleeptracker.ui.dream.DreamActivity
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamRepository
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DreamImpl : BaseImpl() {
    override val type2: PushType get() {
        return PushType.SLEEP_DREAMS
    }

    /**
     * Works with the DAO result to choose the branch in execute: the generic tip goes out only
     * when the DAO returns no ids and this is true. The tip branch resets it to false and stores
     * it through MMKV.
     */
    private var aStyle = false

    /**
     * Returns true after calling super whether or not a top activity exists; with no top activity
     * nothing is opened.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // The dream id as a string, put into the notification extras by execute.
        val dreamId = intent.getStringExtra("KEY_PUSH_CONTENT")
        val activity = CtxActivityManger.getTopActivity()
        if (activity != null) {
            val dreamsIntent = Intent(activity, DreamActivity::class.java)
            activity.startActivity(dreamsIntent)

            // A missing, empty or "-1" id skips the detail lookup, so only the dream list opens.
            if (!TextUtils.isEmpty(dreamId) && dreamId?.toInt() != -1) {
                //打开指定id的梦境
                val mainSwitch = MainSwitch(2131429831, ArticlesType.Dream)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)

                // Only dreams already in the repository cache can be opened; an id not found in
                // cacheList leaves the user on the list screen.
                val dream = DreamRepository.cacheList.firstOrNull { it.id == dreamId!!.toLong() }
                if (dream != null) {
                    val lockType = dream.lock()
                    // The detail screen opens only for LockType.SKIP; any other lock type stays on
                    // the list.
                    if (lockType == LockType.SKIP) {
                        DreamDetailActivity.start(activity, dream, DreamDetailActivity.Source.Push)
                    }
                }
            }
        }
        return true
    }

    override suspend fun execute(
        pushSource: PushSource,
        typeId: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // When the base checks decline, their pair is returned unchanged and nothing is sent.
        var (t, result) = executeCheck(pushSource, typeId, ploy)
        if (!t) {
            return Pair(t, result)
        }

        var dreamList: List<Dream> = DreamRepository.getDreamList()

        val notInNotify =
            SQLDatabase.getInstance().dreamDao().queryAllDreamIds()

        // The dream branch runs when the DAO returned any ids or aStyle is false.
        if (notInNotify.isNotEmpty() || !aStyle) {
            val notInNotifyList = mutableListOf<Dream>()
            for (dream in dreamList) {
                if (!notInNotify.contains(dream.id)) {
                    notInNotifyList.add(dream)
                }
            }
            // Falls back to the full list when the DAO returned every dream id, so this filter
            // alone cannot empty the list.
            dreamList = notInNotifyList.ifEmpty { dreamList }

            val unshowedDreamsList = mutableListOf<Dream>()
            for (dream in dreamList) {
                // Shown ids are stored as strings, so the Long id is converted before the check;
                // the repository is read again on each iteration.
                if (!DreamRepository.getShowedDreamIds().contains(dream.id.toString())) {
                    unshowedDreamsList.add(dream)
                }
            }
            // When every candidate was already shown, the history is cleared and all candidates
            // stay, starting a new cycle. Example: shown ["3","5","7"] with dreams 3, 5, 7 resets
            // the history and picks 3, while shown ["3","5"] leaves only 7.
            if (unshowedDreamsList.isEmpty()) {
                DreamRepository.setShowedDreamIds(arrayListOf())
            } else {
                dreamList = unshowedDreamsList
            }

            // Only an empty repository list reaches this return, which reports (false, true)
            // without sending anything.
            val dream = dreamList.firstOrNull() ?: return Pair(false, true)

            try {
                // Blocks until Glide delivers the image at 500 by 500, which is why it runs before
                // the switch to the main dispatcher.
                val mutableBitmap: Bitmap = Glide
                    .with(CTX.appContext)
                    .asBitmap()
                    .load(dream.imgUrl)
                    .submit(500, 500)
                    .get()
                // Held softly, so the bitmap may be cleared under memory pressure; the
                // notification reads it through a null-safe get.
                dream.coverBmp = SoftReference(mutableBitmap)
            } catch (e: Exception) {
                var drawable = CTX.appContext.getDrawable(R.drawable.ic_content_award)
                var bitmap = BitmapUtils.drawableToBitmap(drawable!!)
                dream.coverBmp = SoftReference(bitmap)
            }


            val newDreamShowedTags = mutableListOf<String>()

            newDreamShowedTags += DreamRepository.getShowedDreamIds()

            val idString = dream.id.toString()
            // Adds the id only if absent, so the history holds no duplicates; after a reset it
            // restarts with this id alone.
            if (newDreamShowedTags.indexOf(idString) == -1) {
                newDreamShowedTags.add(dream.id.toString())
            }

            DreamRepository.setShowedDreamIds(ArrayList(newDreamShowedTags))

            // Building, sending and scheduling the push all run on the main thread.
            withContext(Dispatchers.Main) {
                // The app flavor chooses between a NotificationHelper notification carrying the
                // dream id extra and a DreamPush sent through BaseNotification.
                val shouldShowPush = CustomApp.flavor.shouldShowPush(type2)
                if (shouldShowPush) {
                    val extras = Bundle()
                    extras.putString("KEY_PUSH_CONTENT", "${dream.id}")
                    val notification = NotificationHelper.buildNotification(
                        CTX.appContext,
                        type2,
                        NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.a_new_sleep_story), title = dream.title, content = dream.content, btnAction1 = NotificationHelper.BtnAction(
                                CTX.appContext.getString(R.string.go_listen), null
                            ), icon = R.drawable.ic_outlined_headphones, cover = dream.coverBmp?.get()),
                        extras,
                        this@DreamImpl.buildNotifyTag(false, true)
                    )
                    // Keeps the built notification on the instance before sending it.
                    this@DreamImpl.notification = notification
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification
                    )
                } else {
                    val textPush = DreamPush(
                        CTX.appContext, dream
                    )

                    val notiTag = this@DreamImpl.buildNotifyTag(false, true)
                    BaseNotification.notifyWith(
                        textPush,
                        pushType = type2,
                        pushSource,
                        notiTag
                    )
                }


                // Runs in both flavor paths after the push is posted, with the push id of the
                // ploy.
                this@DreamImpl.scheduleNow(ploy.pushId)
            }
        } else {
            // Generic tip: no dream is chosen, no cover is loaded and the shown history is left as
            // it is.
            withContext(Dispatchers.Main) {
                val shouldShowPush = CustomApp.flavor.shouldShowPush(type2)
                if (shouldShowPush) {
                    val content = CTX.appContext.getString(R.string.dreams_de_next_tips)
                    val notifyTag = this@DreamImpl.buildNotifyTag(false, true)
                    // Passes null extras, so this notification carries no KEY_PUSH_CONTENT dream
                    // id.
                    val notification =
                        NotificationHelper.buildNotification(
                            CTX.appContext,
                            type2,
                            NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.a_new_sleep_story), content = content, btnAction1 = NotificationHelper.BtnAction(
                                    CTX.appContext.getString(R.string.go_listen), null
                                ), icon = R.drawable.ic_outlined_headphones),
                            null,
                            notifyTag
                        )
                    this@DreamImpl.notification = notification
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        notification
                    )
                } else {
                    val content = CTX.appContext.getString(R.string.dreams_de_next_tips)
                    val buttonText = CTX.appContext.getString(R.string.go_listen)

                    // Uses the award drawable with the same tip and button text as the
                    // notification path.
                    val textPush = TextCommonPush(
                        CTX.appContext,
                        R.drawable.ic_content_award,
                        content,
                        buttonText
                    )

                    val notiTag = this@DreamImpl.buildNotifyTag(false, true)
                    BaseNotification.notifyWith(
                        textPush,
                        pushType = type2,
                        pushSource,
                        notiTag
                    )
                }


                this@DreamImpl.scheduleNow(ploy.pushId)
                // Clears aStyle after the tip and stores it, so later calls on this instance take
                // the dream branch.
                aStyle = false
                MMKVUtils.putBoolean("DreamImpl_A_Style", aStyle, true)
            }
        }
        // Both branches report (true, true) once a push has been sent.
        return Pair(true, true)
    }
}
