/*
 * Zero-argument callback. Kind 0 hides the native banner placeholder, and any other kind finishes
 * the activity. Every call returns Unit.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View

class HoroscopeDismissAction(private val activity: HoroscopeActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                activity.mViewBind.nativeBannerPlaceholder.root.visibility = View.GONE
            }
            else -> {
                activity.finish()
            }
        }
        return Unit
    }
}
