/*
 * Bottom sheet for choosing what to sync. It preselects option icons, hides options three and four
 * below Android 10 or without Google Play services, and sends each option tap to
 * SyncDataChooseAction with an index from 0 to 4. A tap on iconFive goes to
 * SyncDataChooseVipHandler in mode 0. VipChangeEvent from the app-wide event bus, observed on the
 * main thread while this dialog is at least CREATED, goes to the same handler in mode 1.
 * updateButtonsVisibility then swaps the shimmering button and actionText.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.DialogSyncDataChooseBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.main.me.MeSyncStarter
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers

class SyncDataChooseDialog(@JvmField val callback: MeSyncStarter) : BaseBottomDialogFragment() {
    @JvmField var binding: DialogSyncDataChooseBinding? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSyncDataChooseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The show event is reported before any view is touched. Options three and one start ticked
     * for everyone, and options four and two start ticked only for VIP users.
     */
    override fun setupViews(bundle: Bundle?) {
        EventReport.reportEventToAll("DataSyncPopup_Show")
        binding?.apply {
            iconThree.isSelected = true
            iconOne.isSelected = true
            iconFour.isSelected = UserControl.isVip()
            iconTwo.isSelected = UserControl.isVip()

            val context = CTX.getAppContext()
            val version = Build.VERSION.SDK_INT

            // Android 10 is API 29 (Q). An older release, or any Play services result other than
            // SUCCESS, hides the two layouts, while their icons keep the selected state set above.
            if (version < Build.VERSION_CODES.Q || GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS
            ) {
                optionFourLayout.visibility = View.GONE
                optionThreeLayout.visibility = View.GONE
            }

            shimmerLayout.setDebouncedClickListener(SyncDataChooseAction(this@SyncDataChooseDialog, this, 0))
            optionThreeLayout.setDebouncedClickListener(SyncDataChooseAction(this, this@SyncDataChooseDialog, 1))
            optionOneLayout.setDebouncedClickListener(SyncDataChooseAction(this, this@SyncDataChooseDialog, 2))
            optionFourLayout.setDebouncedClickListener(SyncDataChooseAction(this@SyncDataChooseDialog, this, 3))
            optionTwoLayout.setDebouncedClickListener(SyncDataChooseAction(this@SyncDataChooseDialog, this, 4))
            iconFive.setDebouncedClickListener(SyncDataChooseVipHandler(this@SyncDataChooseDialog, 0))
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .observeEvent(
                this@SyncDataChooseDialog,
                VipChangeEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                SyncDataChooseVipHandler(this@SyncDataChooseDialog, 1)
            )
    }

    /**
     * This repeats the device check from setupViews so that ticked but hidden icons are ignored.
     * For example, with Play services missing, iconThree stays selected, yet unticking One and Two
     * alone makes isSingleSelect true. It is true only when no visible option icon is selected.
     */
    fun updateButtonsVisibility() {
        binding?.apply {
            val appContext = CTX.getAppContext()
            val sdkInt = Build.VERSION.SDK_INT
            val actionButton = actionText
            val shimmerButton = shimmerLayout
            val isSingleSelect =
                if (sdkInt < Build.VERSION_CODES.Q || GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(appContext) != ConnectionResult.SUCCESS
                ) {
                    !iconOne.isSelected &&
                    !iconTwo.isSelected
                } else {
                    !iconThree.isSelected &&
                    !iconOne.isSelected &&
                    !iconFour.isSelected &&
                    !iconTwo.isSelected
                }
            // INVISIBLE keeps the shimmer's space in the layout while actionText takes over;
            // otherwise the shimmer returns and actionText is GONE, taking no space.
            if (isSingleSelect) {
                shimmerButton.visibility = View.INVISIBLE
                actionButton.visibility = View.VISIBLE
            } else {
                shimmerButton.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
            }
        }
    }
}
