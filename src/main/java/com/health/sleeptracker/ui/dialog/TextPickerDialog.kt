package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogTextPickerBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

class TextPickerDialog(
    private val selectedIndex: Int,
    private val items: ArrayList<String>,
    val onPicked: (Int) -> Any?
) : BaseDialogFragment() {
    lateinit var binding: DialogTextPickerBinding
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // This uses the fragment's layoutInflater with no container, not the inflater parameter.
        binding = DialogTextPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The data is set before the position so the index refers to the loaded list.
        binding.wheelView.setData(items)
        binding.wheelView.setSelectedPosition(selectedIndex)
        // Indices 0 and 1 tell the shared listener which button fired.
        binding.boldText.setDebouncedClickListener(TextPickerButtonListener(this@TextPickerDialog, 0))
        binding.imageView.setDebouncedClickListener(TextPickerButtonListener(this@TextPickerDialog, 1))
    }
}
