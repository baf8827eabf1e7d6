/*
 * Posts a sleep-science article notification and opens that article when it is tapped. execute
 * takes an article from ArticlesData.loadPushArticles and posts it on the main thread, through
 * NotificationHelper or ArticlesPush as the flavor decides. It then records the push with
 * scheduleNow. The article id travels as a string under KEY_PUSH_CONTENT in the notification
 * bundle, and onClick reads that same key back.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.item.ArticlesPush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.ioScope
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScienceImpl : BaseImpl() {
    override val type2 = PushType.SLEEP_SCIENCE

    /**
     * Always opens the article list first. If the intent carries an id, the lookup runs on
     * ioScope, and the detail screen opens only if the article is found and a top activity exists.
     * The method returns true without waiting for the lookup.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        val extra = intent.getStringExtra("KEY_PUSH_CONTENT")
        CustomApp.flavor.openArticle(ArticlesType.ALL)

        if (!TextUtils.isEmpty(extra)) {
            ioScope.launch {
                // The id is read back as an integer, the form in which execute wrote it into the
                // bundle as a string.
                val findArticleById = ArticlesData.findArticleById(extra!!.toInt())
                findArticleById?.let { findArticleById ->
                    CtxActivityManger.getTopActivity()?.let {
                        ArticleDetailsActivity.start(
                            it as AppCompatActivity,
                            findArticleById,
                            ArticleDetailsActivity.Companion.Source.Push
                        )
                    }
                }

            }

        }
        return true
    }

    override suspend fun execute(
        source: PushSource, time: Long, ploy: Ploy,
    ): Pair<Boolean, Boolean> {
        val result = super.execute(source, time, ploy)
        if (!result.first) {
            return result
        }
        val loadPushArticles = ArticlesData.loadPushArticles()
        // todo 是否置为可推送？
        if (loadPushArticles == null) {
            PushControl.logDebugWithTag("articles null")
            // With no article, nothing is posted or scheduled, and the result is true to false
            // rather than the true to true of a sent push.
            return true to false
        }

        withContext(Dispatchers.Main) {

            val shouldShowPush = CustomApp.flavor.shouldShowPush(type2)
            if (shouldShowPush) {
                val bundle = Bundle().apply {
                    putString("KEY_PUSH_CONTENT", loadPushArticles.id.toString())
                }

                val appContext = CTX.appContext
                val text = appContext.getString(R.string.articles_name)
                val title = loadPushArticles.title
                // The cover can be null, either when imageBmp is absent or when its get yields
                // null.
                val bitmap = loadPushArticles.imageBmp?.get()
                val loadBitmap = bitmap
                val buttonAction: NotificationHelper.BtnAction = NotificationHelper.BtnAction(
                    appContext.getString(R.string.read_now_en),
                    null
                )

                val notificationData = NotificationHelper.NotificationData(
                    text,
                    title = title,
                    content = loadPushArticles.content,
                    btnAction1 = buttonAction,
                    icon = 2131298262,
                    cover = loadBitmap
                )

                // Only this branch passes the bundle holding the article id, which onClick later
                // reads.
                val createNotification = NotificationHelper.buildNotification(
                    appContext, type2, notificationData, bundle,
                    channelId = buildNotifyTag(false, true)
                )
                notification = createNotification
                NotificationHelper.sendNotificationWithDefaults(
                    appContext,
                    type2,
                    createNotification
                )
            } else {
                ArticlesPush(CTX.appContext, loadPushArticles)
                    .buildNotification(type2, source, buildNotifyTag(false, true))
            }

        }
        // This runs after withContext returns, so the push is recorded only after posting on the
        // main thread has finished.
        scheduleNow(ploy.pushId)
        return true to true
    }
}
