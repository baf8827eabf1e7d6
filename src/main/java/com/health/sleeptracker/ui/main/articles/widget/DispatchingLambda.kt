/*
 * Routes many UI callbacks through one function object. Each instance pairs a target with an
 * integer kind, and invoke casts the target and the argument to the types that kind expects, then
 * runs that screen's action. Depending on kind, the argument is a clicked view, a boolean result,
 * a bus event, a string or noise data. Most kinds return Unit. Kind 23 returns 1 or 0 as a flag,
 * and any unlisted kind treats the target as a collection and formats the argument as a string. No
 * state is kept beyond the two constructor values, so one instance can be invoked any number of
 * times.
 */
package com.health.sleeptracker.ui.main.articles.widget

import app.action3.ActionDispatcher
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.support.UiCallbackFunction
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.ActivitySleepSoundBinding
import com.health.sleeptracker.databinding.DialogWhiteNoiseBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.TrackerSwitch
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.healthtest.CacheRepository
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.main.report.delegate.FirstEmptyImpl
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView
import com.health.sleeptracker.ui.main.report.view.SleepRecordFeedbackAssemblyView
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateEditAction
import com.health.sleeptracker.ui.rate.HeartRateHowActivity
import com.health.sleeptracker.ui.rate.HeartRateHowHandler
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity
import com.health.sleeptracker.ui.recipe.RecipeDetailsActivity
import com.health.sleeptracker.ui.recipe.RecipeFragment
import com.health.sleeptracker.ui.recipe.widget.RecipeView
import com.health.sleeptracker.ui.remind.ReminderSettingActivity
import com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmAction
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.sleeptracker.ui.sleep.music.view.MusicAssemblyView
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog
import com.health.sleeptracker.ui.sleep.snore.activity.SnoreFeedbackActivity
import com.health.sleeptracker.ui.splash.NewUserGuideActivity
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.ui.weather.widget.WeatherView
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.hjq.permissions.XXPermissions
import com.kunminx.player.bean.dto.ChangeMusic
import kotlin.collections.AbstractCollection

