/*
 * Carries out the play step for a music or meditation item, picking the branch by caseIndex. Index
 * 0 is created by FuncActionHandler's music branch, with host set to a FuncAidsFragment. If the
 * same track is already playing, it only reopens the player. Otherwise it queues the track on an
 * IO coroutine and opens the player. Any other index treats bean as a MeditationEntity: it records
 * the unlock, posts an AdStatusRefresh with code 3, and opens the meditation details, which
 * requires host to be an AppCompatActivity.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.model.BaseSortBean
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.bean.base.BaseMusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayAction(val bean: BaseSortBean, val host: Any, val category: Enum<*>, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val data = bean as MusicData
                val fragment = host as FuncAidsFragment
                // The shortcut applies only while playback is not paused and the current item's id
                // string equals the data id, for example musicId "12" and id 12. A paused track
                // with the same id is queued again.
                if (!MusicPlayerManager.controller.paused) {
                    val item: BaseMusicItem<*>? = MusicPlayerManager.currentMusic()
                    if (item?.musicId == data.id.toString()) {
                        MusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.HealingMusic)
                        return
                    }
                }
                // The queue task runs on IO, and the player screen is started right after launch
                // without waiting for the queue to be filled.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    MusicQueueTask(category as MusicCategory, data).run()
                }
                MusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.HealingMusic)
            }
            else -> {
                val entity = bean as MeditationEntity
                entity.saveUnlockTime()
                // The refresh code 3 belongs to meditation. This bus is obtained through
                // getEventBus, whereas AdUnlockAction uses eventBus.
                val refresh = AdStatusRefresh(3)
                (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                    .postEvent(refresh, AdStatusRefresh::class.java.name)
                // The category must be a MeditationCategory here. The details screen opens by
                // entity id with OpenFrom.Aids.
                MeditationDetailsActivity.start(
                   host as AppCompatActivity,
                    category as MeditationRepository.MeditationCategory,
                    entity.id,
                    OpenFrom.Aids
                )
            }
        }
    }
}
