/*
 * Bottom sheet offering three choices while sleep monitoring runs. Each of three tappable views
 * closes the sheet and then runs exactly one of the SleepMonitorAction values given to the
 * constructor.
 */
package com.health.sleeptracker.ui.sleep.monitor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogQuitSleepRecordTipsBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorAction
import com.ui.basers.setDebouncedClickListener

/**
 * All three actions are required constructor arguments, so none can be left out. Each one is
 * invoked with no arguments.
 */
class SleepMonitorShortQuitDialog(
    @JvmField val onQuit: SleepMonitorAction,
    @JvmField val onStay: SleepMonitorAction,
    @JvmField val onContinue: SleepMonitorAction
) :
    BaseBottomDialogFragment() {
    private lateinit var binding: DialogQuitSleepRecordTipsBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogQuitSleepRecordTipsBinding.inflate(inflater)

        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Each handler calls dismiss() before its action, so an action that opens another screen
        // or dialog starts after this sheet has begun closing.
        binding.shimmerLayout.setDebouncedClickListener {
            dismiss()
            onContinue.invoke()
        }

        binding.tvTitle.setDebouncedClickListener {
            dismiss()
            onStay.invoke()
        }

        binding.content.setDebouncedClickListener {
            dismiss()
            onQuit.invoke()
        }

    }


}
