/*
 * Packs many different callbacks into one Function1, choosing the behaviour by the kind given at
 * construction and casting the captured target and arg to whatever that branch expects. Kinds 0 to
 * 5 handle view clicks: they report analytics events and then open screens, show dialogs or page a
 * ViewPager. Kind 6 reacts to a Boolean by opening an article for a list entry, and kinds 7 and 8
 * sort a list before handing it to a stored callback. Every kind from 9 on is a deferred database
 * step that takes an SQLiteConnection and passes the captured DAO and data to a static helper on
 * that DAO class. A target, arg or parameter of the wrong type for the kind throws at its cast.
 */
package app.action

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.View
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.business.achieve.activity.AchieveTypeActivity
import com.health.sleeptracker.business.achieve.dialog.AchieveShareDialog
import com.health.sleeptracker.business.achieve.view.AchieveHeadView
import com.health.sleeptracker.business.achieve.view.AchieveTypeView
import com.health.sleeptracker.business.animal.activity.ListData
import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity
import com.health.sleeptracker.business.animal.activity.SleepAnimalAllActivity
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.meditation.MeditationSorter
import com.health.sleeptracker.databinding.ActivityAchieveTypeBinding
import com.health.sleeptracker.databinding.DialogLastAnimalRankBinding
import com.health.sleeptracker.databinding.LayoutAchieveHeadBinding
import com.health.sleeptracker.dp.table.TorviMexFaqDao_Impl
import com.health.sleeptracker.dp.table.TorviMexMessageDao_Impl
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.dp.table.ArticlesContentDao_Impl
import com.health.sleeptracker.dp.table.ArticlesContentEntity
import com.health.sleeptracker.dp.table.BloodGlucoseDao_Impl
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.dp.table.DreamDao_Impl
import com.health.sleeptracker.dp.table.DreamEntity
import com.health.sleeptracker.dp.table.HeartRateDao_Impl
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.dp.table.MusicDownloadDao_Impl
import com.health.sleeptracker.dp.table.MusicDownloadEntity
import com.health.sleeptracker.dp.table.MusicListenDao_Impl
import com.health.sleeptracker.dp.table.MusicListenEntity
import com.health.sleeptracker.dp.table.NewsDao_Impl
import com.health.sleeptracker.dp.table.NewsEntity
import com.health.sleeptracker.dp.table.NewsSourceDao_Impl
import com.health.sleeptracker.dp.table.NewsSourceEntity
import com.health.sleeptracker.dp.table.PressureDao_Impl
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.dp.table.RecordMoodDao_Impl
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.dp.table.ReportAchieveDao_Impl
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepDao_Impl
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepMaterialDao_Impl
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.dp.table.SleepNewTagDao_Impl
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepUnDetectEntity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.me.adapter.MineAdapter
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.health.sleeptracker.ui.main.record.widget.ResultBarView
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity

