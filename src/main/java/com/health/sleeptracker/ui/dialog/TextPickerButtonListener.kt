/*
 * Click handler for TextPickerDialog: kind 0 dismisses, then passes the wheel's current position
 * to onPicked; any other kind only dismisses.
 */
package com.health.sleeptracker.ui.dialog

import android.view.View

class TextPickerButtonListener(
    val dialog: TextPickerDialog,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.onPicked?.invoke(dialog.binding.wheelView.currentPosition)
            }
            else -> dialog.dismiss()
        }
    }
}
