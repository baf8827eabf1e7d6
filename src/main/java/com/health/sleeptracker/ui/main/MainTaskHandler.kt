/*
 * Runs the main screen's queued startup steps, plus one view-hiding action, depending on the kind
 * the handler is built with. For kind 0, each MainTask's action ordinal picks a step: version
 * check, notification permission, push-click routing, rating prompt, walk share dialog,
 * sleeping-status check, home audio refresh, achievement dialog, and two sleep-act checks. Steps
 * that finish at once call MainAction.next() to move the queue on; the others hand control to an
 * activity method, a dialog or an IO coroutine. The push step reads the launching intent's
 * "key_type" and "KEY_PUSH_CONTENT" extras, then either opens the matching screen or posts a
 * MainSwitch on the application-scope EventBusCore. It records a handled push in the shared
 * BooleanRef payload, which the sleeping-status step reads later.
 */
package com.health.sleeptracker.ui.main

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.answer.ui.AnswerActivity
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.RecipeData
import com.health.sleeptracker.databinding.ActivityMainBinding
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.event.MainTask
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.ext.getNotificationManager
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.bmi.BMICalculateActivity
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.dialog.WalkFinishShareDialog
import com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog
import com.health.sleeptracker.ui.horoscope.HoroscopeActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.ui.recipe.RecipeDetailsActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.walk.WalkActivity
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback shared by the main screen: kind 0 handles queued [MainTask]s,
 * any other kind hides the drag view of the given [ActivityMainBinding].
 */
