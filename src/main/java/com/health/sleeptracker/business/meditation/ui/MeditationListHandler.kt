/*
 * Dispatches callbacks for a meditation list fragment. Branches 0, 1 and 2 reload the list on a
 * VIP change, home audio refresh or second-page splash event, and any other value switches between
 * the list and its container view. Each branch casts its argument, so a wrong type throws
 * ClassCastException.
 */
package com.health.sleeptracker.business.meditation.ui

import android.view.View

import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent

import kotlin.jvm.functions.Function1

// Callbacks of MeditationListFragment; branch selects which one runs.
class MeditationListHandler(
    private val fragment: MeditationListFragment,
    private val branch: Int
) : Function1<Any, kotlin.Unit> {
    override fun invoke(p1: Any): kotlin.Unit {
        when (branch) {
            0 -> {
                p1 as VipChangeEvent
                fragment.loadList()
                return kotlin.Unit
            }
            1 -> {
                p1 as RefreshHomeAudioEvent
                fragment.loadList()
                return kotlin.Unit
            }
            2 -> {
                p1 as SecondPageSplashEvent
                fragment.loadList()
                return kotlin.Unit
            }
            else -> {
                // True shows meditationList and hides listContainer, and false does the reverse,
                // so exactly one of the two is visible after each call.
                val it = p1 as Boolean
                if (it) {
                    fragment.mViewBind.meditationList.visibility = View.VISIBLE
                    fragment.mViewBind.listContainer.visibility = View.GONE
                } else {
                    fragment.mViewBind.meditationList.visibility = View.GONE
                    fragment.mViewBind.listContainer.visibility = View.VISIBLE
                }
                return kotlin.Unit
            }
        }
    }
}
