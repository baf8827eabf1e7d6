/*
 * Dialog showing a wheel of the given strings positioned at selectedIndex. Taps on boldText and
 * imageView go to TextPickerButtonListener as codes 0 and 1.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogTextPickerBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * One the system makes again (a turn of the phone) has lost its caller's list and callback, so it
 * closes.
 */
class TextPickerDialog(
    private val selectedIndex: Int = 0,
    private val items: ArrayList<String> = ArrayList(),
    val onPicked: (Int) -> Any? = { null }
) : BaseDialogFragment() {
    lateinit var binding: DialogTextPickerBinding
    // Inflates from the fragment's own layoutInflater with no container. binding is lateinit, so
    // this must run before initView touches it.
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTextPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // With the default arguments, the wheel receives an empty list and position 0.
        binding.wheelView.setData(items)
        binding.wheelView.setSelectedPosition(selectedIndex)
        binding.boldText.setDebouncedClickListener(TextPickerButtonListener(this@TextPickerDialog, 0))
        binding.imageView.setDebouncedClickListener(TextPickerButtonListener(this@TextPickerDialog, 1))
    }
}
