/*
 * Bottom sheet guiding the user to grant activity recognition. It builds two highlighted HTML
 * prompts and, on a tap, requests the permission, with the outcome handled by
 * SleepPermissionGuideCallback. Results reach resultCallback by three routes: the request
 * callback, onResume once the permission is granted, and onCancel, which reports the current grant
 * state.
 */
package com.health.sleeptracker.ui.sleep.monitor.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepPermissionGuideBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorClickLambda
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

/**
 * 引导开启活动识别权限的弹窗
 */
class SleepPermissionGuideDialog(val resultCallback: SleepMonitorClickLambda) :
    BaseBottomDialogFragment() {
    private lateinit var binding: DialogSleepPermissionGuideBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepPermissionGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // 拼接富文本
        val htmlStr =
            getString(
                R.string.open_activity_permission_one,
                "<font color='" + requireContext().getColor(2131165409) + "'>" + getString(R.string.settings) + "</font>"
            )
        binding.actionText.text = Html.fromHtml(htmlStr)
        val htmlStr2 =
            getString(
                R.string.open_activity_permission_two,
                "<font color='" + requireContext().getColor(2131165409) + "'>" + getString(R.string.allow) + "</font>"
            )
        binding.titleText.text = Html.fromHtml(htmlStr2)
        binding.messageText.setDebouncedClickListener {
            XXPermissions.with(this)
                .permission(Permission.ACTIVITY_RECOGNITION)
                .request(SleepPermissionGuideCallback(this))
        }
    }

    /**
     * This runs only when the sheet is canceled, not on dismiss(), so the paths that call
     * dismiss() do not report again through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val isGranted = XXPermissions.isGranted(activity, Permission.ACTIVITY_RECOGNITION)
        resultCallback.invoke(isGranted)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, which covers returning from system settings with the permission
        // now switched on.
        val actionGranted = XXPermissions.isGranted(activity, Permission.ACTIVITY_RECOGNITION)
        if (actionGranted) {
            dismiss()
            resultCallback.invoke(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor = Color.parseColor("#1D2949")
    }

}
