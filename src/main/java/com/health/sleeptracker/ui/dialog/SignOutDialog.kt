/*
 * Bottom sheet asking to confirm a sign-out: createContentView inflates the binding, setupViews
 * fills and wires it, and onDestroy drops it. Whichever of the two texts is tapped, its optional
 * callback runs first and then the sheet closes.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSignOutBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

class SignOutDialog(
    private val messageRes: Int = R.string.logout_account_message_2,
    @JvmField val onConfirm: (() -> Unit)? = null,
    @JvmField val onCancel: (() -> Unit)? = null
) : BaseBottomDialogFragment() {

    private var binding: DialogSignOutBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSignOutBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Does nothing when the binding is null. The message resource becomes actionText's label, so
     * tapping that message confirms, while messageText cancels.
     */
    public override fun setupViews(bundle: Bundle?) {
        binding?.apply {
            val message = resources.getString(messageRes)
            actionText.setText(message)
            actionText.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }

            messageText.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
