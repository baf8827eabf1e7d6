/*
 * Pushes a sleep article that has not yet been shown and opens that article when the notification
 * is tapped. execute asks SleepArticlesRepository for the next article and adds its id to the
 * repository's showed list, both in memory and in MMKV, before anything is displayed. On the main
 * thread the app flavor decides between a standard NotificationHelper notification and the
 * SleepArticlesPush view. Only the standard path stores the article id under "KEY_PUSH_CONTENT".
 * onClick reads that id back, opens the sleep article section, and loads the article on ioScope to
 * show its detail screen.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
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
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepArticlesImpl : BaseImpl() {
    override val type2: PushType get() {
        return PushType.SLEEP_ARTICLE
    }

    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val check = executeCheck(source, time, ploy)
        if (!check.first) {
            return check
        }
        // A null result means there is no article to push, and this push ends with both flags
        // false.
        val data = SleepArticlesRepository.getPushData(false)
        if (data == null) {
            logDebugWithTag("articles null ${type2.name}", "InPushControl")
            return Pair(false, false)
        }
        val articleID = data.id
        // 记录显示
        val showList2 = SleepArticlesRepository.showedList.toMutableList()
        showList2.add(articleID.toString())
        SleepArticlesRepository.showedList = ArrayList(showList2)
        MMKVUtils.putArray("SleepRepository_Showed_List", showList2, true)
        withContext(Dispatchers.Main) {
            val flavor = CustomApp.flavor
            // shouldShowPush picks the path. When it is true, the standard notification carries
            // the id in its extra Bundle; when it is false, SleepArticlesPush gets null for that
            // argument.
            val showPush = flavor.shouldShowPush(type2)

            if (showPush) {
                val extra = Bundle()
                extra.putString("KEY_PUSH_CONTENT", data.id.toString())
                val btnAction = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.push_sleep_article_btn), null)
                val dataVO = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.sleep_articles_push_title),
                    data.title, data.content, btnAction, null, R.drawable.push_article_moon_logo, data.imageBmp?.get()
                )
                notification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    type2, dataVO, extra, buildNotifyTag(false, true)
                )
                notification?.let {
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        type2,
                        it
                    )
                }
            } else {
                // 显示推送
                val pushFacadeNotification = SleepArticlesPush(
                    CTX.appContext,
                    data
                )
                pushFacadeNotification.show(
                    type2,
                    source,
                    buildNotifyTag(false, true),
                    null
                )
            }
        }
        // scheduleNow runs after leaving the main dispatcher, and true, true is returned whether
        // or not a notification was actually built.
        scheduleNow(ploy.pushId)
        return Pair(true, true)
    }


    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // The id is read back as a string, for example "42" from an article whose id is 42, and
        // later parsed with toInt.
        val content = intent?.getStringExtra("KEY_PUSH_CONTENT")
        val flavor = CustomApp.flavor
        // openArticle runs on every tap, even when the intent carries no article id.
        flavor.openArticle(ArticlesType.Sleep)
        if (!TextUtils.isEmpty(content)) {
            ioScope.launch {
                // The lookup runs on ioScope, so onClick returns true before the detail screen
                // opens; if there is no top activity, nothing more happens.
                val topActivity = CtxActivityManger.getTopActivity() ?: return@launch
                val data = SleepArticlesRepository.getItem(content!!.toInt())
                if (data != null) {
                    // The top activity is read again after getItem, because the activity on top
                    // may have changed while the lookup ran.
                    val topActivity2 = CtxActivityManger.getTopActivity() ?: return@launch
                    SleepFaqDetailActivity.start(
                        topActivity2 as AppCompatActivity, data,
                        NewsShowSource.Push
                    )
                }
            }
        }
        return true
    }
}
