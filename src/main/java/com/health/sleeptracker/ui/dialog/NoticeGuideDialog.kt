/*
 * Decides whether to prompt for notification permission and shows the prompt as a bottom sheet.
 * checkShow is the entry point. It either shows the sheet and returns true, or calls result(false)
 * at once and returns false. Once the sheet is shown, a success reaches the caller only through
 * onResult(true) from onResume. The last time the sheet was shown is kept in MMKV under
 * "NoticeGuideDialog_Last_Time", and that value limits how often checkShow will show it.
 */
package com.health.sleeptracker.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogNoticeGuideBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet that leads the user to this app's notification settings. onResult(true) fires from
 * onResume once notifications are active; tvSecondItemTitle closes it without a callback. One the
 * system makes again (a turn of the phone) shows again, cancelable, with no caller to tell.
 */
class NoticeGuideDialog(
    @JvmField val onResult: (success: Boolean) -> Unit = {},
    private val cancelable: Boolean = true
) : BaseBottomDialogFragment() {

    companion object {

        /**
         * 检测是否需要提示用户 去开启通知权限
         */
        fun checkShow(activity: AppCompatActivity, result: (success: Boolean) -> Unit): Boolean {
            // If notifications are already active, the caller still gets exactly one result(false)
            // and nothing is stored.
            if (NotificationUtils.areNotificationsActive(activity)) {
                result(false)
                return false
            }

            // The stored time is compared by calendar day, so the sheet shows at most once on any
            // day that DateUtils.isSameDay counts as the same.
            val lastNoticeDialogDate = MMKVUtils.getLong("NoticeGuideDialog_Last_Time", true)
            if (!DateUtils.isSameDay(System.currentTimeMillis(), lastNoticeDialogDate)) {
                // On the install day it shows only when launcherAppCount is exactly 2. For
                // example, a first launch on that day with count 1 falls through to result(false).
                // From the next day on, any day without a stored show passes.
                if (!DateUtils.isSameDay(System.currentTimeMillis(), (CTX.app as CustomApp).firstInstallTime) ||
                    CacheControl.launcherAppCount == 2L
                ) {
                    NoticeGuideDialog(result, true).showIfNotAdded(activity.supportFragmentManager)
                    // The time is saved when the sheet is shown, not when it closes, so a sheet
                    // the user closes at once still uses up that day.
                    MMKVUtils.putLong(System.currentTimeMillis(), "NoticeGuideDialog_Last_Time", true)
                    return true
                }
            }
            // This is also reached when the sheet was already shown today, so the caller always
            // gets false then.
            result(false)
            return false
        }

    }

    private lateinit var binding: DialogNoticeGuideBinding

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = DialogNoticeGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        with(binding) {
            EventReport.reportEventToAll("AllowNotice_Dialog_Show")
            tvFirstItemTitle.setDebouncedClickListener {
                // EXTRA_APP_PACKAGE opens this app's notification page. The result is picked up in
                // onResume when the user comes back.
                requireContext().startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }

            tvSecondItemTitle.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // checkShow passes true, so that path allows outside taps and dragging to close the
            // sheet. The key listener below still swallows back.
            if (!cancelable) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                behavior.isDraggable = false
            }
            // Consume the back key
            setOnKeyListener { _, keyCode, _ ->
                keyCode == android.view.KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume. Once notifications are on, it sends both events, closes
        // the sheet and then calls onResult(true), so the caller never sees the sheet open after a
        // success.
        if (NotificationUtils.areNotificationsActive(requireContext())) {
            EventReport.reportEventToAll("AllowNotice_Dialog_Open_Success")
            EventReport.reportEvent("From" to "NoticeGuideDialog", event = "AllowNotice_Opened", isOnce = false)
            dismiss()
            onResult(true)
        }
    }

    override fun onStart() {
        // shouldExpand is set ahead of super.onStart(), the same as in the full-screen guide.
        shouldExpand = true
        super.onStart()
    }

}
