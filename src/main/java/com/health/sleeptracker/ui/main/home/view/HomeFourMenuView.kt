/*
 * Builds the home health-shortcut panel by inflating its layout into itself and giving each of its
 * four items a debounced click handler.
 */
package com.health.sleeptracker.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.databinding.LayoutHealthFunction3Binding
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.ui.basers.setDebouncedClickListener

class HomeFourMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val menuIndex = 0
    }

    init {
        // Passing this with attach set to true makes the inflated views direct children of this
        // ConstraintLayout.
        val binding: LayoutHealthFunction3Binding = LayoutHealthFunction3Binding.inflate(LayoutInflater.from(context), this, true)
        // Action codes: 0 blood pressure, 2 steps, 3 dream analysis
        binding.firstItem.setDebouncedClickListener(action = HomeFourMenuClickAction(context, 0))
        // The fourth item goes to MainDialogActionHandler with code 19 instead of to a
        // HomeFourMenuClickAction.
        binding.fourthItem.setDebouncedClickListener(action = MainDialogActionHandler(19))
        binding.thirdItem.setDebouncedClickListener(action = HomeFourMenuClickAction(context, 2))
        binding.secondItem.setDebouncedClickListener(action = HomeFourMenuClickAction(context, 3))
    }

}
