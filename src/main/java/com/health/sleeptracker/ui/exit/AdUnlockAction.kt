/*
 * Carries out the follow-up after an ad unlock, picking the branch by caseIndex. Each branch casts
 * payload to its content type and records the unlock time. Most branches then post an
 * AdStatusRefresh with their own code on the application event bus. The last step goes through
 * target, which is either a callback or the fragment that supplies the context for the next
 * screen. Both fields are typed Any, so if caseIndex does not match the actual payload and target
 * types, invoke throws a ClassCastException. The quiz branch posts no refresh event.
 */
package com.health.sleeptracker.ui.exit

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.NoiseRewardEvent
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity
import com.health.sleeptracker.utils.MMKVUtils

/**
 * FuncActionHandler builds this with index 3 for a Dream and index 4 for a QuizModuleList and
 * hands it to AdUnlockDialog.newInstance.
 */
class AdUnlockAction(val payload: Any, val target: Any, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                (payload as MusicData).saveUnlockTime()
                // The refresh codes are 0 here, 2 for a story, 1 for a noise mix and 4 for a
                // dream. The event class name is used as the bus key every time.
                val refresh = AdStatusRefresh(0)
                (ApplicationScopeViewModelProvider.eventBus() as EventBusCore)
                    .postEvent(refresh, AdStatusRefresh::class.java.name)
                (target as PlayAction).invoke()
            }

            1 -> {
                val entity = payload as StoryEntity
                entity.saveUnlockTime()
                val refresh = AdStatusRefresh(2)
                (ApplicationScopeViewModelProvider.eventBus() as EventBusCore)
                    .postEvent(refresh, AdStatusRefresh::class.java.name)
                // The story branch needs target to be a FuncAidsFragment. Its attached context is
                // used to open the story details by entity id.
                StoryDetailsActivity.start((target as FuncAidsFragment).requireContext(), entity.id)
            }

            2 -> {
                val mixed = payload as NoiseMixed
                // The noise-mix unlock time is stored directly in MMKV under a key built per mix
                // id, not through a saveUnlockTime method. For example, id 7 gives
                // key_noise_mixes_ad_show_time_7.
                val key = "key_noise_mixes_ad_show_time_" + mixed.id
                MMKVUtils.putLong(System.currentTimeMillis(), key, false)
                // Two events go out in this order: a NoiseRewardEvent carrying the mix id, then
                // the shared status refresh. After that, target is called with true.
                val event = NoiseRewardEvent(mixed.id)
                (ApplicationScopeViewModelProvider.eventBus() as EventBusCore)
                    .postEvent(event, NoiseRewardEvent::class.java.name)
                val refresh = AdStatusRefresh(1)
                (ApplicationScopeViewModelProvider.eventBus() as EventBusCore)
                    .postEvent(refresh, AdStatusRefresh::class.java.name)
                (target as (Any?) -> Any?).invoke(true)
            }

            3 -> {
                val dream = payload as Dream
                dream.saveUnlockTime()
                val refresh = AdStatusRefresh(4)
                (ApplicationScopeViewModelProvider.eventBus() as EventBusCore)
                    .postEvent(refresh, AdStatusRefresh::class.java.name)
                // The dream branch needs target to be a FuncDreamsFragment and always opens the
                // details with Source.Health.
                DreamDetailActivity.start((target as FuncDreamsFragment).requireActivity(), dream, DreamDetailActivity.Source.Health)
            }

            else -> {
                // This else branch catches every index other than 0–3, so any larger index treats
                // payload as a QuizModuleList and target as a FuncSleepTestFragment.
                val list = payload as QuizModuleList
                list.saveUnlockTime()
                HealthTestTopicInfoActivity.open((target as FuncSleepTestFragment).requireActivity(), list)
            }
        }
    }
}
