/*
 * Shows the wake-up task result in a bottom sheet that cannot be cancelled, dragged hidden or
 * closed by tapping outside. createContentView stores the binding, and setupViews then reads count
 * and status from the arguments to fill the views. Taps and key presses go to
 * TaskWakeUpDialogClick and TaskBaseDialogKeyListener, each given this sheet and a number.
 * saveStatusAndDismiss stores the status through PlanRepository before closing the sheet.
 */
package com.health.sleeptracker.business.plan.ui.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanTaskType
import com.health.sleeptracker.databinding.DialogTaskWakeUpBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the wake-up task. count fills secondBoldText, and status picks which result
 * layout is shown. Both are kept in the arguments, so a sheet the system makes again (a turn of
 * the phone) shows the same.
 */
class TaskWakeUpDialog() : BaseBottomDialogFragment() {

    constructor(count: Int, status: TaskStatus) : this() {
        arguments = Bundle().apply {
            putInt("count", count)
            putSerializable("status", status)
        }
    }

    /**
     * Both getters throw if no arguments were set, as happens when only the empty constructor
     * runs. The status cast also fails if the entry is missing.
     */
    val count: Int get() = requireArguments().getInt("count")
    val status: TaskStatus get() = requireArguments().getSerializable("status") as TaskStatus

    private var binding: DialogTaskWakeUpBinding? = null

    private val onDismissCallback: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTaskWakeUpBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // If createContentView has not set the binding, this returns early, so no listeners or
        // texts are set.
        val binding = this.binding ?: return
        // The number tells TaskWakeUpDialogClick which control was tapped: 0 and 1 for the first
        // and second layouts, and 2 and 3 for the second and first images.
        binding.secondImage.setDebouncedClickListener(TaskWakeUpDialogClick(this, 2))
        binding.firstImage.setDebouncedClickListener(TaskWakeUpDialogClick(this, 3))
        binding.firstLayout.setDebouncedClickListener(TaskWakeUpDialogClick(this, 0))
        binding.secondLayout.setDebouncedClickListener(TaskWakeUpDialogClick(this, 1))

        // 设置文本内容
        binding.firstBoldText.text = this.resources.getString(R.string.plan_task_sleep_dialog_bold_text1,"30")
        binding.secondBoldText.text = count.toString()
        val imageView = binding.thirdImage
        val textView = binding.thinText
        // In this method, thirdLayout is called firstLayout and fourthLayout is called
        // secondLayout.
        val firstLayout = binding.thirdLayout
        val secondLayout = binding.fourthLayout
        // Success and Fail show the same layout and differ only in text and icon. For example,
        // Fail shows thirdLayout with the error drawable. Any other status shows fourthLayout
        // instead.
        if (status == TaskStatus.Success) {
            secondLayout.visibility = View.GONE
            firstLayout.visibility = View.VISIBLE
            textView.text = this.resources.getString(R.string.plan_task_wake_up_dialog_success_text)
            imageView.setImageResource(R.drawable.ic_common_right_ok)
        } else if (status == TaskStatus.Fail) {
            secondLayout.visibility = View.GONE
            firstLayout.visibility = View.VISIBLE
            textView.text = this.resources.getString(R.string.plan_task_wake_up_dialog_fail_text)
            imageView.setImageResource(R.drawable.ic_common_result_error)
        } else {
            secondLayout.visibility = View.VISIBLE
            firstLayout.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base class to build a BottomSheetDialog. Any other dialog type
        // throws here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // 禁止取消
        dialog.setCancelable(false)
        // 禁止点击外部关闭
        dialog.setCanceledOnTouchOutside(false)
        // 设置BottomSheetBehavior的isHideable属性为false
        dialog.behavior.isHideable = false
        // Because cancelling is turned off, key events are passed to TaskBaseDialogKeyListener
        // with this sheet and 3.
        dialog.setOnKeyListener(TaskBaseDialogKeyListener(this, 3))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // isHideable is set again on the behavior found through the content view's parent.
        // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
        val parent = (requireView().parent) as ViewGroup
        val behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = false
    }

    // 保存起床任务状态后在主线程关闭弹窗
    suspend fun saveStatusAndDismiss(taskStatus: TaskStatus) {
        // The save runs in the caller's context. If it throws, dismiss is never reached and the
        // sheet stays open.
        PlanRepository.saveTaskStatus(PlanTaskType.WakeUp, taskStatus)
        withContext(Dispatchers.Main) {
            dismiss()
        }
    }
}