// Shared callback: [kind] selects which handler runs for [target].
class DispatchingLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch first casts p1 and target to the types its kind expects. Pairing a kind with the
     * wrong target or argument type therefore throws ClassCastException at that cast rather than
     * doing nothing. Return types differ by branch: Unit for actions, Int for kind 23, and String
     * for unlisted kinds.
     */
    override fun invoke(p1: Any?): Any? {
        // kind is a val fixed at construction, so a given instance always runs the same branch on
        // every call.
        when (kind) {
            0 -> {
                val it = p1 as View
                // The listener is optional. With none set the click is ignored; otherwise the
                // listener receives the view's current articlesType.
                val currentCollection = (target as ArticlesView).onArticlesViewListener
                if (currentCollection != null) {
                    currentCollection.onArticlesTypeChanged(
                        target.articlesType
                    )
                }
                return Unit
            }

            1 -> {
                val it = p1 as View
                // A capacity at or below zero, for example 0.0f, means there is nothing to record,
                // so the click returns without calling drink.
                if ((target as WaterActivity).totalCapacity <= 0.0f) {
                    return Unit
                } else {
                    (target as WaterActivity).drink(false)
                    return Unit
                }
            }

            2 -> {
                // The event's articlesType is converted with toRecordType, and its position in
                // recordTypes picks the pager page. If the fragment's binding is null, no page
                // changes.
                val it = p1 as TrackerSwitch
                logDebug("==TrackerSwitch==")
                (target as RecordFragment).binding?.let { it1 ->
                    it1.viewPager.setCurrentItem(
                        (target as RecordFragment).recordTypes.indexOf(
                            it.articlesType.toRecordType()
                        )
                    )
                }
                return Unit
            }

            3 -> {
                val it = p1 as View
                val context = CTX.appContext
                // Monitoring needs Android 10 (API 29) or newer and a Play services check that
                // returns SUCCESS. If either fails, a developing screen with the not-available
                // text is shown instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                ) {
                    SleepMonitorActivity.handleStart(
                        CtxActivityManger.getTopActivity() as AppCompatActivity,
                        (target as FirstEmptyImpl).emptyReport.getOpenFrom()
                    )
                } else {
                    // This is a safe cast: if the top activity is not an AppCompatActivity,
                    // nothing is opened.
                    var activity = CtxActivityManger.getTopActivity() as? AppCompatActivity
                    if (activity != null) {
                        DevelopingActivity.start(
                            activity,
                            activity.getString(R.string.not_aviablable)
                        )
                    }
                }
                return Unit
            }

            4 -> {
                val it = p1 as View
                // Opens snore feedback for the sleep record this adapter holds, using the
                // adapter's context to start it.
                SnoreFeedbackActivity.open(
                    (target as SleepRecordAssemblyView.RvAdapter).context,
                    (target as SleepRecordAssemblyView.RvAdapter).sleepId
                )
                return Unit
            }

            5 -> {
                // The event content is not read. Any VIP change redraws every row, so items that
                // depend on membership refresh.
                val vipChangeEvent = p1 as VipChangeEvent
                (target as SleepRecordFeedbackAssemblyView).rvAdatper.notifyDataSetChanged()
                return Unit
            }

            6 -> {
                // The boolean's value is ignored; either result runs the dispatcher.
                val it = p1 as Boolean
                (target as ActionDispatcher).invoke()
                return Unit
            }

            7 -> {
                val it = p1 as View
                (target as PressureRecordActivity).finish()
                return Unit
            }

            8 -> {
                // Measurement is stopped before the how-to screen opens, and the activity's source
                // is passed on to that screen.
                val it = p1 as View
                (target as HeartRateActivity).stopMeasure()
                HeartRateHowActivity.start(
                    (target as HeartRateActivity),
                    (target as HeartRateActivity).source
                )
                return Unit
            }

            9 -> {
                // Only the cast uses p1; the edit action runs for either boolean.
                val imageUri = p1 as Boolean
                (target as HeartRateEditAction).invoke()
                return Unit
            }

            10 -> {
                val it = p1 as View
                EventReport.reportEventToAll("HR_Guid_IGOTIT_Show")
                val activity = target as HeartRateHowActivity
                // One handler object is shared by every path below that ends with camera access.
                // The checks are ordered so that a granted permission, or a return from settings,
                // is handled before the never-ask flag is read.
                val heartRateHowEventHandler = HeartRateHowHandler(activity, 1)
                // Camera permission: run directly when granted or after returning from settings,
                // open settings when the user chose "never ask again", otherwise ask for it
                if (XXPermissions.isGranted(activity, listOf("android.permission.CAMERA"))) {
                    heartRateHowEventHandler.invoke()
                } else if (activity.openedPermissionSettings) {
                    heartRateHowEventHandler.invoke()
                } else if (MMKVUtils.getBooleanOrDefault("checkCameraPermission_never_", 6, false, false)) {
                    // Setting the flag before opening settings makes the next click take the
                    // openedPermissionSettings branch, which runs the handler without checking the
                    // permission again.
                    activity.openedPermissionSettings = true
                    XXPermissions.startPermissionActivity(activity, listOf("android.permission.CAMERA"))
                } else {
                    XXPermissions.with(activity)
                        .permission(listOf("android.permission.CAMERA"))
                        .request { _, allGranted ->
                            if (allGranted) {
                                heartRateHowEventHandler.invoke()
                            }
                        }
                }
                return Unit
            }

            11 -> {
                val it = p1 as View
                (target as HeartRateTrackerActivity).finish()
                return Unit
            }

            12 -> {
                val it = p1 as View
                EventReport.reportEventToAll("HR_HistroryPage_Add_Click")
                // Adding from the history page starts a new measurement tagged with the History
                // source.
                HeartRateActivity.start(
                    (target as RecordRateHistoryActivity),
                    source = HeartRateActivity.Companion.Source.History
                )
                return Unit
            }

            13 -> {
                val it = p1 as View
                (target as RecipeDetailsActivity).finish()
                return Unit
            }

            14 -> {
                val it = p1 as VipChangeEvent
                // An event whose isVipChanged is false is ignored; every reload passes true to
                // loadData.
                if (it.isVipChanged) {
                    (target as RecipeFragment).viewModel.loadData(true)
                }
                return Unit
            }

            15 -> {
                // The switch is posted on the application-scoped bus, keyed by the ArticlesSwitch
                // class name, so subscribers registered under that name receive it. The click
                // report afterwards is sent only for the NewsAll source.
                val it = p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(
                        ArticlesType.Recipe
                    ),
                    ArticlesSwitch::class.java.name
                )
                val recipeView = (target as RecipeView)
                if (recipeView.sourceType == RecipeView.SourceType.NewsAll) {
                    EventReport.reportEventToAll("News_All_MoreRecipe_Click")
                }
                return Unit
            }

            16 -> {
                // true shows the player's loading view. false hides it with GONE, so it takes no
                // layout space.
                val it = p1 as Boolean
                (target as ActivitySleepSoundBinding).layoutPlayer.loadingView.visibility =
                    if (!it) View.GONE else View.VISIBLE
                return Unit
            }

            17 -> {
                val it = p1 as View
                (target as ReminderSettingActivity).finish()
                return Unit
            }

            18 -> {
                val it = p1 as Boolean
                // A false result skips the alarm action entirely.
                if (it) {
                    (target as FullClockAlarmAction).invoke()
                }
                return Unit
            }

            19 -> {
                // The string replaces cutOffText on the entity as is; nothing here saves the
                // entity.
                val it = p1 as String
                (target as SleepAnimalEntity).cutOffText = it
                return Unit
            }

            20 -> {
                // Only a true result is forwarded, and it is always forwarded as invoke(true).
                val it = p1 as Boolean
                if (it) {
                    (target as UiCallbackFunction).invoke(true)
                }
                return Unit
            }

            21 -> {
                // Like kind 5, but the binding, view and adapter are all nullable, so a dialog
                // without a binding makes this a no-op.
                val it = p1 as VipChangeEvent
                (target as MusicPlaylistBottomDialog).binding?.playlistView?.adapter?.notifyDataSetChanged()
                return Unit
            }

            22 -> {
                // The ChangeMusic contents are unused; every change refreshes the whole view.
                val it = p1 as ChangeMusic
                (target as MusicAssemblyView).refreshMusic(true)
                return Unit
            }

            23 -> {
                // Ids are compared as strings. For example, id 42 found as "42" in cachedIds but
                // missing from noiseIds gives 1; an id found in both lists, or missing from the
                // cache, gives 0.
                val it = p1 as NoiseData
                // 1 when the noise is cached but not yet in the noise repository, else 0
                if ((target as CacheRepository<*>).cachedIds.indexOf(it.id.toString()) != -1) {
                    if (NoiseRepository.noiseIds.indexOf(it.id.toString()) == -1) {
                        return 1
                    }
                }
                return 0
            }

            24 -> {
                val it = p1 as View
                // The icon shows the state after toggling. Releasing the players shows volume-off,
                // and starting them all shows repeat.
                val playing = MultiplePlayersManager.controller.isPlaying()
                if (playing) {
                    MultiplePlayersManager.release()
                    (target as DialogWhiteNoiseBinding).fourthImage.setImageResource(R.mipmap.ic_volume_off)
                } else {
                    MultiplePlayersManager.playAll()
                    (target as DialogWhiteNoiseBinding).fourthImage.setImageResource(R.mipmap.ic_repeat)
                }
                return Unit
            }

            25 -> {
                val it = p1 as View
                (target as WhiteNoiseInputNameDialog).dismiss()
                return Unit
            }

            26 -> {
                val it = p1 as View
                val activity = target as NewUserGuideActivity
                // If MainActivity already exists, the guide simply finishes, skipping the continue
                // report, the ad and toMain.
                if (CtxActivityManger.hasActivity(MainActivity::class.java.name).not()) {
                    EventReport.reportEventToAll("NewUserGuide_Function_Continue_Click")
                    val toMain = HomeSetupAction(activity, 26)
                    // The guide ad shows when the open-screen ad is enabled or remote config turns it on
                    val showAd = AdControl.enabledAdTypes.contains("OpenScreen") ||
                        FirebaseHelper.getInt("ad_new_user_guide_ad") == 1
                    // MainActivity was already ruled out above, so this choice rests on showAd.
                    // When the ad is shown, toMain runs from the ad's completion callback instead
                    // of directly.
                    if (!CtxActivityManger.hasActivity(MainActivity::class.java.name) && showAd) {
                        AdControl.showAd(activity, "New_User_Guide") { toMain.invoke() }
                    } else {
                        toMain.invoke()
                    }
                } else {
                    activity.finish()
                }
                return Unit
            }

            27 -> {
                val view = p1 as View
                EventReport.reportEventToAll("Home_Weather_Click")
                // The weather view's context is cast to Activity for the start call.
                WeatherParticularsActivity.start((target as WeatherView).context as Activity)
                return Unit
            }

            28 -> {
                // The boolean is passed on unchanged, unlike kinds 18 and 20, which act only on
                // true.
                p1 as Boolean
                (target as UiActionHandler).invoke(p1)
                return Unit
            }

            else -> return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }
}
