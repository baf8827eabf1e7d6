/*
 * Starts playback of a collected story. It loads the story's chapters, turns each one into a
 * MusicData entry of the STORY category, and picks the starting chapter from the saved
 * continue-play flag and last-played id. The chosen chapter's lock type then decides what happens:
 * an ad lock shows an unlock dialog that carries the prepared play task, and a VIP lock opens the
 * VIP page. Otherwise the cached repeat mode is applied and the album is played from that
 * position. Nothing happens if the entry has no story, or if the chapter list is null or empty.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.StoryEntity
import kotlin.jvm.internal.Ref
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun launchStoryPlay(
    data: MyMusicRepository.MyCollectCombine,
    fragment: MyMusicCollectFragment,
    recyclerView: RecyclerView
) {
    val story = data.storyEntity ?: return
    // The chapters are fetched in the caller's coroutine before switching to Main. A null or empty
    // list ends the call here, which guarantees that index 0 exists for the fallback below.
    val chapterList = StoryRepository.fetchChapterList(data.myCollect.id)?.takeIf { it.isNotEmpty() } ?: return
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        val playList = ArrayList<MusicData>()
        val category = MusicCategory.STORY
        val isContinuePlay = MMKVUtils.getBoolean("KEY_Play_Music_Album_" + story.id, false, true)
        val lastPlayedId =
            MMKVUtils.getStringWithDefault("KEY_Play_Last_Music_Category_" + story.id, "", true)
        var startPosition = -1
        chapterList.forEachIndexed { index, chapter ->
            val info = MusicData(
                category.id,
                story.introduce ?: "",
                chapter.duration.toInt(),
                story.coverUrl ?: "",
                chapter.idx,
                chapter.title,
                chapter.payStatus,
                "",
                chapter.soundUrl,
                0L,
            )
            info.item = chapter
            playList.add(info)
            // A match needs continue-play turned on and a non-empty saved id equal to the
            // chapter's idx as text. If several chapters match, the last one wins.
            if (isContinuePlay && !lastPlayedId.isNullOrEmpty() && lastPlayedId == chapter.idx.toString()) {
                startPosition = index
            }
        }
        // With no match, for example when continue-play is off, playback starts at the first
        // chapter.
        if (startPosition == -1) {
            startPosition = 0
        }
        val selectedInfo = chapterList[startPosition]
        if (selectedInfo.lock() == LockType.AD) {
            val dialog = AdUnlockDialog.newInstance(
                "Meditation",
                false,
                StoryPlayTask(chapterList, Ref.IntRef().also { it.element = startPosition }, Ref.ObjectRef<StoryEntity>().also { it.element = story }, category, playList, 0),
                openFrom = OpenFrom.StoryDetails
            )
            dialog.showIfNotAdded(fragment.activity?.supportFragmentManager)
        } else if (selectedInfo.lock() == LockType.VIP) {
            val flavor = CustomApp.flavor
            flavor.openVipPage(recyclerView.context, OpenFrom.HealingMusic)
        } else {
            // valueOf throws if the cached mode string names no RepeatMode constant.
            val repeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(repeatMode)
            MusicPlayerManager.currentStoryId = story.id
            MusicPlayerManager.playAlbum(
                MusicPlayerManager.createAlbum(
                    category = category,
                    categoryTitle = story.name,
                    list = playList
                ),
                startPosition,
            )
        }
    }
}
