/*
 * Dispatches one callback per branch value for a meditation details activity. Branches 0 and 1
 * redraw the meditation adapter on a VIP change or music-bar close event, 2 handles a back press,
 * 3 refreshes the collect state, and any other value starts playback from a click. Each branch
 * casts its argument to the type it expects, so an instance must only be given where that type
 * arrives; any other argument throws ClassCastException.
 */
package com.health.sleeptracker.business.meditation.ui

import android.view.View

import androidx.activity.OnBackPressedCallback

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.track.EventReport

import kotlin.jvm.functions.Function1

// Callbacks of MeditationDetailsActivity; branch selects which one runs.
class MeditationDetailsHandler(
    private val activity: MeditationDetailsActivity,
    private val branch: Int
) : Function1<Any, kotlin.Unit> {
    override fun invoke(p1: Any): kotlin.Unit {
        when (branch) {
            0 -> {
                p1 as VipChangeEvent
                activity.meditationAdapter.notifyDataSetChanged()
                return kotlin.Unit
            }
            1 -> {
                p1 as CloseMusicBarEvent
                activity.meditationAdapter.notifyDataSetChanged()
                return kotlin.Unit
            }
            2 -> {
                p1 as OnBackPressedCallback
                EventReport.reportEventToAll("Meditation_Course_Back_Click")
                // An interstitial is requested only while the show count for this key is zero;
                // once the count is nonzero, the back press closes the activity at once.
                if (AdControl.getShowCount("MediationShow_Back") == 0) {
                    activity.showInterstitial(
                        "MeditationDetails_Back",
                        MeditationDetailsAction(activity, 1)
                    )
                } else {
                    activity.finish()
                }
                return kotlin.Unit
            }
            3 -> {
                p1 as UpdateMyMusicCollect
                val meditationEntity: MeditationEntity? = activity.meditationEntity
                // Requires the entity to be loaded; a null meditationEntity throws
                // NullPointerException here.
                activity.updateCollectState(meditationEntity!!.id)
                return kotlin.Unit
            }
            else -> {
                p1 as View
                // With no items nothing plays; otherwise playback starts at currentPosition in the
                // adapter.
                if (!activity.meditationAdapter.items.isEmpty()) {
                    activity.startPlay(activity.meditationAdapter, activity.currentPosition)
                    return kotlin.Unit
                } else {
                    return kotlin.Unit
                }
            }
        }
    }
}
