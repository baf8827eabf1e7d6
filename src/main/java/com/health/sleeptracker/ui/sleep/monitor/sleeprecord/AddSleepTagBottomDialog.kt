/*
 * A bottom sheet for typing one tag name. A text watcher strips line breaks from the field and
 * restyles the confirm control as enabled or disabled. Tapping that control hands the trimmed name
 * to onTagSelected and closes the sheet. onDismissed runs on every dismissal, whether from the
 * close icon, a confirm or the system.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogAddSleepTagBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

class AddSleepTagBottomDialog(
    private val onDismissed: (() -> Unit)? = null,
    val onTagSelected: ((String) -> Unit)? = null
) : BaseBottomDialogFragment() {
    lateinit var mViewBind: DialogAddSleepTagBinding
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        mViewBind = DialogAddSleepTagBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        mViewBind.closeImage.setDebouncedClickListener {
            dismiss()
        }
        mViewBind.tagEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.also {
                    // Newlines are removed so the tag stays on one line. Rewriting the text calls
                    // this watcher again, but the second pass finds nothing to strip, so it does
                    // not repeat.
                    val removedText = it.toString().replace("\n", "")
                    if (removedText != it.toString()) {
                        mViewBind.tagEditText.setText(removedText)
                        // Puts the cursor back at the end of the cleaned text after the rewrite.
                        mViewBind.tagEditText.setSelection(removedText.length)
                    }

                    // Styling follows the trimmed text, so a field of only spaces, such as "  ",
                    // shows the disabled look. This matches the blank check in the click handler
                    // below.
                    val currentStr = mViewBind.tagEditText.text.toString().trim()
                    if (currentStr.isEmpty()) {
                        mViewBind.tagImage.background =
                            Utils.getApp().getDrawable(R.drawable.shape_tag_disabled)
                        mViewBind.titleText.setTextColor(
                            ContextCompat.getColor(
                                CTX.app.getApplicationContext(),
                                R.color.c_text_t3
                            )
                        )
                    } else {
                        mViewBind.tagImage.background =
                            Utils.getApp().getDrawable(R.drawable.shape_tag_black)
                        mViewBind.titleText.setTextColor(
                            ContextCompat.getColor(
                                CTX.app.getApplicationContext(),
                                R.color.c_main_white
                            )
                        )
                    }
                }
            }
        })

        mViewBind.titleText.setDebouncedClickListener {
            val tagName = mViewBind.tagEditText.text.toString().trim()
            // Blank or whitespace-only input is ignored and the sheet stays open.
            if (tagName.isEmpty()) {
                return@setDebouncedClickListener Unit
            }
            // The callback receives the trimmed name, so "Late coffee " arrives as "Late coffee".
            onTagSelected?.invoke(tagName)
            dismiss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
