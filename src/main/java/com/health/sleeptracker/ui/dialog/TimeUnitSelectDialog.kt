/*
 * Bottom sheet for choosing 12- or 24-hour time: setupViews ticks the option that matches
 * CacheControl.timeUnit, fills both labels from one format string, and hands each row's debounced
 * click to TimeUnitSelectAction with code 0 or 1. Whoever shows the sheet can set dismissListener
 * to hear when it closes.
 */
package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogTimeUnitSelectBinding
import com.health.sleeptracker.ext.getDrawable
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * 时间模式选择
 * */
class TimeUnitSelectDialog : BaseBottomDialogFragment() {

    private lateinit var mViewBind: DialogTimeUnitSelectBinding
    /**
     * While null, dismissal notifies nobody; it has to be set before the sheet closes to take
     * effect.
     */
    var dismissListener: OnDismissListener? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // setupViews reads the lateinit mViewBind, so this inflation must run before it.
        mViewBind = DialogTimeUnitSelectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val timeUnit = CacheControl.timeUnit
        with(mViewBind) {
            // Only 0 selects the 12-hour row; any other stored value shows the 24-hour row as
            // checked.
            if (timeUnit == 0) {
                firstImage.setImageDrawable(R.drawable.checkbox_icon_checked.getDrawable())
                secondImage.setImageDrawable(R.drawable.checkbox_icon_normal.getDrawable())
            } else {
                firstImage.setImageDrawable(R.drawable.checkbox_icon_normal.getDrawable())
                secondImage.setImageDrawable(R.drawable.checkbox_icon_checked.getDrawable())
            }
            val formatBg = this@TimeUnitSelectDialog.getString(R.string.common_12_hour_format)
            // The same resource is filled with "12" and then "24", so one string serves both rows.
            val format12 = String.format(formatBg, "12")
            firstText.text = format12
            val format24 = String.format(formatBg, "24")
            secondText.text = format24
            // 选择12小时制
            firstLayout.setDebouncedClickListener(TimeUnitSelectAction(this@TimeUnitSelectDialog, 0))
            // 选择24小时制
            secondLayout.setDebouncedClickListener(
                TimeUnitSelectAction(
                    this@TimeUnitSelectDialog,
                    1
                )
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the listener hears of the close only once the fragment
        // has handled it.
        dismissListener?.onDismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
