package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

/**
 * Asks the user to turn notifications on, for reminders of [fromType]. "Allow" opens the
 * notification settings (NotifyRemindAction 1); when the user comes back with notifications on,
 * [listener] runs and the dialog closes. When the dialog goes away otherwise, [pendingListener]
 * gets whether notifications are on now. One the system makes again (a turn of the phone) has
 * lost its caller's type and callbacks, so it closes.
 */
class NotifyRemindDialog(
    @JvmField val fromType: FromType = FromType.DRINK_WATER,
    onSetupNotification: (() -> Any?)? = null,
    onSkip: ((Boolean) -> Any?)? = null
) : BaseBottomDialogFragment() {

    enum class FromType { DRINK_WATER, SETTING_WATER, BP_SAVE, HR_SAVE, BS_SAVE }

    /** Same value as [fromType]; the name reported as "Function". */
    @JvmField
    val functionType: FromType = fromType

    @JvmField
    var listener: (() -> Any?)? = onSetupNotification

    @JvmField
    var pendingListener: ((Boolean) -> Any?)? = onSkip

    private var waitingForSettings = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvTitle
            setText(R.string.notify_remind_title)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvContent
            setText(R.string.notify_remind_content)
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad / 2)
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvConfirm
            setText(R.string.notify_remind_allow)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener {
                waitingForSettings = true
                NotifyRemindAction(this@NotifyRemindDialog, 1).invoke(it)
            }
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvCancel
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { NotifyRemindAction(this@NotifyRemindDialog, 0).invoke(it) }
        })
        return root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) dismiss()
    }

    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        if (waitingForSettings && NotificationUtils.areNotificationsActive(ctx)) {
            waitingForSettings = false
            pendingListener = null
            listener?.invoke()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val granted = context?.let { NotificationUtils.areNotificationsActive(it) } ?: false
        pendingListener?.invoke(granted)
        pendingListener = null
    }
}
