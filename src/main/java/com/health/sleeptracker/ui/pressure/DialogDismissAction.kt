package com.health.sleeptracker.ui.pressure

/**
 * Button action of a tips dialog that only needs the dialog to close: the dialog dismisses itself
 * after any button, so every [kind] (e.g. 19/20, the my-music "remove" cancel buttons) does nothing
 * more.
 */
class DialogDismissAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
