/*
 * Asks for the exact-alarm permission in a full-screen bottom sheet. tvGoSetting starts an
 * XXPermissions request whose PermissionAlarmCallback closes this dialog and reports the result
 * through resultCallback. Each path out goes through the overridden dismiss(). That override fires
 * dismissCallback and reports whether the permission is granted at that moment.
 */
package com.health.sleeptracker.ui.dialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.action3.ActionDispatcher
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogPermissionAlarmBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

class PermissionAlarmDialog(val titleRes: Int = R.string.rp_482_allow_alert) : BaseBottomDialogFragment() {
    /**
     * This is called from every dismiss(), whether the close came from ivClose or the permission
     * callback.
     */
    var dismissCallback: ActionDispatcher? = null
    /**
     * This is invoked only by PermissionAlarmCallback, with true on a grant and false on a denial.
     */
    @JvmField var resultCallback: DispatchingLambda? = null
    var binding: DialogPermissionAlarmBinding? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogPermissionAlarmBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
        // The grant is read when the dialog closes, so closing with ivClose after allowing it
        // elsewhere still reports AllowAlert_Opened.
        if (XXPermissions.isGranted(context, Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            EventReport.reportEventToAll("AllowAlert_Opened")
        } else {
            EventReport.reportEventToAll("AllowAlert_Closed")
        }

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("AllowAlert_PopUp_Show")
        binding?.run {
            tvInfo.setText(titleRes)
            ivClose.setDebouncedClickListener {
                dismiss()
            }
            tvGoSetting.setDebouncedClickListener {
                // The callback keeps a reference to this dialog so it can close it and reach
                // resultCallback.
                XXPermissions.with(it.context)
                    .permission(Permission.SCHEDULE_EXACT_ALARM)
                    .request(PermissionAlarmCallback(this@PermissionAlarmDialog))
            }

        }
    }


    override fun onStart() {
        super.onStart()
        // A dialog without a window yet is skipped, so setFullScreen runs only once the window
        // exists.
        dialog?.let {
            (it.window ?: return@let).setFullScreen(true, false)
        }
    }

}
