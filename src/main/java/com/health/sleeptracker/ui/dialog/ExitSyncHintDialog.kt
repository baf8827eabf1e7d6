/*
 * Two-button dialog that runs a caller's callback before dismissing: message runs onSyncClick and
 * subTitle runs onCancelClick. Both callbacks default to null, so an instance built without them,
 * as a recreated one is, only dismisses.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogExitSyncHintBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

class ExitSyncHintDialog(
    @JvmField val onSyncClick: (() -> Unit)? = null,
    @JvmField val onCancelClick: (() -> Unit)? = null

) : BaseDialogFragment() {

    lateinit var binding: DialogExitSyncHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        DialogExitSyncHintBinding.inflate(layoutInflater).also { binding = it }.root

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The callback runs before dismiss here, the reverse of ExitHintDialog's order.
            subTitle.setDebouncedClickListener {
                onCancelClick?.invoke()
                dismiss()
            }
            message.setDebouncedClickListener {
                onSyncClick?.invoke()
                dismiss()
            }
        }
    }
}
