/*
 * Handles a tap on a row of the collect list (kind 0) or the history list (any other kind) and
 * starts the matching playback. The row's entry type picks the path. Type 0 is a white-noise mix
 * and plays at once through MultiplePlayersManager on the calling thread. Types 1 and 2 and any
 * other type first check whether that item is already playing and return early if so. Otherwise
 * they launch a coroutine on Dispatchers.IO in the fragment's lifecycleScope, which calls a loader
 * on the fragment. Both the adapter and the fragment are cast to the collect or history classes
 * according to kind, so they must match it.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * recyclerView is passed only to the meditation and story loaders; the noise and scene paths do
 * not use it.
 */
class MyMusicItemClickListener<T : Any>(
    val adapter: BaseQuickAdapter<T, *>,
    val fragment: BaseFragment<*>,
    val recyclerView: RecyclerView,
    val kind: Int
) : OnItemClickListener {
    /**
     * The row is read from this class's own adapter, not from the adapter argument, so position
     * must be a valid index into that adapter's data.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val combine = (this.adapter as MyMusicCollectFragment.RvAdapter).data[position]
                val myCollect = combine.myCollect
                when (myCollect.type) {
                    0 -> {
                        (fragment as MyMusicCollectFragment).run {
                            // Gathers the ids of the noises now loaded in the multi-player so they
                            // can be compared with the ids saved in the collect entry.
                            val idList = ArrayList<Int>()
                            for (entity in MultiplePlayersManager.playingList) {
                                idList.add(entity.id)
                            }
                            // Replay only when the same set of noises is not already playing
                            if (!MultiplePlayersManager.isPlaying() || !MyMusicRepository.isSameIdList(
                                    myCollect.list, idList
                                )
                            ) {
                                // Each noise becomes a new NoisePlayEntity stamped with the time
                                // of this tap, read per entry from System.currentTimeMillis.
                                val playList = ArrayList<NoisePlayEntity>()
                                for (data in combine.noiseList) {
                                    playList.add(
                                        NoisePlayEntity(
                                            data.id, data.url, data.name, data.size,
                                            timeStamp = System.currentTimeMillis(),
                                            duration = data.duration,
                                            nameMap = data.nameMap
                                        )
                                    )
                                }
                                // isReset and isRepeat are both true, and the timeout comes from
                                // MyMusicRepository.findCollectKey for this list. Events go to a
                                // SleepMonitorEventCallback built with 10 here and with 11 in the
                                // history branch.
                                MultiplePlayersManager.playWhiteNoises(
                                    playList,
                                    isReset = true,
                                    isRepeat = true,
                                    timeout = MyMusicRepository.findCollectKey(playList),
                                    listener = { SleepMonitorEventCallback(10).invoke(it) }
                                )
                            }
                        }
                    }
                    1 -> {
                        // The scene counts as playing only when the player is active and both the
                        // album id and the current music item id match, compared as strings. If
                        // musicCategory is null, albumID is null, and the album check passes only
                        // when the player reports no album id.
                        val sceneID = myCollect.id
                        val albumID = myCollect.musicCategory?.id
                        // Skip when this scene is already playing
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.getCurrentMusicItem()?.musicId == sceneID.toString()) {
                            // This return leaves onItemClick entirely, so no loader is launched.
                            return
                        }
                        (fragment as MyMusicCollectFragment).run {
                            // The loader runs off the main thread and is cancelled along with the
                            // fragment's lifecycleScope; this@run hands the fragment itself to the
                            // loader.
                            lifecycleScope.launch(Dispatchers.IO) {
                                loadCollectMusic(combine, this@run)
                            }
                        }
                    }
                    2 -> {
                        // Unlike the scene check, this one compares MusicPlayerManager.currentId
                        // and currentCategory, which MeditationPlayTask sets. A null
                        // meditationCategory never counts as playing, so such a meditation is
                        // always loaded again.
                        val sceneID = myCollect.id
                        val albumID = myCollect.musicCategory?.id
                        // Skip when this meditation is already playing in the same category
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.currentId == sceneID && MusicPlayerManager.currentCategory == myCollect.meditationCategory && myCollect.meditationCategory != null) {
                            return
                        }
                        (fragment as MyMusicCollectFragment).run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                loadMeditationBars(combine, this@run, recyclerView)
                            }
                        }
                    }
                    else -> {
                        // Stories are matched on album id and currentId only; no category is
                        // compared.
                        val sceneID = myCollect.id
                        val albumID = myCollect.musicCategory?.id
                        // Skip when this story is already playing
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.currentId == sceneID) {
                            return
                        }
                        (fragment as MyMusicCollectFragment).run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                launchStoryPlay(combine, this@run, recyclerView)
                            }
                        }
                    }
                }
            }
            else -> {
                // History rows follow the same flow as collect rows, but they use
                // MyMusicHistoryFragment loaders and callback id 11.
                val combine = (this.adapter as MyMusicHistoryFragment.RvAdapter).data[position]
                val myHistory = combine.myHistory
                when (myHistory.type) {
                    0 -> {
                        (fragment as MyMusicHistoryFragment).run {
                            val idList = ArrayList<Int>()
                            for (entity in MultiplePlayersManager.playingList) {
                                idList.add(entity.id)
                            }
                            // Replay only when the same set of noises is not already playing
                            if (!MultiplePlayersManager.isPlaying() || !MyMusicRepository.isSameIdList(
                                    myHistory.list, idList
                                )
                            ) {
                                val playList = ArrayList<NoisePlayEntity>()
                                for (data in combine.noiseList) {
                                    playList.add(
                                        NoisePlayEntity(
                                            data.id, data.url, data.name, data.size,
                                            timeStamp = System.currentTimeMillis(),
                                            duration = data.duration,
                                            nameMap = data.nameMap
                                        )
                                    )
                                }
                                MultiplePlayersManager.playWhiteNoises(
                                    playList,
                                    isReset = true,
                                    isRepeat = true,
                                    timeout = MyMusicRepository.findCollectKey(playList),
                                    listener = { SleepMonitorEventCallback(11).invoke(it) }
                                )
                            }
                        }
                    }
                    1 -> {
                        val sceneID = myHistory.id
                        val albumID = myHistory.musicCategory?.id
                        // Skip when this scene is already playing
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.getCurrentMusicItem()?.musicId == sceneID.toString()) {
                            return
                        }
                        (fragment as MyMusicHistoryFragment).run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Here the scene loader is a MyMusicHistoryPlayAction object,
                                // built and invoked at once inside the coroutine instead of being
                                // a fragment method.
                                MyMusicHistoryPlayAction(combine, this@run)()
                            }
                        }
                    }
                    2 -> {
                        val sceneID = myHistory.id
                        val albumID = myHistory.musicCategory?.id
                        // Skip when this meditation is already playing in the same category
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.currentId == sceneID && MusicPlayerManager.currentCategory == myHistory.meditationCategory && myHistory.meditationCategory != null) {
                            return
                        }
                        (fragment as MyMusicHistoryFragment).run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // As in the collect branch, the meditation loader also receives
                                // recyclerView.
                                loadMeditationHistory(combine, this@run, recyclerView)
                            }
                        }
                    }
                    else -> {
                        val sceneID = myHistory.id
                        val albumID = myHistory.musicCategory?.id
                        // Skip when this story is already playing
                        if (MusicPlayerManager.playerController.isPlaying() && MusicPlayerManager.getCurrentAlbumItem()?.albumId == albumID?.toString() && MusicPlayerManager.currentId == sceneID) {
                            return
                        }
                        (fragment as MyMusicHistoryFragment).run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Story history playback goes through loadStoryHistory, where the
                                // collect list uses launchStoryPlay.
                                loadStoryHistory(combine, this@run, recyclerView)
                            }
                        }
                    }
                }
            }
        }
    }
}
