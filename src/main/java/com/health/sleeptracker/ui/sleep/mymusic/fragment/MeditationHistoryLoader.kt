/*
 * Loads the tracks of a meditation album that the user played before, turns them into a play list
 * and starts it at the item to resume from. The list is fetched in the caller's coroutine.
 * Building the list, choosing the item and calling the player happen on the main thread in the
 * fragment's lifecycle scope. The lock type of the chosen item decides the outcome: an ad unlock
 * dialog, the VIP page, or playback with the cached repeat mode.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import kotlin.jvm.internal.Ref
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadMeditationHistory(
    historyCombine: MyMusicRepository.MyHistoryCombine,
    ownerFragment: MyMusicHistoryFragment,
    recyclerView: RecyclerView
) {
    // Without a history record the id falls back to 0, and that id is still passed to the fetch.
    val id = historyCombine.myHistory?.id ?: 0
    val history = MeditationRepository.fetchMeditationBar(id)
    // Runs on the main thread and is tied to the fragment's lifecycle, so the block is cancelled
    // once the fragment is destroyed.
    ownerFragment.lifecycleScope.launch(Dispatchers.Main) {
        // This early return also makes the later history[index] safe, because the list has at
        // least one item from here on.
        if (history.isNullOrEmpty() || historyCombine.meditation == null) return@launch
        val meditationEntity = historyCombine.meditation!!
        val musicDataList = ArrayList<MusicData>()
        val category = MusicCategory.MEDITATION
        val meditationCategory = historyCombine.myHistory?.meditationCategory
        // With no recorded category the album counts as not played, so no resume index can be
        // found.
        val isAlbumPlayed = meditationCategory?.let { MyMusicRepository.isAlbumPlayed(meditationEntity.id, it) } ?: false
        // The empty key used when no category is recorded never passes the !key.isNullOrEmpty()
        // check below.
        val key =
            if (meditationCategory != null) MyMusicRepository.getLastMusicCategory(
                meditationEntity.id,
                meditationCategory
            ) else ""
        // Resume from the last played item of this album, otherwise start at the first one
        var index = -1
        for (i in history.indices) {
            val item1 = MusicData(
                category.id,
                meditationEntity.introduction ?: "",
                history[i].duration,
                meditationEntity.iconUrl ?: "",
                history[i].idx,
                history[i].name,
                history[i].payStatus,
                "",
                history[i].url,
                history[i].uploadTime
            )
            item1.item = history[i]
            musicDataList.add(item1)
            // The stored key is compared with idx as text. For example, key "3" selects the item
            // whose idx is 3. If several items match, the last one wins.
            if (isAlbumPlayed && !key.isNullOrEmpty() && key == history[i].idx.toString()) {
                index = i
            }
        }
        // Index 0 is always valid here because the list was checked for emptiness above.
        if (index == -1) index = 0
        // Only the lock of the starting item is checked. On an AD lock, the completion task gets
        // the list, the index and the entity in Ref holders, together with the combine, the
        // category and the built list.
        if (history[index].lock() == LockType.AD) {
            val adUnlockDialog: BaseBottomDialogFragment = AdUnlockDialog.newInstance(
                "Meditation",
                isShowWait = false, onComplete = MeditationPlayTask(history, Ref.IntRef().also { it.element = index }, Ref.ObjectRef<MeditationEntity>().also { it.element = meditationEntity }, historyCombine, category, musicDataList, 1), openFrom = OpenFrom.Meditation
            )
            adUnlockDialog.showIfNotAdded(ownerFragment.activity?.supportFragmentManager)
        } else if (history[index].lock() == LockType.VIP) {
            // A VIP-locked item opens the VIP page and nothing is played.
            CustomApp.flavor.openVipPage(recyclerView.context, OpenFrom.MyMusic)
        } else {
            // valueOf throws IllegalArgumentException if the cached mode string matches no
            // RepeatMode constant.
            val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(mode)
            // The playing id and category are set on the manager before playList is called.
            MusicPlayerManager.playingId = meditationEntity.id
            MusicPlayerManager.meditationCategory = historyCombine.myHistory?.meditationCategory
            MusicPlayerManager.playList(
                MusicPlayerManager.createPlayList(category, meditationEntity.name, musicDataList),
                index
            )
        }
    }
}
