/*
 * Non-cancelable bottom sheet asking whether to abandon sleep monitoring. newInstance stores two
 * optional callbacks. Either a tap wired in setupViews or one of the two static helpers closes the
 * sheet and then runs the matching callback. An omitted callback stays null, so its path only
 * closes the sheet.
 */
package com.health.sleeptracker.ui.sleep.monitor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogSleepMonitoringAbortBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * 睡眠监测放弃确认弹窗
 * 
 * 当用户尝试退出睡眠监测时显示此弹窗
 * 提供取消和放弃选项，不可取消
 */
class SleepMonitoringAbortDialog private constructor() : BaseBottomDialogFragment() {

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
        ): SleepMonitoringAbortDialog {
            // The constructor is private, so this is the only place the callbacks are attached,
            // through apply on the new instance.
            return SleepMonitoringAbortDialog().apply {
                this.onConfirm = onConfirm
                this.onCancel = onCancel
            }
        }

        /** The "leave" tap (app/sleep/dialog/SleepAbortDialogListener 0): close, then onCancel. */
        @JvmStatic
        fun dismissWithCancel(dialog: SleepMonitoringAbortDialog): Any {
            dialog.dismiss()
            dialog.onCancel?.invoke()
            return Unit
        }

        /** The "abandon" tap (SleepAbortDialogListener 1): close, then onConfirm. */
        @JvmStatic
        fun dismissWithConfirm(dialog: SleepMonitoringAbortDialog): Any {
            dialog.dismiss()
            dialog.onConfirm?.invoke()
            return Unit
        }
    }

    private lateinit var binding: DialogSleepMonitoringAbortBinding
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepMonitoringAbortBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // 设置不可取消（禁止触摸外部、按返回键等）
        isCancelable = false

        // 放弃监测（关闭图标）
        binding.closeImage.setDebouncedClickListener {
            dismiss()
            onConfirm?.invoke()
        }

        // 取消（留下按钮）
        binding.abortText.setDebouncedClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

}
