/*
 * Serves as a Runnable for AnimalActFragment's tip animation. Mode 0 hides sectionFirst and clears
 * isTipAnimating. Mode 1 only clears the flag. Any other mode calls toggleTipView.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.view.View

internal class AnimalActTask(private val fragment: AnimalActFragment, private val mode:Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 ->{
                fragment.binding.sectionFirst.visibility = View.GONE
                fragment.isTipAnimating = false
            }
            1 ->{
                fragment.isTipAnimating = false
            }
            else -> {
                fragment.toggleTipView()
            }
        }
    }
}
