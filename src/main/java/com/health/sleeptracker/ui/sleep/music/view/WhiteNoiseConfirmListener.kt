/*
 * Refreshes the card through updateCardState when the white-noise naming dialog is dismissed;
 * confirming does nothing here.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog

class WhiteNoiseConfirmListener(
    private val view: MusicPlayControlViewNew
) : WhiteNoiseInputNameDialog.OnConfirmListener {
    override fun onDismiss() {
        view.updateCardState()
    }
    override fun onConfirm() {
    }
}
