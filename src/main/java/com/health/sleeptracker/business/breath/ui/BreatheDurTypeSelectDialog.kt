/*
 * Builds the sheet's content in code: a white, padded vertical column with one centered row per
 * DurType, in the enum's declaration order. The row equal to checked is both selected and given
 * the selected background; tapping any row closes the sheet first, then passes that row's type to
 * onSelected.
 */
package com.health.sleeptracker.business.breath.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet listing the session lengths (1, 4 and 6 minutes). [checked] is marked; a pick is
 * handed to [onSelected] and closes the sheet.
 */
class BreatheDurTypeSelectDialog(
    private val checked: BreathRepository.DurType = BreathRepository.DurType.DUR1,
    private val onSelected: ((BreathRepository.DurType) -> Unit)? = null
) : BaseBottomDialogFragment() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val padding = SizeUtils.dp2px(16f)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        BreathRepository.DurType.values().forEach { type ->
            column.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                // Rows get half the column padding above and below; with 16dp as px, integer
                // division leaves 8dp each.
                setPadding(0, padding / 2, 0, padding / 2)
                // The type's value is formatted as text into the minutes string.
                text = getString(R.string.breathe_minutes, type.value.toString())
                isSelected = type == checked
                setBackgroundResource(
                    if (type == checked) R.drawable.shape_item_breathe_selected_bg
                    else R.drawable.shape_item_breathe_normal_bg
                )
                setDebouncedClickListener {
                    // Dismissing with state loss allowed still works if the tap lands after the
                    // host has saved its state.
                    dismissAllowingStateLoss()
                    onSelected?.invoke(type)
                }
            })
        }
        return column
    }

    /**
     * Empty because the whole view, listeners included, is built in createContentView.
     */
    override fun setupViews(savedInstanceState: Bundle?) {}
}
