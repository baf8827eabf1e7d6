package com.health.sleeptracker.business.breath.ui

/**
 * Keeps a reference to the ready screen for the pattern dialog. It declares no overrides of its
 * own.
 */
class BreatheReadyDismissListener(private val activity: BreatheReadyActivity) :
    BreatheTypeSelectDialog.OnBottomSheetDismissListener {

}
