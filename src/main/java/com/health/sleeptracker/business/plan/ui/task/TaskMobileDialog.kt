/*
 * Builds a bottom sheet that shows a text formatted with a fixed number, the caller's count and,
 * for a Success or Fail status, a status row with progress text and an icon. createContentView
 * stores the binding, and setupViews reads the constructor values once through it, doing nothing
 * if the binding is still null. onCreateDialog turns off the cancel paths and maps the back key to
 * dismiss(), and onStart sets the non-hideable flag again on the attached sheet.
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
import com.health.sleeptracker.databinding.DialogTaskMobileBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet showing the task count and, for Success or Fail, a status row. Swiping, tapping
 * outside and the default cancel are all disabled, so it closes only through dismiss(). One the
 * system makes again (a turn of the phone) has lost its caller's count, status and progress, so it
 * closes.
 */
class TaskMobileDialog(val count: Int = 0, val status: TaskStatus = TaskStatus.None, @JvmField val progress: Int = 0, @JvmField val timestamp: Long = 0) : BaseBottomDialogFragment() {
    private var binding: DialogTaskMobileBinding? = null
    private val dismissCallback: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTaskMobileBinding.inflate(inflater, container, false)
        // !! cannot fail here, because binding was assigned on the line above.
        return binding!!.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A recreated instance comes from the no-argument constructor Kotlin generates from the
        // defaults, so count would be 0 and status None; returning right after dismiss() keeps
        // those values from being shown.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            firstImage.setDebouncedClickListener {
                dismiss()
            }

            // The status row links to the task day's night report (TaskMobileDialogClick 1).
            contentLayout.setDebouncedClickListener(TaskMobileDialogClick(this@TaskMobileDialog, 1))

            val context = this@TaskMobileDialog.resources
            firstBoldText.text = context.getString(2130773619, 5.toString())
            secondBoldText.text = count.toString()

            val progress = progress
            // Example: Success with progress 40 shows the finish text and "40"; Fail with -1 shows
            // task_record_dialog_thin, and Fail with 0 shows "0"; None or any other status hides
            // the row.
            when (status) {
                TaskStatus.Success -> {
                    contentLayout.visibility = View.VISIBLE
                    firstThinText.text = context.getString(R.string.task_finish)
                    secondThinText.text = context.getString(R.string.task_progress, progress.toString())
                    secondImage.setImageResource(R.drawable.task_finish_32)
                }

                TaskStatus.Fail -> {
                    contentLayout.visibility = View.VISIBLE
                    firstThinText.text = context.getString(R.string.task_go_process)
                    secondImage.setImageResource(R.drawable.task_go_to_image)
                    if (progress < 0) {
                        secondThinText.text = context.getString(R.string.task_record_dialog_thin)
                    } else {
                        secondThinText.text = context.getString(R.string.task_progress, progress.toString())
                    }
                }

                else -> {
                    contentLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set again on the behavior of the sheet container, which is the view's parent;
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent's layout params
        // hold no BottomSheetBehavior.
        BottomSheetBehavior.from(requireView().parent as ViewGroup).isHideable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isHideable = false
        // Returning true consumes the back key, so it only dismisses; other keys return false and
        // keep their usual handling.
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
