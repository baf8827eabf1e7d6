package com.health.sleeptracker.business.breath.ui

import android.app.Activity
import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * "End this breathing session?" asked when leaving a running session. "Quit" runs the action given
 * to [initDialog]; "Continue" just closes the question.
 */
class ExitBreatheDialog(private val activity: Activity) {

    private var onQuit: (() -> Unit)? = null

    /** Sets what "Quit" does; returns this for chaining. */
    fun initDialog(onQuit: () -> Unit): ExitBreatheDialog {
        this.onQuit = onQuit
        return this
    }

    fun show(): BasePopupView {
        EventReport.reportEventToAll("Breathe_Retain_Show")
        return XPopup.Builder(activity).asConfirm(
            activity.getString(R.string.breathe_exit_title),
            activity.getString(R.string.breathe_exit_content),
            activity.getString(R.string.breathe_exit_continue),
            activity.getString(R.string.breathe_exit_quit),
            OnConfirmListener {
                EventReport.reportEventToAll("Breathe_Retain_Quit_Click")
                onQuit?.invoke()
            },
            null,
            false
        ).show()
    }
}
