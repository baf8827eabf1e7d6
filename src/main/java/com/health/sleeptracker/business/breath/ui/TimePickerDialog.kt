/*
 * Dialog that shows a wheel of the given strings with the given index preselected, and wires three
 * views to TimePickerDismissHandler with codes 0, 1 and 2. The items, index and listener exist
 * only as constructor fields and are not put into arguments or saved state.
 */
package com.health.sleeptracker.business.breath.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogTimePickerBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * One the system makes again (a turn of the phone) has lost its caller's items and listener, so it
 * closes.
 */
class TimePickerDialog(
    val items: ArrayList<String> = arrayListOf(),
    val selectedIndex: Int = 0,
    val listener: ContactFeedbackListener = {}
) : BaseDialogFragment() {

    // lateinit, assigned in createView, which inflates with the fragment's own layoutInflater
    // instead of the inflater passed in.
    lateinit var binding: DialogTimePickerBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTimePickerBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding.wheelView.setData(items)
        // Set after setData so the index applies to the items just set.
        binding.wheelView.selectedIndex = selectedIndex

        binding.secondBoldText.setDebouncedClickListener(TimePickerDismissHandler(this, 0))
        binding.imageView.setDebouncedClickListener(TimePickerDismissHandler(this, 1))
        binding.firstBoldText.setDebouncedClickListener(TimePickerDismissHandler(this, 2))
    }
}