/**
 * 按 kind 分发的 Function1 实现，target 与 arg 为创建时捕获的两个值。
 */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The return value depends on kind: Unit for most click handlers, false for kind 6, and the
     * DAO helper's own result for kind 9 and above, so callers must know which kind they built.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0: target is the rank dialog's binding, used only for the Context of its root view,
        // and arg is the dialog itself.
        0 -> {
            val view = p1 as View
            EventReport.reportEventToAll("LastStarAnimal_Matching_Click")
            // The timestamp is the end time of the first sleep entity of the dialog's current
            // animal; if the animal or its list is null, the list is empty, or the chain yields
            // null, the current wall-clock time is passed instead.
            SleepAnimalActivity.Companion.start(
                1,
                (target as DialogLastAnimalRankBinding).root.context,
                (arg as LastAnimalRankDialog).curAnimal?.sleepEntities?.firstOrNull()?.endTime
                    ?: System.currentTimeMillis()
            )
            Unit
        }

        // Kind 1: only the item's name reaches the adapter's listener, and with no listener set
        // the safe call makes the click do nothing.
        1 -> {
            val view = p1 as View
            (target as MineAdapter).onItemClick?.onItemClick((arg as MineItem).name)
            Unit
        }

        // Kind 2: unlike the other click kinds, this branch returns whatever showTrendAd returns,
        // because that call is its last expression.
        2 -> {
            val view = p1 as View
            (target as ResultBarView).showTrendAd(arg as Context)
        }

        3 -> {
            val view = p1 as View
            // The secondary button's current text decides the action: text equal to that string
            // resource means share, and any other text means start sleep monitoring.
            if (getStringRes(2130772730) == (target as ActivityAchieveTypeBinding).secondaryText.text) {
                val activity = arg as AchieveTypeActivity
                // Only SleepEarly and GetupEarly report an event; other achievement types go on
                // without one.
                if (activity.achieveType == ReportAchieveEntity.Companion.AchieveType.SleepEarly) {
                    EventReport.reportEventToAll("NoLateNights_Share_Click")
                } else if (activity.achieveType == ReportAchieveEntity.Companion.AchieveType.GetupEarly) {
                    EventReport.reportEventToAll("EarlyRise_Share_Click")
                }
                // The share dialog needs the selected item's level, so with nothing selected this
                // path only reports the event.
                if (activity.selectedItem != null) {
                    AchieveShareDialog(
                        activity.achieveType,
                        activity.selectedItem!!.aLevel,
                        null
                    ).show(activity.supportFragmentManager)
                }
            } else {
                val activity = arg as AchieveTypeActivity
                // The same two-type split as the share path, reporting monitoring events instead.
                if (activity.achieveType == ReportAchieveEntity.Companion.AchieveType.SleepEarly) {
                    EventReport.reportEventToAll("NoLateNights_SleepMonitoring_Click")
                } else if (activity.achieveType == ReportAchieveEntity.Companion.AchieveType.GetupEarly) {
                    EventReport.reportEventToAll("EarlyRise_SleepMonitoring_Click")
                }
                val appContext: Application = CTX.instance.appContext
                // 睡眠监测需要 Android 10+ 且 Google Play 服务可用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == 0
                ) {
                    // The launch is tagged as coming from the achievement screen; when the version
                    // or Play services check fails, DevelopingActivity opens with a message from
                    // resources instead.
                    SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.Achieve)
                } else DevelopingActivity.start(
                    activity,
                    activity.getString(
                        2130773847
                    )
                )
            }
            Unit
        }

        // Kind 4: the header pager moves forward one page and stops at the last one. With three
        // item bindings, taps on pages 0 and 1 move to 1 and 2, while a tap on page 2 leaves it
        // there. The page count comes from arg's itemBindings, not from the pager.
        4 -> {
            val view = p1 as View
            val bind = target as LayoutAchieveHeadBinding
            if (bind.viewPager.currentItem == (arg as AchieveHeadView).itemBindings.size - 1) {
            } else {
                bind.viewPager.currentItem = bind.viewPager.currentItem + 1
            }
            Unit
        }

        // Kind 5: arg is the Context that launches AchieveTypeActivity for this view's type, and a
        // null type makes the click a no-op.
        5 -> {
            val p1View = p1 as View
            val t = (target as AchieveTypeView).achieveType
            if (t != null) {
                if (t == ReportAchieveEntity.Companion.AchieveType.SleepEarly) {
                    EventReport.reportEventToAll("AchievementPage_NoLateNights_Click")
                } else if (t == ReportAchieveEntity.Companion.AchieveType.GetupEarly) {
                    EventReport.reportEventToAll("AchievementPage_EarlyRise_Click")
                }
                AchieveTypeActivity.start(arg as Context, t)
            }
            Unit
        }

        // Kind 6: the Boolean parameter is not read and the branch always returns false. It opens
        // the FAQ detail screen from SleepAnimalAllActivity, and only when the entry and its
        // articleId are both non-null.
        6 -> {
            val p1Bool = p1 as Boolean
            val data = target as ListData
            val entity = data.entity
            if (entity != null) {
                val articleId = entity.articleId
                if (articleId != null) {
                    // Going through Long and then Int keeps only the low 32 bits, so an id above
                    // Int.MAX_VALUE would not survive the narrowing.
                    val id = articleId.toLong()
                    // A missing description or cover URL becomes an empty string, and the other
                    // SleepArticles fields are the same constants for every entry.
                    SleepFaqDetailActivity.start(
                        arg as SleepAnimalAllActivity,
                        SleepArticles(
                            entity.articleDesc ?: "", id.toInt(),
                            entity.coverUrl ?: "", -1, "", 3, 0
                        )
                    )
                }
            }
            false
        }

        // Kind 7: the list is sorted by the MeditationSorter in arg and the result goes to the
        // callback in target. When target is null the safe call skips evaluating its argument, so
        // the sort does not run either.
        7 -> {
            val list = p1 as List<*>
            (target as Function1<Any?, Any?>?)?.invoke((arg as MeditationSorter).invoke(list))
            Unit
        }

        // Kind 8 behaves exactly like kind 7.
        8 -> {
            val list = p1 as List<*>
            (target as Function1<Any?, Any?>?)?.invoke((arg as MeditationSorter).invoke(list))
            Unit
        }

        // From here on the dispatcher only stores the DAO and its data, and the work runs once
        // someone invokes it with an open connection. Kind 9 expects a List, while the other batch
        // kinds expect arrays.
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val list = arg as List<com.health.sleeptracker.dp.table.TorviMexFaqEntity>
            val con = p1 as SQLiteConnection
            val faqDao = target as TorviMexFaqDao_Impl
            // 转发到 DAO 的静态方法，在给定连接上执行。
            TorviMexFaqDao_Impl.invokeInsertOrUpdate(faqDao, list, con)
        }

        // Kind 10: a message array is written through the message DAO, and the helper's result
        // becomes invoke's result.
        10 -> {
            val list = arg as Array<TorviMexMessageEntity>
            val con = p1 as SQLiteConnection
            val msgDao = target as TorviMexMessageDao_Impl
            TorviMexMessageDao_Impl.invokeInsertOrUpdate(msgDao, list, con)
        }

        // Kind 11: a batch of article contents goes to the articles DAO helper.
        11 -> {
            val list = arg as Array<ArticlesContentEntity>
            val con = p1 as SQLiteConnection
            val articleDao = target as ArticlesContentDao_Impl
            ArticlesContentDao_Impl.insertOrUpdateArticles(articleDao, list, con)
        }

        // Kind 12: a batch of blood glucose readings goes to the glucose DAO helper.
        12 -> {
            val list = arg as Array<BloodGlucoseEntity>
            val con = p1 as SQLiteConnection
            val bgDao = target as BloodGlucoseDao_Impl
            BloodGlucoseDao_Impl.insertOrUpdateOnConnection(bgDao, list, con)
        }

        // Kind 13: this takes one DreamEntity rather than an array.
        13 -> {
            val entity = arg as DreamEntity
            val con = p1 as SQLiteConnection
            val dreamDao = target as DreamDao_Impl
            DreamDao_Impl.insertOrUpdateDream(dreamDao, entity, con)
        }

        // Kind 14: a heart rate batch goes to the heart rate DAO helper.
        14 -> {
            val list = arg as Array<HeartRateEntity>
            val con = p1 as SQLiteConnection
            val hrDao = target as HeartRateDao_Impl
            HeartRateDao_Impl.insertOrUpdateHeartRates(hrDao, list, con)
        }

        // Kind 15: a music download batch goes to the download DAO helper.
        15 -> {
            val list = arg as Array<MusicDownloadEntity>
            val con = p1 as SQLiteConnection
            val musicDao = target as MusicDownloadDao_Impl
            MusicDownloadDao_Impl.insertOrUpdateIds(musicDao, list, con)
        }

        // Kind 16: one listen record is passed on its own.
        16 -> {
            val entity = arg as MusicListenEntity
            val con = p1 as SQLiteConnection
            val listenDao = target as MusicListenDao_Impl
            MusicListenDao_Impl.runInsertOrUpdate(listenDao, entity, con)
        }

        // Kind 17: one news entity is passed on its own.
        17 -> {
            val entity = arg as NewsEntity
            val con = p1 as SQLiteConnection
            val newsDao = target as NewsDao_Impl
            NewsDao_Impl.runInsertOrUpdate(newsDao, entity, con)
        }

        // Kind 18: one news source entity goes to a helper named callUpdate.
        18 -> {
            val entity = arg as NewsSourceEntity
            val con = p1 as SQLiteConnection
            val sourceDao = target as NewsSourceDao_Impl
            NewsSourceDao_Impl.callUpdate(sourceDao, entity, con)
        }

        // Kind 19: a pressure batch goes to the pressure DAO helper.
        19 -> {
            val list = arg as Array<PressureEntity>
            val con = p1 as SQLiteConnection
            val pressureDao = target as PressureDao_Impl
            PressureDao_Impl.insertOrUpdateSync(pressureDao, list, con)
        }

        // Kind 20: a mood record batch goes to the mood DAO helper.
        20 -> {
            val list = arg as Array<RecordMoodEntity>
            val con = p1 as SQLiteConnection
            val moodDao = target as RecordMoodDao_Impl
            RecordMoodDao_Impl.insertOrUpdateIds(moodDao, list, con)
        }

        // Kind 21: one achievement report entity is passed on its own.
        21 -> {
            val entity = arg as ReportAchieveEntity
            val con = p1 as SQLiteConnection
            val reportDao = target as ReportAchieveDao_Impl
            ReportAchieveDao_Impl.insertOrUpdateEntity(reportDao, entity, con)
        }

        // Kinds 22 to 24 all use SleepDao_Impl. The expected arg type picks the helper: one sleep
        // record, an array of classify events, or an array of undetected entries.
        22 -> {
            val entity = arg as SleepEntity
            val con = p1 as SQLiteConnection
            val sleepDao = target as SleepDao_Impl
            SleepDao_Impl.insertOrUpdateSleep(sleepDao, entity, con)
        }

        23 -> {
            val list = arg as Array<SleepClassifyEventEntity>
            val con = p1 as SQLiteConnection
            val sleepDao = target as SleepDao_Impl
            SleepDao_Impl.insertOrUpdateClassifyEvents(sleepDao, list, con)
        }

        24 -> {
            val list = arg as Array<SleepUnDetectEntity>
            val con = p1 as SQLiteConnection
            val sleepDao = target as SleepDao_Impl
            SleepDao_Impl.insertOrUpdateUnDetects(sleepDao, list, con)
        }

        // Kind 25: material entities are inserted as a batch.
        25 -> {
            val list = arg as Array<SleepMaterialEntity>
            val con = p1 as SQLiteConnection
            val materialDao = target as SleepMaterialDao_Impl
            SleepMaterialDao_Impl.insertEntityWithConnection(materialDao, list, con)
        }

        // Kinds 26 and 27 are reads: arg is a String key or tag, and the branch yields the query
        // result produced on the connection.
        26 -> {
            val key = arg as String
            val con = p1 as SQLiteConnection
            val materialDao = target as SleepMaterialDao_Impl
            SleepMaterialDao_Impl.queryAllWithConnection(materialDao, key, con)
        }

        27 -> {
            val tag = arg as String
            val con = p1 as SQLiteConnection
            val tagDao = target as SleepNewTagDao_Impl
            SleepNewTagDao_Impl.queryByTag(tagDao, tag, con)
        }

        // Kind 28: one new-tag entity is passed on its own, while the fallback below takes an
        // array of them.
        28 -> {
            val entity = arg as SleepNewTagEntity
            val con = p1 as SQLiteConnection
            val tagDao = target as SleepNewTagDao_Impl
            SleepNewTagDao_Impl.insertOrUpdateTag(tagDao, entity, con)
        }

        else -> {
            // Any kind not listed above, including values over 28 or negative ones, lands here and
            // is treated as a batch of new-tag entities, so such a kind fails at this cast unless
            // arg is that array.
            val list = arg as Array<SleepNewTagEntity>
            val con = p1 as SQLiteConnection
            val tagDao = target as SleepNewTagDao_Impl
            SleepNewTagDao_Impl.insertOrUpdateTags(tagDao, list, con)
        }
    }
}
