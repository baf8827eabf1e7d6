package com.health.sleeptracker.business.breath.ui

/**
 * Keeps a reference to the ready screen for the pattern dialog. It declares no overrides of its
 * own.
 */
class BreatheReadyDismissListener(private val activity: BreatheReadyActivity) :
    BreatheTypeSelectDialog.OnBottomSheetDismissListener {

    /** The picked pattern is stored by the dialog; the page shows it. */
    override fun onDismiss() {
        activity.updateBreatherView()
    }
}

/** The listener the ready page's "change mode" action gives the pattern dialog. */
typealias BreatheTypeChangeListener = BreatheReadyDismissListener
