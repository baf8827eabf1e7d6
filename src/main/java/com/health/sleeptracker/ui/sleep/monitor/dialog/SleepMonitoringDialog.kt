/*
 * Non-cancelable bottom sheet about sleep monitoring, built through newInstance with two optional
 * callbacks. The confirm path closes the sheet and then calls onConfirm. The cancel path calls
 * onCancel first and then closes it. Each time the fragment resumes, it asks
 * SleepMonitorController and closes itself unless the monitor is reported as expired.
 */
package com.health.sleeptracker.ui.sleep.monitor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogSleepMonitoringBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.ui.basers.setDebouncedClickListener

/**
 * 睡眠监测提示弹窗
 * 
 * 当用户尝试监测时显示此弹窗
 * 提供取消和放弃选项，不可取消
 */
class SleepMonitoringDialog private constructor() : BaseBottomDialogFragment() {

    companion object {
        /**
         * 创建弹窗（不可取消）
         * 
         * @param onConfirm 点击放弃时的回调
         * @param onCancel 点击取消时的回调
         */
        fun newInstance(
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): SleepMonitoringDialog {
            return SleepMonitoringDialog().apply {
                this.onConfirm = onConfirm
                this.onCancel = onCancel
            }
        }

        /** The confirm tap (app/sleep/dialog/SleepMonitoringDialogListener 0): close, then onConfirm. */
        @JvmStatic
        fun dismissWithConfigure(dialog: SleepMonitoringDialog): Any {
            dialog.dismiss()
            dialog.onConfirm?.invoke()
            return Unit
        }

        /** The cancel tap (SleepMonitoringDialogListener 1): onCancel first, then close. */
        @JvmStatic
        fun dismissWithCancel(dialog: SleepMonitoringDialog): Any {
            // The order is the reverse of the confirm path: onCancel runs while the sheet is still
            // attached, the same as the statusText tap.
            dialog.onCancel?.invoke()
            dialog.dismiss()
            return Unit
        }
    }

    private lateinit var binding: DialogSleepMonitoringBinding
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepMonitoringBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // 设置不可取消（禁止触摸外部、按返回键等）
        isCancelable = false

        // titleText acts as the confirm control and statusText as the cancel control, mirroring
        // dismissWithConfigure and dismissWithCancel.
        binding.titleText.setDebouncedClickListener {
            dismiss()
            onConfirm?.invoke()
        }

        binding.statusText.setDebouncedClickListener {
            onCancel?.invoke()
            dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on the first display and on every return to the foreground. If the monitor is
        // no longer expired, the sheet closes without calling either callback.
        if (!SleepMonitorController.isMonitorExpired()) {
            dismiss()
        }
    }

}
