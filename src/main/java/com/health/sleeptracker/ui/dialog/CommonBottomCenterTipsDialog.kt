/*
 * Bottom sheet that shows a title, a message and a fixed icon, with up to two optional buttons.
 * Title and content come through the constructor. setCancel and setConfirm each show one hidden
 * text view, set its label and attach an action. That action runs the caller's lambda, then closes
 * the sheet. Both may be called right after the dialog is made: each launches on lifecycleScope
 * and waits in withStarted, so the binding is read only once the lifecycle reaches STARTED.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogCommonBottomCenterTipsBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * One the system makes again (a turn of the phone) has lost its caller's words and buttons, so it
 * closes.
 */
class CommonBottomCenterTipsDialog(
    private val title: String = "",
    private val content: String = ""
) : BaseBottomDialogFragment() {
    private var binding: DialogCommonBottomCenterTipsBinding? = null
    /**
     * Always this default icon; nothing here changes it.
     */
    @DrawableRes
    private val iconRes = R.drawable.common_dialog_default_center_icon
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogCommonBottomCenterTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            primaryText.text = title
            secondaryText.text = content
            icon.setImageResource(iconRes)
        }
    }

    /**
     * The job is dropped if lifecycleScope ends at destroy before STARTED, and then the button
     * never shows.
     */
    fun setCancel(text: String,onClick: () -> Any?) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    tertiaryText.isVisible = true
                    tertiaryText.text = text
                    // The lambda runs before dismiss, so it still sees the sheet open; its return
                    // value is ignored.
                    tertiaryText.setDebouncedClickListener {
                        onClick.invoke()
                        dismiss()
                    }
                }
            }
        }

    }

    /**
     * Same steps as setCancel, but for the quaternaryText button.
     */
    fun setConfirm(text: String,onClick: (() -> Any?)) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    quaternaryText.isVisible = true
                    quaternaryText.text = text
                    quaternaryText.setDebouncedClickListener {
                        onClick.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

}
