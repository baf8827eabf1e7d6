/*
 * Handles taps on the background chooser, with kind picking the role: 0 steps the banner back one
 * page, 1 steps it forward, and any other value applies the background at the activity's
 * currentPosition. Paging sets useLongDelay on the activity before it moves the banner. Applying
 * reads the adapter's entry, stops on missing data and reports a click event. It then branches on
 * the entity's lock type.
 */
package com.health.sleeptracker.ui.sleep.bg

import android.view.View
import app.action3.ActionDispatcher
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.databinding.ActivityMonitorBgChooseBinding
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.bg.adapter.BannerDataBean
import com.health.sleeptracker.ui.sleep.bg.adapter.BannerSleepBgChooseAdapter

class BgChooseClickListener(
    internal val binding: ActivityMonitorBgChooseBinding,
    internal val activity: MonitorBgChooseActivity,
    internal val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // The cast throws if the argument is not a View.
        arg as View
        when (kind) {
            0 -> {
                // Stops at the first page instead of moving to -1.
                if (binding.bannerView.currentItem == 0) return
                activity.useLongDelay = true
                binding.bannerView.setCurrentItem(binding.bannerView.currentItem - 1)
            }
            1 -> {
                // Stops at the last page; with 5 items, currentItem 4 returns.
                if (binding!!.bannerView.currentItem == binding.bannerView.adapter.itemCount - 1) return
                activity.useLongDelay = true
                binding!!.bannerView.setCurrentItem(binding!!.bannerView.currentItem + 1)
            }
            else -> {
                val currentData =
                    (binding.bannerView.adapter as BannerSleepBgChooseAdapter)
                        .getRealData(activity.currentPosition) as BannerDataBean?
                        ?: return
                val entity = currentData.bean ?: return
                // Returns when the activity has no current entity, or when this entity's id
                // matches it and the user is VIP; a non-VIP user on the same id goes on.
                if (activity.currentEntity == null ||
                    entity.id == activity.currentEntity!!.id &&
                    UserControl.isVip()
                ) return
                EventReport.reportEvent(
                    arrayOf(
                        "from" to entity.id.toString()
                    ),
                    "RecordeSleep_Background_Use_Click",
                    false
                )
                val unlockAction = ActionDispatcher(activity, entity, 15)
                // SKIP runs unlockAction directly and VIP opens the VIP screen. Any other lock
                // type shows the ad dialog, whose callback runs MaterialUnlockAction wrapping the
                // same unlockAction.
                when (entity.lock()) {
                    LockType.SKIP -> unlockAction.invoke()
                    LockType.VIP -> CustomApp.flavor.openVip(
                        activity, OpenFrom.SleepBackground
                    )
                    else -> AdUnlockDialog.newInstance(
                        "SleepBackground", false,
                        { MaterialUnlockAction(entity, unlockAction, activity).invoke() },
                        openFrom = OpenFrom.SleepBackground
                    ).showIfNotAdded(activity.supportFragmentManager)
                }
            }
        }
    }
}
