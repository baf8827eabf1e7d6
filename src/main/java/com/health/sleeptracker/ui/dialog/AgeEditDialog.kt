/*
 * Bottom sheet with a date picker that keeps the chosen date in selectedMillis. The caller sets
 * selectedMillis before showing; setupViews gives it to the picker as its start value, and the
 * change listener writes each new pick back into it. Cancel and confirm both just close the sheet.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogAgeSelectBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

class AgeEditDialog : BaseBottomDialogFragment() {
    private var binding: DialogAgeSelectBinding? = null

    @JvmField var selectedMillis: Long = 0L
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogAgeSelectBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            datePicker.apply {
                setLayout(R.layout.view_date_short)
                setDisplayType(intArrayOf(0, 1, 2))
                // post runs this later on the view's message queue, after the layout set above is
                // in place.
                post {
                    hideArrowImages()
                }
                // selectedMillis is read only here; changes the caller makes after this do not
                // reach the picker.
                setDefaultMillisecond(selectedMillis)
                setTextSize(24, 26)
                setOnDateTimeChangedListener { _, millis ->
                     selectedMillis = millis
                }
            }

                cancelText.setDebouncedClickListener { dismiss() }

                confirmText.setDebouncedClickListener {
                    dismiss()
                }

        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen flags are set here.
        dialog?.window?.setFullScreen(false, false)
    }
}
