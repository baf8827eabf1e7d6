/*
 * Handles the FAQ sleep-article push. execute runs the base checks, then takes an article from
 * SleepArticlesRepository and records its id as shown, both in memory and in MMKV. It then posts
 * it on the main thread, either through NotificationHelper or as a SleepArticlesPush, depending on
 * the flavor. The notification bundle carries the article id under KEY_PUSH_CONTENT, which onClick
 * reads back. onClick opens the FAQ article list, then looks up that id on ioScope and starts the
 * detail screen over the top activity.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.NewsShowSource
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepArticlesPush
import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepFaqImpl : BaseImpl() {

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)

        // content is the article id as text, written into the bundle by execute; the toInt call
        // below depends on that format and would throw on anything else.
        val content = intent.getStringExtra("KEY_PUSH_CONTENT");
        CustomApp.flavor.openArticle(ArticlesType.Faq)

        if (!TextUtils.isEmpty(content)) {
            // If the item is not found, or the top activity is not an AppCompatActivity, nothing
            // more happens and the user stays on the FAQ list opened above.
            ioScope.launch {
                val item = SleepArticlesRepository.getItem(content!!.toInt())
                if (item != null) {
                    val activity = CtxActivityManger.getTopActivity() as? AppCompatActivity
                    if (activity != null) {
                        SleepFaqDetailActivity.start(activity, item, NewsShowSource.Push);
                    }
                }
            }
        }
        // Returns true even when no id came with the intent or the lookup finds nothing.
        return true;
    }

    override suspend fun execute(type: PushSource, requestId: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // the base checks decide whether this push may be shown at all
        val result = super.execute(type, requestId, ploy)
        if (!(result.first as Boolean)) {
            return result
        }

        // A null result ends the push with (false, false) before anything is recorded or shown.
        val articlesDetail = SleepArticlesRepository.getPushData(true);

        if (articlesDetail == null) {
            logDebugWithTag("articles null ${type2.name}", "InPushControl")
            return Pair(false, false)
        }

        val articleId = articlesDetail.id

        // remember the article as shown so it is not pushed again
        val showedRecent = ArrayList(SleepArticlesRepository.showedList)
        showedRecent.add(articleId.toString())
        SleepArticlesRepository.showedList = showedRecent
        MMKVUtils.putArray(
            "SleepRepository_Showed_List",
            showedRecent,
            true
        );

        // Building and posting the notification run on the main dispatcher, and execute resumes
        // only after this block finishes.
        withContext(Dispatchers.Main) {
            if (CustomApp.flavor.shouldShowPush(type2)) {
                val bundle = Bundle()
                bundle.putString("KEY_PUSH_CONTENT", articlesDetail.id.toString())
                val btn = NotificationHelper.BtnAction(CTX.appContext.getString(2130774323), null)

                val notificationData = NotificationHelper.NotificationData(
                    CTX.appContext.getString(2130773688),
                    articlesDetail.title,
                    articlesDetail.content,
                    btn,
                    icon = R.drawable.ic_let_notify_icon,
                    cover = articlesDetail.imageBmp?.get()
                )

                val builtNotification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    type2,
                    notificationData,
                    bundle,
                    channelId = buildNotifyTag(false, true))
                // The built notification is kept in the inherited notification field before it is
                // sent.
                notification = builtNotification

                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    type2,
                    builtNotification)
            } else
                SleepArticlesPush(CTX.appContext, articlesDetail)
                    .show(
                        type2,
                        type,
                        buildNotifyTag(false, true),
                    )
        }
        // Rescheduling happens only after a successful show, and the push then reports (true,
        // true).
        scheduleNow(ploy.pushId)
        return Pair(true, true);
    }

    override val type2: PushType
        get() {
            return PushType.SLEEP_ARTICLE_FAQ;
        }

}
