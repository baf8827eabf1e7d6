/*
 * Builds a bottom sheet that shows a caller-supplied string and, once setCancel or setConfirm
 * runs, shows a cancel and/or confirm text whose click runs the caller's listener and then closes
 * the sheet. createContentView inflates the binding that the other methods reach through the
 * nullable field. setupViews fills it, and both setters wait on the lifecycle before touching
 * views, so they can be called right after construction.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.sleeptracker.databinding.DialogCommonBottomTips2Binding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * Shows title in the text view. Optional actions appear only after setCancel or setConfirm is
 * called. One the system makes again (a turn of the phone) has lost its caller's title and
 * actions, so it closes.
 */
class CommonBottomActionsDialog(
    private val title: String = ""
) : BaseBottomDialogFragment() {
    private var binding: DialogCommonBottomTips2Binding? = null
    private val subtitle: String = ""
    private val iconRes: Int? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonBottomTips2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            // An empty subtitle hides titleTV instead of leaving an empty line in the layout.
            if (subtitle.isEmpty()) {
                titleTV.visibility = View.GONE
            }
            titleTV.text = subtitle
            text.text = title
            iconRes?.let {
                icon.setImageResource(it)
            }
        }
    }

    fun setCancel(text: String, listener: () -> Any?) {
        lifecycleScope.launch {
            // withStarted suspends until the lifecycle is at least STARTED, so a setter called
            // before the sheet is shown still updates its views once they exist.
            lifecycle.withStarted {
                binding?.apply {
                    secondTV.visibility = View.VISIBLE
                    secondTV.text = text
                    // The listener runs before dismiss, so it still sees the sheet open, and a
                    // debounced click cannot fire it twice in quick succession.
                    secondTV.setDebouncedClickListener {
                        listener()
                        dismiss()
                    }
                }
            }
        }
    }

    fun setConfirm(text: String, listener: () -> Any?) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    buttonTV.visibility = View.VISIBLE
                    buttonTV.text = text
                    buttonTV.setDebouncedClickListener {
                        listener()
                        dismiss()
                    }
                }
            }
        }
    }
}
