/*
 * Shows a bottom sheet with the tip text, a subscribe button and a cancel button, and runs an
 * unlock callback once the user becomes VIP. Button clicks are passed to CommonVipUnlockAction
 * with codes 0 and 1. The companion's onSubscribeClick, onCloseClick and onVipChanged take the
 * dialog as an argument and reach its private state. Both onResume and onVipChanged lead to
 * unlocked, which clears the callback before invoking it and then dismisses.
 */
package com.health.sleeptracker.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.OpenFrom

/**
 * Tells a non-VIP user that [tip] needs VIP. "Subscribe" opens the VIP page for [openFrom]; once
 * the user is VIP (seen on return or through a VipChangeEvent) [onUnlocked] runs and the dialog
 * closes. The VIP check itself stays with UserControl. [tip] and [openFrom] are kept in the
 * arguments; one the system makes again (a turn of the phone) has lost [onUnlocked], so it only
 * closes on unlock.
 */
class CommonVipUnlockDialog : BaseBottomDialogFragment() {

    /**
     * Read from the arguments on every access. It is null when missing or not an OpenFrom, and
     * then subscribe opens no page.
     */
    private val openFrom: OpenFrom? get() = arguments?.getSerializable("openFrom") as? OpenFrom
    /**
     * Falls back to an empty string when the arguments lack a tip, so the content view is blank.
     */
    private val tip: String get() = arguments?.getString("tip") ?: ""
    /**
     * Set only by newInstance and not stored in the arguments, so it is null in an instance the
     * system re-creates.
     */
    private var onUnlocked: (() -> Any?)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvContent
            text = tip
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad / 2)
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvConfirm
            setText(R.string.vip_unlock_subscribe)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { CommonVipUnlockAction(this@CommonVipUnlockDialog, 0).invoke(it) }
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvCancel
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { CommonVipUnlockAction(this@CommonVipUnlockDialog, 1).invoke(it) }
        })
        return root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first. A user who is already VIP when the dialog
        // appears unlocks it at once.
        if (UserControl.isVip()) unlocked()
    }

    private fun unlocked() {
        // The field is copied and cleared before the call. If both onResume and a VipChangeEvent
        // reach here, the callback still runs only once.
        val callback = onUnlocked
        onUnlocked = null
        callback?.invoke()
        // Dismisses whether or not a callback was present.
        dismiss()
    }

    companion object {
        /**
         * Goes through arguments rather than constructor parameters so that openFrom and tip
         * survive re-creation.
         */
        fun newInstance(openFrom: OpenFrom, tip: String, onUnlocked: (() -> Any?)?): CommonVipUnlockDialog =
            CommonVipUnlockDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("openFrom", openFrom)
                    putString("tip", tip)
                }
                this.onUnlocked = onUnlocked
            }

        @JvmStatic
        fun onSubscribeClick(dialog: CommonVipUnlockDialog): Any {
            // A dialog that is not attached to an activity does nothing. Unit is returned as Any.
            val activity = dialog.activity ?: return Unit
            dialog.openFrom?.let { CustomApp.flavor.openVipPage(activity, it) }
            return Unit
        }

        @JvmStatic
        fun onCloseClick(dialog: CommonVipUnlockDialog): Any {
            dialog.dismiss()
            return Unit
        }

        @JvmStatic
        fun onVipChanged(dialog: CommonVipUnlockDialog, event: VipChangeEvent): Any {
            // Events that report non-VIP are ignored, and the dialog stays open.
            if (event.isVip) dialog.unlocked()
            return Unit
        }
    }
}
