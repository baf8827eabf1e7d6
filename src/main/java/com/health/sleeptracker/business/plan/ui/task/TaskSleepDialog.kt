/*
 * Builds a bottom sheet showing a text formatted with a fixed number and the caller's count, then
 * picks its body in onResume. Success or Fail show a status row; any other status shows minute
 * text worked out from the cached sleep alarm time and the current clock. Because that work sits
 * in onResume, the text is worked out again each time the sheet resumes. onCreateDialog turns off
 * the cancel paths and maps the back key to dismiss().
 */
package com.health.sleeptracker.business.plan.ui.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogTaskSleepBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.math.abs

/**
 * Sleep-task bottom sheet. Swiping, tapping outside and the default cancel are disabled, so it
 * closes only through dismiss(). One the system makes again (a turn of the phone) has lost its
 * caller's count and status, so it closes.
 */
class TaskSleepDialog(val count: Int = 0, val status: TaskStatus = TaskStatus.None) : BaseBottomDialogFragment() {
    private var binding: DialogTaskSleepBinding? = null
    private val dismissCallback: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTaskSleepBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A recreated instance carries the defaults, count 0 and status None, so it closes before
        // any listener or text is set.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            // Both images and the first bold text close the sheet.
            secondImage.setDebouncedClickListener {
                dismiss()
            }

            firstImage.setDebouncedClickListener {
                dismiss()
            }

            firstBoldText.setDebouncedClickListener {
                dismiss()
            }

            val context = this@TaskSleepDialog.resources

            secondBoldText.text = context.getString(2130773622, 30.toString())
            thirdBoldText.text = count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // binding?. skips the update when the content view was never created.
        binding?.apply {
            val context = this@TaskSleepDialog.resources
            when (status) {
                TaskStatus.Success -> {
                    firstLayout.visibility = View.GONE
                    secondLayout.visibility = View.VISIBLE
                    secondThinText.text = context.getString(R.string.task_finish)
                    thirdImage.setImageResource(R.drawable.task_finish_32)
                }

                TaskStatus.Fail -> {
                    firstLayout.visibility = View.GONE
                    secondLayout.visibility = View.VISIBLE
                    secondThinText.text = context.getString(R.string.task_go_process)
                    thirdImage.setImageResource(R.drawable.task_go_to_image)
                }

                else -> {
                    firstLayout.visibility = View.VISIBLE
                    secondLayout.visibility = View.GONE
                    val nowTime = CacheControl.sleepAlarmTime
                    // The day-start difference is divided by 60 and 1000 with Long division, which
                    // truncates toward zero. If now's day start exceeds the alarm's by 1 800 000,
                    // difTime is 30 and the more_0 text shows "30". If it is 90 000 below, difTime
                    // is -1 (from -1.5), shown as "1" in the less_0 text.
                    val difTime = (DateUtils.getEpochDayStart(System.currentTimeMillis()) - DateUtils.getEpochDayStart(nowTime)) / 60 / 1000
                    if (difTime < 0) {
                        firstThinText.text = context.getString(R.string.task_sleep_time_less_0, abs(difTime).toString())
                    } else {
                        firstThinText.text = context.getString(R.string.task_sleep_time_more_0, abs(difTime).toString())
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set again on the sheet container's behavior; from() throws IllegalArgumentException if
        // the parent's layout params hold no BottomSheetBehavior.
        BottomSheetBehavior.from(requireView().parent as ViewGroup).isHideable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isHideable = false
        // Returning true consumes the back key, so it only dismisses; other keys return false.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }
}
