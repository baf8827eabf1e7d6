/*
 * Builds a three-choice exit dialog in code, with no layout file. It shows a centred title
 * carrying the wake-up time as HH:mm, a row of two equal buttons and a full-width button below.
 * The host sets the wake time and callbacks through the setters and then shows the dialog. Every
 * button first dismisses it and then calls its callback, and a callback that was never set is
 * skipped.
 */
package com.health.sleeptracker.business.plan.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener

/**
 * "Leave without saving?" asked when the user backs out of the plan alarm setting: it shows the
 * wake-up time set so far, "Cancel" (leave, [OnItemCallback.onLeftCallback]), "Save"
 * ([OnItemCallback.onRightCallback]) and "Skip this step" ([JumpNextStepCallback.onJump]).
 */
class RetentionUserBackTwoFragment : BaseDialogFragment() {

    interface OnItemCallback {
        fun onLeftCallback()
        fun onRightCallback()
    }

    /**
     * Read only once, when the content view is created, so setWakeTime has to be called before the
     * dialog is shown; otherwise the title formats 0.
     */
    private var wakeTime: Long = 0L
    private var itemCallback: OnItemCallback? = null
    private var jumpCallback: JumpNextStepCallback? = null

    fun setWakeTime(time: Long) {
        wakeTime = time
    }

    fun setOnItemClickListener(callback: OnItemCallback) {
        itemCallback = callback
    }

    fun setJumpNextStep(callback: JumpNextStepCallback) {
        jumpCallback = callback
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val padding = SizeUtils.dp2px(20f)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.bg_dialog_white_corner)
        }
        column.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 17f
            text = getString(
                R.string.plan_alarm_go_back_title,
                DateUtils.formatTimestamp(wakeTime, "HH:mm")
            )
        })
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, padding, 0, 0)
        }
        // Each button gets width 0 and weight 1, so the two in the row split it evenly. The click
        // dismisses with state loss allowed and then runs onClick. Callbacks are read at click
        // time, so they may be set after the view exists.
        fun button(textRes: Int, onClick: () -> Unit) = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setText(textRes)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            setDebouncedClickListener {
                dismissAllowingStateLoss()
                onClick()
            }
        }
        buttons.addView(button(R.string.cancel) { itemCallback?.onLeftCallback() })
        buttons.addView(button(R.string.save) { itemCallback?.onRightCallback() })
        column.addView(buttons)
        // The skip button sits in the column, not the row, so it replaces the weighted params with
        // full width and takes half the padding as top spacing.
        column.addView(button(R.string.plan_alarm_skip_step) { jumpCallback?.onJump() }.apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, padding / 2, 0, 0)
        })
        return column
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // the three buttons.
        isCancelable = false
    }
}

/** Leaves the alarm step without saving (from [RetentionUserBackTwoFragment]). */
interface JumpNextStepCallback {
    fun onJump()
}

/** The app's home screen. */
typealias HomeActivity = com.health.sleeptracker.ui.main.MainActivity
