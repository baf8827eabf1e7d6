/*
 * Routes callbacks from many screens and dialogs through one function object whose fixed type
 * picks the branch: posting a navigation or article-tab event on the application-scoped
 * EventBusCore, reporting an analytics event, starting an activity, or telling MainAction that a
 * dialog finished. Each branch first casts the argument to the type its caller is expected to
 * pass, so a mismatched argument throws ClassCastException. Only type 1 returns a value that
 * depends on its input; every other branch returns Unit.
 */
package com.health.sleeptracker.ui.dialog

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.event.RefreshHomeSleepGuide
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.event.TrackerReShow
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.MainAction
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.utils.MMKVUtils

/**
 * 按 type 分发各页面的点击与弹框回调
 */
class MainDialogActionHandler(val type: Int) : (Any?) -> Any {

    // 由 MainActivity 创建时固定为 8
    constructor(activity: MainActivity) : this(8)

    /**
     * Declared to return Any so type 1 can hand back its 0 or 1 through the same callback shape
     * the other types use.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                p1 as View
            }
            // Type 3 answers a SleepEndOver30MinuteEvent by posting a MainSwitch with a fixed id;
            // the class name is the bus key, so only MainSwitch subscribers receive it.
            3 -> {
                p1 as SleepEndOver30MinuteEvent
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    MainSwitch(2131429833),
                    MainSwitch::class.java.name
                )
            }
            11 -> {
                p1 as View
                // The Application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                // required for startActivity to open the wireless settings screen.
                Utils.getApp().startActivity(
                    Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // Types 18 and 19 are the same water-entry click and differ only in the WaterFromType
            // passed to WaterActivity, HEALTH here and HOME below.
            18 -> {
                p1 as View

                EventReport.reportEventToAll("Health_Water_Click")
                WaterActivity.start(WaterFromType.HEALTH)
            }
            // 首页饮水
            19-> {
                p1 as View
                EventReport.reportEventToAll("Health_Water_Click")
                WaterActivity.start(WaterFromType.HOME)
            }

            26 -> {
                p1 as TrackerReShow
                // The current tab is read and the result discarded; types 25, 26 and 2 all do only
                // this after the cast.
                RecordFragment.getCurrentSelectTab()
            }
            // Types 27, 20 and 22 (Boolean) and 23 and 24 (RefreshHomeSleepGuide) do nothing
            // beyond checking the argument's type.
            27 -> {
                p1 as Boolean
            }
            23 -> {
                p1 as RefreshHomeSleepGuide
            }
            24 -> {
                p1 as RefreshHomeSleepGuide
            }
            25 -> {
                p1 as TrackerReShow
                RecordFragment.getCurrentSelectTab()
            }
            2 -> {
                p1 as TrackerReShow
                RecordFragment.getCurrentSelectTab()
            }
            // Types 9 and 10 are identical: both report Sleep_NewHome_Show and switch the main
            // screen to the sleep_mine destination.
            9-> {
                p1 as View
                EventReport.reportEventToAll("Sleep_NewHome_Show")
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    MainSwitch(
                        R.id.sleep_mine
                    ),
                    MainSwitch::class.java.name
                )
            }
            10-> {
                p1 as View
                EventReport.reportEventToAll("Sleep_NewHome_Show")
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    MainSwitch(
                        R.id.sleep_mine
                    ),
                    MainSwitch::class.java.name
                )
            }
            // Types 12 to 17 each post an ArticlesSwitch for one ArticlesType and then report that
            // tab's own click event.
            15-> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.Water),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_Water_Click")
            }
            12-> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.Pressure),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_BP_Click")
            }
            // A handler built from MainActivity lands here and only checks that the click passed a
            // View.
            8-> {
                p1 as View
            }
            // Types 7, 6 and 4 receive the finished DialogFragment and type 5 a Boolean, but all
            // four only tell MainAction that the dialog is done.
            7-> {
                p1 as DialogFragment
                MainAction.onDialogFinished()
            }
            6-> {
                p1 as DialogFragment
                MainAction.onDialogFinished()
            }
            5-> {
                p1 as Boolean
                MainAction.onDialogFinished()
            }
            13 -> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.Rate),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_HR_Click")
            }
            14 -> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.Sugar),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_BS_Click")
            }
            16 -> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.News),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_News_Click")
            }
            17 -> {
                p1 as View
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    ArticlesSwitch(ArticlesType.Walk),
                    ArticlesSwitch::class.java.name
                )
                EventReport.reportEventToAll("News_All_Walk_Click")
            }
            4-> {
                p1 as DialogFragment
                MainAction.onDialogFinished()
            }
            1-> {
                // Returns 0 when the Dream is free and 1 otherwise; this is the only branch whose
                // return value carries a result.
                p1 as Dream
                return if (p1.isFree()) 0 else 1
            }
            20->{
                p1 as Boolean
            }
            21 -> {
                p1 as View
                // Both the in-memory CacheControl values and their MMKV copies are zeroed, so the
                // reset holds now and also after the stored values are read back on a restart.
                CacheControl.lastSyncDataSequence = 0L
                MMKVUtils.putLong(0L, "KEY_LAST_SYN_DATA_SEQUENCE", false)
                CacheControl.lastSyncTime = 0L
                MMKVUtils.putLong(0L, "KEY_LAST_SYN_TIME", false)
            }
            22->{
                p1 as Boolean
            }
            28-> {
                p1 as View
                // When getTopActivity returns null nothing opens; a top activity that is not an
                // AppCompatActivity makes the cast throw.
                val activity = CtxActivityManger.getTopActivity()
                activity?.let {
                    SleepMonitorActivity.handleStart(
                        activity as AppCompatActivity,
                        SleepMonitorActivity.OpenFrom.HomeSleep
                    )
                }
            }
            else -> {
                // Any type not listed above, such as 29 or higher, lands here: the argument must
                // still be a View, and the music player is stopped.
                p1 as View
                MusicPlayerManager.stop()
            }
        }
        // Returning Unit lets every branch that does not return early satisfy the Any return type.
        return Unit
    }

}
