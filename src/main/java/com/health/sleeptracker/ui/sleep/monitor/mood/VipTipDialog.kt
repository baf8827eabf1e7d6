/*
 * Bottom sheet dialog with several tap targets that reports through an optional IAgentReport.
 * setupViews first reports a show event and then wires debounced clicks. The close image and bold
 * text call reportError and dismiss, the second layout is handled by UiActionHandler with code 15,
 * and the first layout by VipTipDialogClickListener with mode 2.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogVipTipBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.ui.basers.setDebouncedClickListener

class VipTipDialog(
    @JvmField val dismissCallback: (() -> Unit)? = null,
    @JvmField val reporter: IAgentReport? = null
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogVipTipBinding
    @JvmField
    var shown = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter;
        // binding is lateinit, so setupViews throws if it runs before this.
        binding = DialogVipTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Local copy of the lateinit field, captured by the listeners below.
        val binding = binding
        if (reporter != null) {
            reporter.onShow()
        }
        setDebouncedClickListener(binding.firstImage) {
            // Matches only firstImage, the single view this listener is attached to.
            when (it.id) {
                R.id.firstImage -> {
                    reporter?.reportError()
                    dismiss()
                }
            }
        }
        setDebouncedClickListener(
            binding.secondLayout,
            UiActionHandler(this, binding, 15)
        )
        // Continue: keeps the "Don't show again" choice, runs the callback (ad, then save) while
        // the dialog is still attached, then dismisses.
        setDebouncedClickListener(binding.firstLayout) { VipTipDialogClickListener(this, 2).invoke(it) }
        setDebouncedClickListener(binding.boldText) {
            // Same close path as the first image, so both count as reportError in analytics.
            when (it.id) {
                R.id.boldText -> {
                    reporter?.reportError()
                    dismiss()
                }
            }
        }
    }
}
