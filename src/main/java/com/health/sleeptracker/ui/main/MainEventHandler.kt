/*
 * Routes MainActivity callbacks and bus events by the kind chosen at construction. The value
 * carries the payload and is cast to the type that kind expects, so a mismatched value throws
 * ClassCastException. Kinds 0 to 10 each handle one event, such as a tab switch, a VIP change or
 * the score-guide count. Kind 11 refreshes the bottom guide view, and every other kind falls into
 * the branch that sets up the main tabs. The result is always Unit.
 */
package com.health.sleeptracker.ui.main

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.SystemTimeChangeEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.score.ScoreGuideSecondDialog
import com.health.sleeptracker.ui.score.ScoreGuideThreeDialog
import com.health.sleeptracker.ui.widget.IBottomView
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainEventHandler(
    private val activity: MainActivity,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val operation = kind
        if (operation == 0) {
            val event = value as MainSwitch
            activity.hasShownGuide = true
            activity.binding.bottomNavigation.setSelectedItemId(event.switchType)
            // The selected tab is announced with MainSwitched for every tab except the report tab.
            if (event.switchType != R.id.navigation_report) {
                (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                    .postEvent(MainSwitched(event.switchType), MainSwitched::class.java.name)
            }
            // Further navigation runs only when the event names an article type or a nonzero
            // position.
            if (event.articlesType != null || event.position != 0) {
                activity.lifecycleScope.launch { activity.handleMainSwitch(event) }
            }
        } else if (operation == 1) {
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.checkTabRedDotSuspend(activity) }
        } else if (operation == 2) {
            val message = value as String
            activity.lifecycleScope.launch { activity.showScoreDialogSuspend(message) }
            // MainAction.next() is called right after the dialog coroutine is started, without
            // waiting for it.
            MainAction.next()
            ToastUtils.showShort(2130771989)
        } else if (operation == 3) {
            val currentTab = value as MainSwitched
            // The sleep-record tab checks sleeping status, the home guide and achievements. The
            // horoscope tab hides the bottom bar and stops the guide animation, and every other
            // tab shows the sleep home guide.
            if (currentTab.switchType == R.id.navigation_sleep_record) {
                activity.checkSleepingStatus(false)
                activity.showSleepHomeGuide()
                activity.checkAchieveDialog()
            }
            val switchType = currentTab.switchType
            if (switchType == R.id.navigation_report) {
                activity.refreshReport()
            }
            if (switchType == R.id.navigation_horoscope) {
                logDebug("=navigation_report=")
                activity.binding.bottomBar.setVisibility(View.GONE)
                activity.stopGuideAnimation()
            } else {
                activity.showSleepHomeGuide()
            }
            CustomApp.flavor
        } else if (operation == 4) {
            // Nothing happens when launcherAppCount is exactly 1; any other count calls
            // handleTaskOver.
            if (CacheControl.launcherAppCount != 1L) {
                activity.handleTaskOver()
            }
        } else if (operation == 5) {
            val event = value as VipChangeEvent

            // The drag view is refreshed on any VIP change. The container is hidden and emptied
            // only when the user is currently VIP; for a non-VIP user the method returns early.
            if (event.isVipChanged) {
                activity.updateDragView()
            }
            if (!UserControl.isVip()) {
                return Unit
            }
            activity.binding.relativeContainer.setVisibility(View.GONE)
            activity.binding.relativeContainer.removeAllViewsInLayout()
        } else if (operation == 6) {
            activity.updateDragView()
        } else if (operation == 7) {
            val event = value as SystemTimeChangeEvent
            activity.updateDragView()
        } else if (operation == 8) {
            activity.refreshReport()
        } else if (operation == 9) {
            val count = value as Int
            // A count of 5 shows the second score-guide dialog. Any other count shows the third,
            // whose callback is a kind-2 handler that receives the message string.
            if (count == 5) {
                val scoreGuideSecondDialog = ScoreGuideSecondDialog(MainActivityTask(activity, 4), MainDialogActionHandler(6))
                scoreGuideSecondDialog.show(activity.supportFragmentManager, "ScoreGuideSecondDialog")
            } else {
                ScoreGuideThreeDialog(count, MainEventHandler(activity, 2), MainDialogActionHandler(7)).show(activity.supportFragmentManager, "ScoreGuideThreeDialog")
            }
        } else if (operation == 10) {
            val dragView = value as View
            CustomApp.flavor.attachActivity(activity)
        } else if (operation != 11) {
            val callback = value as OnBackPressedCallback
            CustomApp.flavor.setupMainTabs(activity)
        } else {
            // The guide view is reset and hidden, then shown again if its View was visible, or
            // updated if it was not.
            if (activity.getGuideView() is IBottomView) {
                val view: IBottomView = activity.getGuideView() as IBottomView
                view.reset()
                view.hide()
                if ((activity.getGuideView() as View).getVisibility() == View.VISIBLE) {
                    view.show()
                } else {
                    view.update()
                }
            }
        }
        return Unit
    }
}
