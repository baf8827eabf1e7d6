/*
 * Shows tipText in a dialog with a tick box, held as closeImage's selected state, and reports that
 * state on closing through onDismissCallback. A tap on secondaryText or iconImage flips the tick,
 * primaryText ticks it and closes, and a tap on contentLayout closes without changing it.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepMusicUnSingleCycleTipBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.ui.sleep.bg.RepeatModeToggle
import com.ui.basers.setDebouncedClickListener

/**
 * One the system makes again (a turn of the phone) has lost its caller's tip and callbacks, so it
 * closes.
 */
class SleepMusicUnSingleCycleTipDialog(private val tipText: String = "") : BaseDialogFragment() {
    private lateinit var mViewBind: DialogSleepMusicUnSingleCycleTipBinding

    @JvmField var pendingCallback: RepeatModeToggle? = null
    @JvmField var onDismissCallback: RepeatModeToggle? = null

    /**
     * The callback runs after the base dismissal and receives the tick state, so every close that
     * goes through this method reports it, including the one made on recreation in initView.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke(mViewBind.closeImage.isSelected)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogSleepMusicUnSingleCycleTipBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        mViewBind.titleText.text = tipText
        mViewBind.secondaryText.setDebouncedClickListener {
            mViewBind.closeImage.isSelected = !mViewBind.closeImage.isSelected
        }
        mViewBind.iconImage.setDebouncedClickListener {
            mViewBind.closeImage.isSelected = !mViewBind.closeImage.isSelected
        }
        mViewBind.primaryText.setDebouncedClickListener {
            mViewBind.closeImage.isSelected = true
            dismiss()
        }
        mViewBind.contentLayout.setDebouncedClickListener { dismiss() }
    }

    /**
     * setStyle only takes effect if it is called before the dialog is built, so it belongs in
     * onCreate rather than in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
    }
}
