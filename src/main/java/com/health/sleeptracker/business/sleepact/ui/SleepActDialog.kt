/*
 * Shows the current sleep activity in a bottom sheet that cannot be cancelled. The activity is
 * loaded on the IO dispatcher, then on the main thread its id is stored and its name, reward hint
 * and date texts are filled in. The time left until it ends is shown as days, hours and minutes,
 * and a timer that ticks once a minute keeps those numbers current until dismissal cancels it. If
 * no activity comes back, or the binding is null, the dialog closes itself and invokes the
 * optional dismiss callback.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.databinding.DialogSleepActBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepActDialog(val dismissCallback : (() -> Unit)? = null) : BaseBottomDialogFragment() {

    /**
     * Set when the content view is inflated. Every later access is null-safe, so updates from the
     * coroutine or the timer are skipped while it is null.
     */
    private var binding: DialogSleepActBinding? = null
    /**
     * Holds at most one countdown: any old timer is cancelled before a new one is stored, and
     * onDismiss cancels it.
     */
    private var countDownTimer: CountDownTimer? = null


    companion object {

        // Shows the remaining time split into days, hours and minutes
        fun updateTimeViews(time: Long, dialog: SleepActDialog) {
            // A negative input is clamped to zero and seconds are dropped. For example, 90,061,000
            // ms gives 1 day, 1 hour and 1 minute.
            var time1 = time
            if (time1 < 0) time1 = 0
            val days = time1 / (1000 * 60 * 60 * 24)
            val hours = (time1 / (1000 * 60 * 60)) % 24
            val minutes = (time1 / (1000 * 60)) % 60

            dialog.binding?.apply {
                titleText.text = days.toString()
                valueText.text = hours.toString()
                detailText.text = minutes.toString()
            }

        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepActBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("SleepCheckIn_IntroPopup_Show")
        binding?.apply {


            // Both views get the same callback type and differ only by the index passed, 0 or 1.
            iconView.setDebouncedClickListener(IntroPopupCallback(this@SleepActDialog, 0))
            highlightText.setDebouncedClickListener(IntroPopupCallback(this@SleepActDialog, 1))
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val sleepActResp = SleepActRepository.getCurSleepAct()
            withContext(Dispatchers.Main) {

                val info = sleepActResp?.sleepActInfo
                if (info != null) {
                    SleepActRepository.lastSleepActId = info.activityId
                    // The id is kept in the repository and also persisted under LAST_SLEEP_ACT_ID.
                    MMKVUtils.putLong(info.activityId, "LAST_SLEEP_ACT_ID", false)
                    val shown = binding?.apply {
                        footerText.text = info.name
                        // Only the first reward is read, and the value falls back to 0 on an empty
                        // list. The same number feeds both the hint and the date strings.
                        val vipCount =
                            if (info.rewardInfoList.isNotEmpty()) info.rewardInfoList[0].vipDays
                            else 0
                        hintText.text = getString(R.string.sleep_act_rec_hint, vipCount.toString())
                        dateText.text = getString(R.string.sleep_act_date, vipCount.toString())

                        // endTime is multiplied by 1000, so it is treated as seconds against a
                        // clock in milliseconds. An end 1,000 s ahead gives 1,000,000 ms.
                        var remainTime = info.endTime * 1000L - System.currentTimeMillis()
                        updateTimeViews(remainTime, this@SleepActDialog)
                        // The timer starts only when time remains; otherwise the views already
                        // show zeros.
                        if (remainTime > 0) {
                            countDownTimer?.cancel()
                            countDownTimer = StartDownTimer(remainTime, this@SleepActDialog).start()
                        }
                    }
                    // The apply block returns null only when the binding is null, and in that case
                    // control falls through to the dismissal below.
                    if (shown != null) {
                        return@withContext
                    }
                }

                // No activity data or no view: close and notify the caller
                dismiss()
                dismissCallback?.invoke()
            }
        }


    }

    /**
     * Back, outside taps and dragging the sheet away are all disabled, and key events go to
     * DialogKeyListener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isHideable = false
        dialog.setOnKeyListener(DialogKeyListener(this, 0))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel()
    }

    /**
     * Hiding is turned off again on the behaviour of the sheet's parent once the view is attached.
     */
    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as ViewGroup
        BottomSheetBehavior.from(parent).isHideable = false
    }


}