class MainTaskHandler(
    @JvmField val activity: MainActivity,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The expected types of o and payload depend on kind. With kind 0, o must be a MainTask and
     * payload a Ref.BooleanRef. With any other kind, o is ignored and payload must be an
     * ActivityMainBinding. A mismatch fails the matching cast with a ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The BooleanRef read below is the handler's own payload, so every task this
                // instance runs sees the same object. A true stored while routing a push (ordinal
                // 2) is still there when ordinal 6 checks the sleeping status.
                val task = o as MainTask
                // shared flag: set once a push click was handled
                val ref = payload as Ref.BooleanRef
                // dispatch on the ordinal of the queued main action
                when (task.action.ordinal) {
                    // Branches are keyed by the enum's ordinal, not by its constants, so
                    // reordering the action enum remaps every branch below. Ordinal 0 stores -1
                    // under ALREADY_CLICK_VERSION and then starts a version check with the "Home"
                    // source. This branch does not call MainAction.next() itself.
                    0 -> {
                        MMKVUtils.putInt(-1, "ALREADY_CLICK_VERSION", false)
                        VersionManager.checkVersionInfo(activity, "Home")
                    }
                    1 -> {
                        // Ordinal 1 passes the notification-permission prompt to the flavor, with
                        // MainDialogActionHandler(5) as its callback. Like ordinal 0, this branch
                        // does not advance the queue itself.
                        CustomApp.flavor.handleNotificationPermission(activity, MainDialogActionHandler(5))
                    }
                    2 -> {
                        // Ordinal 2 routes a notification or shortcut tap. With no extras the
                        // value is null; with extras but no key it is -1. In both cases the lookup
                        // below finds no PushType, result stays null, and the queue simply moves
                        // on.
                        val type = activity.intent.extras?.getInt("key_type", -1)

                        // find returns the first PushType whose notifyId equals the intent's
                        // value, or null when none does.
                        val pushType = run {
                            PushType.values().find { it.notifyId == type }
                        }

                        // result has three states. null means the intent carried no recognised
                        // push. true means the push was routed. false means it was recognised but
                        // not handled, which is so far only possible through the Resident branch
                        // or a flavor answer.
                        val result: Boolean? = run result@{
                            if (pushType == null) return@result null

                            var handled = true
                            // Writing -1 back into key_type means a later pass over the same
                            // intent finds no push, so the same tap is not routed a second time.
                            activity.intent.putExtra("key_type", -1)
                            logDebugWithTag("pushType notifyId ${pushType.notifyId}", "BooldLog")
                            when (pushType.notifyId) {
                                PushType.Resident.notifyId -> {
                                    // For a Resident push the flavor decides handled, and a null
                                    // answer counts as false. That sends the result to the
                                    // not-handled path, which drops the queued sleeping check and
                                    // runs it at once.
                                    handled = CustomApp.flavor.handleResidentPush(activity, activity.intent) ?: false
                                }
                                PushType.RECORD_AUDIO.notifyId -> {
                                    // A sleep-recording push always opens the monitor, with Push
                                    // as the source.
                                    SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Push)
                                }
                                PushType.MUSIC.notifyId -> {
                                    // The four music-type pushes (music, story, meditation, white
                                    // noise) follow one pattern. Each reports Sum_Play_Click with
                                    // its own From value, then opens the monitor if a monitor
                                    // session is running, or otherwise opens the music page on its
                                    // category with "MusicPush" as the source.
                                    EventReport.reportEvent(arrayOf("From" to "Music"), "Sum_Play_Click", false)
                                    if (CacheControl.sleepMonitorRunning) {
                                        SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Push)
                                    } else {
                                        MusicMainActivity.start(this.activity,
                                                MusicPageLocation(
                                                        mainCategory = MusicMainCategory.AIDS_MUSIC,
                                                        fromType = "MusicPush"))
                                    }
                                }
                                PushType.MUSIC_STORY.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "Story"), "Sum_Play_Click", false)
                                    if (CacheControl.sleepMonitorRunning) {
                                        SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Push)
                                    } else {
                                        MusicMainActivity.start(this.activity,
                                                MusicPageLocation(
                                                        mainCategory = MusicMainCategory.STORY,
                                                        fromType = "MusicPush"))
                                    }
                                }
                                PushType.MUSIC_MEDITATION.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "Mediation"), "Sum_Play_Click", false)
                                    if (CacheControl.sleepMonitorRunning) {
                                        SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Push)
                                    } else {
                                        MusicMainActivity.start(this.activity,
                                                MusicPageLocation(mainCategory = MusicMainCategory.MEDITATION,
                                                        fromType = "MusicPush"))
                                    }
                                }
                                PushType.WHITE_NOISE.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "WhiteNoise"), "Sum_Play_Click", false)
                                    if (CacheControl.sleepMonitorRunning) {
                                        SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Push)
                                    } else {
                                        MusicMainActivity.start(this.activity,
                                                MusicPageLocation(
                                                        mainCategory = MusicMainCategory.WHITE_NOISE,
                                                        fromType = "MusicPush"))
                                    }
                                }
                                PushType.WHITE_NOISE_LIST.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "WhiteNoise"), "Sum_Play_Click", false)
                                    // Unlike the single white-noise push, this one ignores a
                                    // running monitor session and always opens the white-noise
                                    // page. It also passes the ext value that the music page
                                    // receives for this case.
                                    MusicMainActivity.start(this.activity, MusicPageLocation(mainCategory = MusicMainCategory.WHITE_NOISE,
                                            fromType = "MusicPush",
                                            ext = "ext_white_noise_dialog_show"))
                                }
                                PushType.MEDIA_FAKE_STORY.notifyId -> {
                                    // Each MEDIA_FAKE_* branch first cancels its own notification
                                    // and starts an IO coroutine on the activity's lifecycle
                                    // scope, then reads KEY_PUSH_CONTENT to pick a target.
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_STORY.notifyId)
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.dealPushClickMedia() }
                                    val id = this.activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    if (id.isNullOrBlank().not()) {
                                        // A non-blank content string is parsed as the story id
                                        // with toInt(), so this branch expects digits only. A null
                                        // or blank string falls back to the story tab of the music
                                        // page with the "Media" source.
                                        StoryDetailsActivity.start(this.activity, id!!.toInt())
                                    } else {
                                        MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.STORY, "Media"))
                                    }
                                }
                                PushType.MEDIA_FAKE_MEDITATION.notifyId -> {
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_MEDITATION.notifyId)
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushFakeMeditation() }

                                    val id = this.activity.intent.getStringExtra("KEY_PUSH_CONTENT")

                                    if (id.isNullOrBlank().not()) {
                                        try {
                                            // Content is read as "<meditationId>_<categoryType>".
                                            // For "12_3", idPart is "12" and category is 3, which
                                            // must equal some MeditationCategory.type. A string
                                            // with no underscore has one part and falls back to
                                            // the meditation page.
                                            if (id!!.split("_").size >= 2) {

                                                val idPart = id.split("_")[0]
                                                val temp = id.split("_")[1]
                                                val category = temp.toInt()
                                                val c = MeditationRepository.MeditationCategory.values().find { it.type == category }
                                                if (idPart.isNotEmpty() && c != null) {
                                                    val mediaEntity = MeditationRepository.findMeditationById(idPart.toInt(), c)
                                                    // Details open directly only when the entry exists
                                                    // and its lock() is LockType.SKIP. Otherwise the
                                                    // music page opens on the found category, so the
                                                    // user lands on the right list.
                                                    if (mediaEntity != null && mediaEntity.lock() == LockType.SKIP) {
                                                        MeditationDetailsActivity.start(this.activity, c, idPart.toInt(), OpenFrom.MediaPush)
                                                    } else {
                                                        MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.MEDITATION, "Media", meditationCategory = c))
                                                    }
                                                } else {
                                                    MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.MEDITATION, "Media"))
                                                }
                                            } else {
                                                MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.MEDITATION, "Media"))
                                            }
                                        } catch (e: Exception) {
                                            // Any parse failure lands here, such as a non-numeric
                                            // part in "abc_x", and opens the plain meditation page
                                            // rather than failing.
                                            MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.MEDITATION, "Media"))
                                        }

                                    } else {
                                        MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.MEDITATION, "Media"))
                                    }

                                }
                                PushType.MEDIA_FAKE_MUSIC.notifyId -> {
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_MUSIC.notifyId)
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushFakeMusic() }

                                    val id = this.activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    if (id.isNullOrBlank().not()) {
                                        // The raw content string is handed to pushMusicLookup on
                                        // the IO dispatcher. Only blank or missing content opens
                                        // the music page directly.
                                        activity.lifecycleScope.launch(Dispatchers.IO) {
                                            activity.pushMusicLookup(id!!)
                                        }
                                    } else {
                                        MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "Media"))
                                    }
                                }
                                PushType.MEDIA_FAKE_LUCK.notifyId -> {
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_LUCK.notifyId)
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushFakeLuck() }

                                    val constellationIndex = this.activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    // The exact string "-1" shows the constellation chooser on the
                                    // current top activity, and only if that activity is a
                                    // FragmentActivity. Any other value, including null, opens the
                                    // horoscope screen. The local val activity below shadows the
                                    // handler's field inside this block.
                                    if (constellationIndex == "-1") {
                                        val activity = CtxActivityManger.getTopActivity()
                                        if (activity is FragmentActivity) {
                                            ChooseConstellationDialog().show(activity.supportFragmentManager, "")
                                        }
                                    } else {
                                        HoroscopeActivity.open(this.activity, "Media")
                                    }
                                }
                                PushType.MEDIA_SLEEP_REPORT.notifyId -> {
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_SLEEP_REPORT.notifyId)
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushSleepReport() }

                                    // The sleep-report push starts no screen itself. It only posts
                                    // a MainSwitch on the application-scope EventBusCore, keyed by
                                    // the event's class name.
                                    val mainSwitch = MainSwitch(2131429833, 2130772863, 2, null)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                }
                                PushType.MEDIA_FAKE_ANSWER_1.notifyId -> {

                                    // Both answer notifications are cancelled whichever one was
                                    // tapped, so neither is left showing after the answer screen
                                    // opens.
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_ANSWER_1.notifyId)
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_ANSWER_2.notifyId)

                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushFakeAnswer1() }

                                    val mainSwitch = MainSwitch(R.id.main_navigation, 0, 6, null)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                    // The MainSwitch is posted before AnswerActivity starts, so
                                    // the main screen is switched underneath the answer screen.
                                    AnswerActivity.start(this.activity)
                                }
                                PushType.MEDIA_FAKE_ANSWER_2.notifyId -> {

                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_ANSWER_1.notifyId)
                                    this.activity.getNotificationManager()?.cancel(PushType.MEDIA_FAKE_ANSWER_2.notifyId)

                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.pushFakeAnswer2() }

                                    val mainSwitch = MainSwitch(R.id.main_navigation, 0, 6, null)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                    AnswerActivity.start(this.activity)
                                }
                                PushType.SHORT_STORY.notifyId -> {
                                    // The shortcut types (SHORT_*) report Sum_Short_Click and pass
                                    // "DesktopIcon" as the source, instead of the push sources
                                    // used above.
                                    EventReport.reportEvent(arrayOf("From" to "Story"), "Sum_Short_Click", false)
                                    MusicMainActivity.start(this.activity, MusicPageLocation(MusicMainCategory.STORY, "DesktopIcon"))
                                }
                                PushType.SHORT_WHITE_NOISE.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "WhiteNoise"), "Sum_Short_Click", false)
                                    // The white-noise shortcut also preselects NoiseCategory.ALL,
                                    // which the white-noise push branches do not set.
                                    MusicMainActivity.start(this.activity, MusicPageLocation(
                                            mainCategory = MusicMainCategory.WHITE_NOISE,
                                            fromType = "DesktopIcon",
                                            noiseCategory = NoiseCategory.ALL))
                                }
                                PushType.SHORT_MEDITATION.notifyId -> {
                                    EventReport.reportEvent(arrayOf("From" to "Meditation"), "Sum_Short_Click", false)
                                    MusicMainActivity.start(this.activity, MusicPageLocation(
                                            mainCategory = MusicMainCategory.MEDITATION,
                                            fromType = "DesktopIcon"))
                                }
                                PushType.SHORT_LUCK.notifyId -> {
                                    // The luck shortcut posts its MainSwitch first, then reports
                                    // the click, then picks between horoscope and chooser.
                                    val mainSwitch = MainSwitch(R.id.main_navigation, 0, 6, null)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                    EventReport.reportEvent(arrayOf("From" to "Horoscope"), "Sum_Short_Click", false)
                                    // With a saved constellationSelectIndex of 0 or more, the
                                    // horoscope opens directly. With -1 or less, the chooser is
                                    // shown on the top FragmentActivity, tagged with the
                                    // "DesktopIcon" source.
                                    if (CacheControl.constellationSelectIndex > -1) {
                                        HoroscopeActivity.open(this.activity, "DesktopIcon")
                                    } else {
                                        CtxActivityManger.getTopActivity().apply {
                                            if (this is FragmentActivity) {
                                                ChooseConstellationDialog().also { it.source = "DesktopIcon" }
                                                        .show(this.supportFragmentManager, "")
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // a flavor-specific answer decides the result directly
                                    val flavorResult = CustomApp.flavor.handlePushClick(activity.intent, pushType)
                                    // return@result skips the whole second when below. Every type
                                    // handled there also falls into this else, so those types are
                                    // handled only when the flavor answers null.
                                    if (flavorResult != null) return@result flavorResult
                                }
                            }

                            // This second dispatch handles types the first one left to its else
                            // branch. It runs only after the flavor declined them, and handled
                            // stays true for all of them.
                            when (pushType.notifyId) {
                                PushType.DailyReportRate.notifyId -> {
                                    val mainSwitch = MainSwitch(2131429835, 0, 4, ArticlesType.Rate)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                    // These branches call MainAction.finish() themselves. Because
                                    // handled stays true, the result path at the end calls it
                                    // again.
                                    MainAction.finish()
                                }
                                PushType.DailyReportPressure.notifyId -> {
                                    val mainSwitch = MainSwitch(2131429835, 0, 4, ArticlesType.Pressure)
                                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                    MainAction.finish()
                                }
                                PushType.Water.notifyId -> {
                                    // The water push shows the drink-water entry through the
                                    // flavor, with WaterFromType.PUSH as its origin.
                                    CustomApp.flavor.showDrinkWater(WaterFromType.PUSH)
                                    MainAction.finish()
                                }
                                PushType.Science.notifyId -> {
                                    // A science push needs a non-null article id. KEY_PUSH_CONTENT
                                    // is set to "" right away, so the same intent cannot reopen
                                    // the article. The id is parsed with toInt().
                                    val articleId = activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    if (articleId != null) {
                                        logDebugWithTag("ArticlesPush 2 articles id $articleId", "BooldLog")
                                        activity.intent.putExtra("KEY_PUSH_CONTENT", "")
                                        val articles = ArticlesData.findArticleById(articleId.toInt())
                                        // An id with no matching article posts nothing and starts
                                        // nothing, but handled stays true.
                                        if (articles != null) {
                                            val articlesType = ArticlesType.fromType(articles.type)
                                            val mainSwitch = MainSwitch(2131429822, 0, 4, articlesType)
                                            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                            ArticleDetailsActivity.start(activity, articles,
                                                    ArticleDetailsActivity.Companion.Source.Push)
                                            MainAction.finish()
                                        }
                                    }
                                }
                                PushType.Recipe.notifyId -> {
                                    val recipeId = activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    if (recipeId != null) {
                                        activity.intent.putExtra("KEY_PUSH_CONTENT", "")
                                        // Recipe ids are parsed as Long. The MainSwitch is posted
                                        // even when no recipe matches; only the details screen and
                                        // finish depend on a match.
                                        val parsedId = recipeId.toLong()
                                        val recipe = RecipeData.recipes.filter { it.id == parsedId }.firstOrNull()
                                        val mainSwitch = MainSwitch(2131429822, 0, 4, ArticlesType.Recipe)
                                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(mainSwitch, MainSwitch::class.java.name)
                                        if (recipe != null) {
                                            RecipeDetailsActivity.start(activity, recipe)
                                            MainAction.finish()
                                        }
                                    }
                                }
                                PushType.NewsHot.notifyId, PushType.NewsHealth.notifyId -> {
                                    val newsId = activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    if (newsId != null) {
                                        // Both news types clear KEY_PUSH_CONTENT and pass the id
                                        // to dealPushClickNews on the IO dispatcher.
                                        activity.intent.putExtra("KEY_PUSH_CONTENT", "")
                                        activity.lifecycleScope.launch(Dispatchers.IO) {
                                            activity.dealPushClickNews(newsId)
                                        }
                                    }
                                }
                                PushType.Step.notifyId -> {
                                    WalkActivity.start(activity, WalkActivity.Source.Push)
                                }
                                PushType.BMI.notifyId -> {
                                    activity.startActivity(Intent(activity, BMICalculateActivity::class.java))
                                }
                                PushType.Weather.notifyId -> {
                                    val weatherContent = activity.intent.getStringExtra("KEY_PUSH_CONTENT")
                                    // TextUtils.isEmpty treats null and "" alike. Either one opens
                                    // the weather details with the "Push" source; any other
                                    // content goes to dealPushClickNewsAlt.
                                    if (TextUtils.isEmpty(weatherContent)) {
                                        WeatherParticularsActivity.start(activity, "Push")
                                    } else {
                                        activity.lifecycleScope.launch(Dispatchers.IO) {
                                            activity.dealPushClickNewsAlt(weatherContent)
                                        }
                                    }
                                }
                            }
                            // handled becomes the value of the result block. It is true unless the
                            // Resident branch set it otherwise.
                            handled
                        }

                        if (result != null) {
                            // Not handled: the pending CHECK_SLEEPING step is removed and the
                            // check runs now with false, so it does not run a second time from the
                            // queue.
                            if (result.not()) {
                                MainAction.pending?.remove(MainAction.Action.CHECK_SLEEPING)
                                activity.checkSleepingStatus(false)
                            } else {
                                // Handled: the shared flag is set for ordinal 6, and
                                // MainAction.finish() is called.
                                ref.element = true
                                MainAction.finish()
                            }

                        } else {

                            // No recognised push, so the queue continues with its next step.
                            MainAction.next()
                        }
                    }
                    3 -> {
                        // Ordinal 3 shows the rating prompt at most once and never on the first
                        // launch. With launcherAppCount 2 and the flag still false, the flag is
                        // set in memory and in MMKV before the dialog shows. With a count of 1, or
                        // the flag already true, the queue moves on.
                        if (CacheControl.launcherAppCount > 1 && CacheControl.starCommentShowOver.not()) {
                            CacheControl.starCommentShowOver = true
                            MMKVUtils.putBoolean("KEY_IS_STAR_COMMENT_SHOW_OVER", true, false)
                            activity.showScoreGuideDialog()

                        } else {
                            MainAction.next()
                        }
                    }
                    4 -> {
                        // Ordinal 4 lets WalkFinishShareDialog decide whether to show. The lambda
                        // runs BMILazyFactory(15) as its follow-up action. This branch does not
                        // call next().
                        WalkFinishShareDialog.checkToShow(activity.supportFragmentManager) { BMILazyFactory(15).invoke() }
                    }
                    5 -> {
                        // Ordinal 5 has no work of its own and just advances the queue.
                        MainAction.next()
                    }
                    6 -> {
                        // Ordinal 6 passes the opposite of the push flag. If a push was handled
                        // earlier (flag true), checkSleepingStatus receives false; if not, it
                        // receives true.
                        activity.checkSleepingStatus(ref.element.not())
                    }
                    7 -> {
                        // Ordinal 7 posts a RefreshHomeAudioEvent on the application-scope bus,
                        // keyed by its class name, and then advances without waiting for a
                        // receiver.
                        val event = RefreshHomeAudioEvent()
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(event, RefreshHomeAudioEvent::class.java.name)
                        MainAction.next()
                    }
                    8 -> {
                        // Ordinal 8 hands control to the activity's achievement-dialog check.
                        activity.checkAchieveDialog()
                    }
                    9 -> {
                        // Ordinal 9 runs checkSleepAct on the IO dispatcher only after the first
                        // launch, and only while no new sleep act with a new issue is already
                        // flagged. Otherwise it advances.
                        if (CacheControl.launcherAppCount > 1 && SleepActRepository.hasNewSleepActWithNewIssue.not()) {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                checkSleepAct(activity)
                            }
                        } else {
                            MainAction.next()
                        }
                    }
                    10 -> {
                        // Ordinal 10 compares DateUtils.getMonth of the last reward check with
                        // that of the current time. If the last check fell in March and now is
                        // April, the months differ, so checkSleepActReward runs on the IO
                        // dispatcher. If both fall in the same month, the queue moves on.
                        val lastCheckRewardTime = SleepActRepository.lastRewardCheckTime
                        val month = DateUtils.getMonth(lastCheckRewardTime)
                        val nowMonth = DateUtils.getMonth(System.currentTimeMillis())
                        if (month == nowMonth) {
                            MainAction.next()
                        } else {
                            activity.lifecycleScope.launch(Dispatchers.IO) {

                                checkSleepActReward(activity)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any non-zero kind marks the drag view as skipped on the activity before hiding
                // the binding's dragViewGroup with View.GONE.
                activity.skipDragView = true
                (payload as ActivityMainBinding).dragViewGroup.visibility = View.GONE
            }
        }
    }
}
