/*
 * Starts playback of the home screen's recommended track. It looks up the track's category and
 * that category's list off the main thread. Then, on Main, it falls back to the music section,
 * asks for an ad unlock, opens the VIP page, or builds a play list and opens the player.
 */
package com.health.sleeptracker.ui.main.home.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.LayoutHomeFunctionBinding
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHomeMusic(
    homeFunView: HomeFunView,
    binding: LayoutHomeFunctionBinding,
    context: Context
) {
    val data = homeFunView.musicData
    // A null musicData or an unmatched categoryId leaves musicCategory null, and it is passed to
    // getList as is.
    val musicCategory = MusicCategory.values().firstOrNull { it.id == data?.categoryId }
    val categoryDataList = MusicRepository.getList(musicCategory)

    withContext(Dispatchers.Main) {
        // Without a category list, open the music section instead
        if (categoryDataList == null) {
            // Hands off to the third item's click listener, as if the user had tapped it.
            binding.thirdItemLayout.performClick()
            return@withContext
        }
        // Re-reads musicData when it runs, so it does nothing if the field is still null. It uses
        // the track's position in the category list as the start index.
        val loadIn: () -> Unit = {
            homeFunView.musicData?.let {
                val index = categoryDataList.indexOf(it)
                // valueOf needs the cached play mode string to equal a RepeatMode constant name
                // exactly.
                MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                MusicPlayerManager.playingId = it.id
                val dataList = MusicPlayerManager.createPlayList(
                    musicCategory,
                    musicCategory?.title,
                    categoryDataList
                )
                MusicPlayerManager.setPlayList(dataList, index)
                MusicRepository.markPlayed(it.id)

                MusicPlayerActivity.start(context, OpenFrom.Home)
            }
        }
        if (data != null) {
            if (data.lock() == LockType.AD) {
                // Playback starts only from the dialog's callback, which records the unlock time
                // and posts AdStatusRefresh(0) before calling loadIn.
                AdUnlockDialog.newInstance("Aids", false, {
                    data.saveUnlockTime()
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                        .postEvent(AdStatusRefresh(0), AdStatusRefresh::class.java.name)

                    loadIn()
                }, openFrom = OpenFrom.Home).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else if (data.lock() == LockType.VIP) {
                // VIP-locked tracks only open the VIP page, and nothing is played.
                CustomApp.flavor.openVipPage(context, OpenFrom.Home)
            } else {
                loadIn()
            }
        } else {
            loadIn()
        }
    }
}
