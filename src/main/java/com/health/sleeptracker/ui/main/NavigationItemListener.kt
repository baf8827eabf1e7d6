/*
 * Swaps MainActivity's visible fragment when a bottom navigation tab is picked. Fragments come
 * from fragmentMap by menu item id. The current one is hidden and the target is added to the
 * container on first use and shown afterwards, so fragments stay alive between switches. Every
 * selection also posts MainSwitched and stops audio playback.
 */
package com.health.sleeptracker.ui.main

import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.navigation.NavigationBarView
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.widget.IBottomView

class NavigationItemListener(private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        CustomApp.flavor
        // hasShownGuide is cleared on every selection, so it can hold back Report_Show for at most
        // the next scoring tab selection.
        if (!activity.hasShownGuide && item.itemId == R.id.action_scoring) {
            EventReport.reportEvent(arrayOf("From" to "Tab"), "Report_Show", false)
        }
        activity.apply {
            hasShownGuide = false
            val toFragment = fragmentMap[item.itemId]
            // Unknown ids or reselecting the active tab skip the transaction, yet the event and
            // playback stop below still happen.
            if (toFragment != null && activeFragment != toFragment) {
                val transaction: FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                if (!toFragment.isAdded) {
                    transaction.hide(activeFragment).add(R.id.container, toFragment).commit()
                } else {
                    transaction.hide(activeFragment).show(toFragment).commit()
                }
                activeFragment = toFragment
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(MainSwitched(item.itemId), MainSwitched::class.java.name)
            AudioPlayManager.getInstance().stopPlayback()
            // dragIntercept is set by MainActivityTask code 1.
            if (dragIntercept && guideView is IBottomView) {
                (guideView as IBottomView).show()
            }
        }

        // Returning true marks the item as selected even when no fragment matched its id.
        return true
    }

}
