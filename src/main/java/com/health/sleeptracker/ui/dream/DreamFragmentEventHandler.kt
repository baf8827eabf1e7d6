/*
 * Routes three event types and a visibility flag for DreamFragment by index: indexes 1 and 2
 * always reload the dreams, index 0 reloads only when the VIP state changed, and any other index
 * shows either the dream view or the container, hiding the other.
 */
package com.health.sleeptracker.ui.dream

import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent

class DreamFragmentEventHandler(
    private val fragment: DreamFragment,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(data: Any?): Any {
        return when (index) {
            0 -> {
                val event = data as VipChangeEvent
                if (event.isVipChanged) {
                    fragment.loadDreams()
                }
                // An if without else is not an expression, so Unit supplies this branch's value.
                Unit
            }
            1 -> {
                // The cast acts only as a type check; the event's fields are not read.
                val event = data as RefreshHomeAudioEvent
                fragment.loadDreams()
            }
            2 -> {
                val event = data as SecondPageSplashEvent
                fragment.loadDreams()
            }
            else -> {
                val showLottie = data as Boolean
                if (showLottie) {
                    // The safe calls skip a view that the binding leaves null.
                    fragment.mViewBind.dreamView?.visibility = android.view.View.VISIBLE
                    fragment.mViewBind.container?.visibility = android.view.View.GONE
                } else {
                    fragment.mViewBind.dreamView?.visibility = android.view.View.GONE
                    fragment.mViewBind.container?.visibility = android.view.View.VISIBLE
                }
                Unit
            }
        }
    }
}
