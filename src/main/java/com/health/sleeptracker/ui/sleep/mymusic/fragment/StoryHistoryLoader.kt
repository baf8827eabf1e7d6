/*
 * Loads the chapters of a story from the user's history and starts playing them from the chapter
 * to resume from. The chapter list is fetched in the caller's coroutine. The rest runs on the main
 * thread in the fragment's lifecycle scope: each chapter is mapped to a MusicData, the resume
 * chapter is chosen from values stored in MMKV under the story id, and its lock type decides
 * between an ad unlock dialog, the VIP page or direct playback.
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
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadStoryHistory(
    historyCombine: MyMusicRepository.MyHistoryCombine,
    ownerFragment: MyMusicHistoryFragment,
    recyclerView: RecyclerView
) {
    // Nothing is fetched when the combine has no story entity.
    val entity = historyCombine.storyEntity ?: return
    val id = historyCombine.myHistory?.id ?: 0
    // A null chapter list ends the load before any coroutine is launched.
    val fetchChapterList = StoryRepository.fetchChapterList(id) ?: return
    ownerFragment.lifecycleScope.launch(Dispatchers.Main) {
        val musicDataList = ArrayList<MusicData>()
        val category = MusicCategory.STORY
        // Resuming needs two values: the album-played flag must be true and the last-item key must
        // be non-empty. Both are keyed by the story id.
        val isAlbumPlayed = MMKVUtils.getBoolean("KEY_Play_Music_Album_" + entity.id, false, true)
        val key = MMKVUtils.getStringWithDefault("KEY_Play_Last_Music_Category_" + entity.id, "", true)
        // Resume from the last played chapter of this story, otherwise start at the first one
        var index = -1
        for (i in fetchChapterList.indices) {
            val item = MusicData(
                category.id,
                entity.introduce ?: "",
                fetchChapterList[i].duration.toInt(),
                entity.coverUrl ?: "",
                fetchChapterList[i].idx,
                fetchChapterList[i].title,
                fetchChapterList[i].payStatus,
                "",
                fetchChapterList[i].soundUrl,
                0
            )
            item.item = fetchChapterList[i]
            musicDataList.add(item)
            // The key is matched against the chapter idx as text. For example, key "5" picks the
            // chapter with idx 5, and the last match wins.
            if (isAlbumPlayed && !key.isNullOrEmpty() && key == fetchChapterList[i].idx.toString() + "") {
                index = i
            }
        }
        // The loop does nothing on an empty list. This check is what guards the
        // fetchChapterList[index] access below.
        if (fetchChapterList.isEmpty()) return@launch
        if (index == -1) index = 0
        // The AD unlock task gets the chapters, the index and the entity in Ref holders, plus the
        // category and the built list. No history combine is passed.
        if (fetchChapterList[index].lock() == LockType.AD) {
            val adUnlockDialog: BaseBottomDialogFragment = AdUnlockDialog.newInstance(
                "Meditation",
                isShowWait = false, onComplete = StoryPlayTask(fetchChapterList, Ref.IntRef().also { it.element = index }, Ref.ObjectRef<StoryEntity>().also { it.element = entity }, category, musicDataList, 1), openFrom = OpenFrom.StoryDetails
            )
            adUnlockDialog.showIfNotAdded(ownerFragment.activity?.supportFragmentManager)
        } else if (fetchChapterList[index].lock() == LockType.VIP) {
            CustomApp.flavor.openVipPage(recyclerView.context, OpenFrom.MyMusic)
        } else {
            // Throws IllegalArgumentException if the cached mode string is not a RepeatMode name.
            val mode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(mode)
            // Only the playing id is set here before playList; no meditation category is assigned.
            MusicPlayerManager.playingId = entity.id
            MusicPlayerManager.playList(
                MusicPlayerManager.createPlayList(category, entity.name, musicDataList),
                index
            )
        }
    }
}
