/*
 * Shows the full-screen-intent guide sheet and waits for the user to come back from system
 * settings. A tap on contentText leaves the app for the settings page, and each later onResume
 * checks DeviceUtils.isFullScreenAllowed again. When that check passes, the sheet uploads the
 * permission state, closes itself and then tells the caller. onCreateDialog sets how the sheet can
 * be closed before any of this runs.
 */
package com.health.sleeptracker.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.databinding.DialogNoticeFullGuideBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet that sends the user to allow full-screen intents. onResult(true) is called only
 * from onResume once the permission is found granted; closing through footerText calls no
 * callback. One the system makes again (a turn of the phone) has lost its caller's callback, so
 * it closes.
 */
class NoticeFullGuideDialog(
    @JvmField val onResult: (success: Boolean) -> Unit = {},
    private val cancelable: Boolean = false
) : BaseBottomDialogFragment() {

    companion object

    private lateinit var binding: DialogNoticeFullGuideBinding

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = DialogNoticeFullGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Returning here also skips the show event and both click listeners, so a recreated sheet
        // closes without reporting a second show.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        with(binding) {
            EventReport.reportEventToAll("AllowNotice_Dialog_Show")
            contentText.setDebouncedClickListener {
                // The "package:" URI points the system page at this app's own entry rather than a
                // list of apps.
                requireContext().startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                        Uri.parse("package:${requireContext().packageName}")
                    )
                )
            }

            footerText.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // cancelable defaults to false here, so outside taps, back-cancel and dragging are all
            // off, and footerText or a granted permission are the only ways out.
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
        // This runs on every resume, including the first one after showing, so a permission that
        // is already allowed closes the sheet at once.
        val isEnable = com.health.sleeptracker.utils.DeviceUtils.isFullScreenAllowed(requireContext())
        if (isEnable) {
            PermissionReportHelper.uploadPermission(requireContext(), true)
            // dismiss() comes before onResult(true), so the caller's code runs while the sheet is
            // already closing.
            dismiss()
            onResult(true)
        }
    }

    override fun onStart() {
        // shouldExpand is assigned before super.onStart() runs, so anything the base onStart does
        // with it already sees true.
        shouldExpand = true
        super.onStart()
    }

}
