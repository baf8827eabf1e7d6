/*
 * Handles the picker dialog's buttons: mode 0 dismisses the dialog and passes the wheel's current
 * position to the dialog's listener, and any other mode only dismisses it.
 */
package com.health.sleeptracker.business.breath.ui

class TimePickerDismissHandler(val dialog: TimePickerDialog, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
           0 -> {
                dialog.dismiss()
                // If no listener is set, nothing is reported.
                dialog.listener?.invoke(dialog.binding.wheelView.currentPosition)
            }
            else ->{
                dialog.dismiss()
            }
        }
    }
}

/** What a picker reports the chosen position to. */
typealias ContactFeedbackListener = (Any?) -> Unit
