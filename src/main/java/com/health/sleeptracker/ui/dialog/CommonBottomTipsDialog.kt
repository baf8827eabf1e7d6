/*
 * Shows a bottom-sheet tip with an icon, a title and a message taken from the constructor, plus an
 * optional confirm button. createContentView inflates the layout and keeps the binding that
 * setupViews and setConfirm read. setConfirm defers its work until the fragment's lifecycle
 * reaches STARTED, so it can be called before the view exists.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.sleeptracker.databinding.DialogCommonBottomTipsBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

class CommonBottomTipsDialog(
    val iconRes: Int = 0,
    val titleText: String = "",
    val confirmText: String = ""
) : BaseBottomDialogFragment() {

    /**
     * Null until createContentView runs; both readers use safe calls, so they do nothing while it
     * is null.
     */
    private var binding: DialogCommonBottomTipsBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = DialogCommonBottomTipsBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // titleText goes into secondTV and confirmText into text, not into the button.
            this.secondTV.text = this@CommonBottomTipsDialog.titleText
            this.text.text = confirmText
            this.icon.setImageResource(iconRes)

        }
    }

    fun setConfirm(text: String, onConfirm: () -> Any?) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    this.buttonTV.visibility = View.VISIBLE
                    this.buttonTV.text = text
                    // The callback runs before dismiss, and its return value is ignored.
                    this.buttonTV.setDebouncedClickListener {
                        onConfirm.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

}
