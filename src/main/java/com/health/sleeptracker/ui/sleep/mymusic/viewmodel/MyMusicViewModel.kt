/*
 * Builds the favourites and play-history lists for a music screen, and sets up a single observer
 * whose flows carry those lists to the screen. Each load runs on the IO dispatcher and reads the
 * stored entries from MyMusicRepository. If no list is stored yet, it saves an empty one first.
 * Each entry is then matched against the noise, music, meditation or story catalogue according to
 * its type code, and entries whose content is no longer found are dropped. The resolved list is
 * emitted on the matching flow in UIObserver, and download results are passed through from
 * MusicRepository.
 */
package com.health.sleeptracker.ui.sleep.mymusic.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MyMusicViewModel: BaseViewModel() {

    /**
     * Keeps the mutable flows beside read-only views of them, so collectors see only the
     * SharedFlow side.
     */
    class UIObserver {

        /**
         * These flows have no replay and no buffer, so a list emitted while nothing collects is
         * lost. Collection must start before either load method is called.
         */
        val collectFlowImpl = MutableSharedFlow<List<MyMusicRepository.MyCollectCombine>>()
        val collectFlow: SharedFlow<List<MyMusicRepository.MyCollectCombine>> = collectFlowImpl.asSharedFlow()

        val historyFlowImpl = MutableSharedFlow<List<MyMusicRepository.MyHistoryCombine>>()
        val historyFlow: SharedFlow<List<MyMusicRepository.MyHistoryCombine>> = historyFlowImpl.asSharedFlow()

        /** Results of music downloads started from any list (success or failure per track). */
        val downloadResultFlow: SharedFlow<MusicRepository.MusicDownloadResult> = MusicRepository.downloadFlow
    }

    val uiObserver by lazy { UIObserver() }

    /**
     * Each call starts a new coroutine and emits one full list. Concurrent calls can therefore
     * emit in any order.
     */
    fun loadMyMusicCollectData() {
        viewModelScope.launch(Dispatchers.IO) {
            var src = MyMusicRepository.getMyMusicCollectList()
            // A missing stored list is replaced with an empty saved list and then read again. The
            // src!! below depends on that second read returning non-null.
            if (src == null) {
                val saveList = arrayListOf<MyMusicRepository.MyMusicCollect>()
                MyMusicRepository.saveCollectList(saveList)
                src = MyMusicRepository.getMyMusicCollectList()
            }
            val result = arrayListOf<MyMusicRepository.MyCollectCombine>()
            // The noise catalogue is fetched once and reused for every type-0 entry.
            val noiseList = MyMusicRepository.getAllNoiseData()
            for (item in src!!) {
                // Type codes select the catalogue: 0 noise, 1 music, 2 meditation, 3 story. Any
                // other value is skipped silently.
                when (item.type) {
                    0 -> {
                        // A favourite whose id list is null produces no entry.
                        item.list?.let { nt ->
                            val noiseDataList = arrayListOf<NoiseData>()
                            for (it in nt) {
                                // Each stored element is converted with toInt before it is
                                // compared with the noise ids.
                                val dt = noiseList.find { dt ->
                                    dt.id == it.toInt()
                                }
                                // For example, three stored ids with only two found in the
                                // catalogue give 2 != 3, so the whole mix is dropped rather than
                                // shown partially.
                                if (dt != null) {
                                    noiseDataList.add(dt)
                                }
                            }
                            // only keep the entry when every referenced noise still exists
                            if (noiseDataList.size == nt.size) {
                                result.add(MyMusicRepository.MyCollectCombine(myCollect = item,noiseList = noiseDataList))
                            }
                        }
                    }
                    1 -> {
                        // Music is looked up within its own category. A null category list or no
                        // id match drops the entry.
                        MusicRepository.getList3(item.musicCategory)?.find {
                             it.id == item.id
                        }?.let {
                            result.add(MyMusicRepository.MyCollectCombine(myCollect = item,musicData = it))
                        }
                    }
                    2 -> {
                        // Meditations with a null category are searched in GUIDE_MEDITATION.
                        MeditationRepository.getMeditationList(
                            item.meditationCategory ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION, false, null)?.find {
                            it.id == item.id
                        }?.let {
                            result.add(MyMusicRepository.MyCollectCombine(myCollect = item, meditation = it))
                        }
                    }
                    3 -> {
                        StoryRepository.getStoryList().find {
                            it.id == item.id
                        }?.let {
                            result.add(MyMusicRepository.MyCollectCombine(myCollect = item,storyEntity = it))
                        }
                    }
                }
            }
            // Emits the entries in stored order. The list may be empty.
            uiObserver.collectFlowImpl.emit(result)
        }
    }

    /**
     * Works like loadMyMusicCollectData but for play history, and emits on historyFlow.
     */
    fun loadMyMusicHistoryData() {
        viewModelScope.launch(Dispatchers.IO) {
            var src = MyMusicRepository.getMyMusicHistoryList()
            if (src == null) {
                val saveList = arrayListOf<MyMusicRepository.MyMusicHistory>()
                // The empty history list is written directly through MMKVUtils under this key, not
                // through the repository.
                MMKVUtils.commitObject(saveList,"KEY_Repository_MyMusic_History", isCommon = true)
                src = MyMusicRepository.getMyMusicHistoryList()
            }
            val result = arrayListOf<MyMusicRepository.MyHistoryCombine>()
            val noiseList = MyMusicRepository.getAllNoiseData()
            for (item in src!!) {
                when (item.type) {
                    0 -> {
                        val noiseDataList = arrayListOf<NoiseData>()
                        // Unlike the favourites path, the id list is used here without a null
                        // check.
                        for (it in item.list) {
                            val dt = noiseList.find { dt ->
                                dt.id == it.toInt()
                            }
                            if (dt != null) {
                                noiseDataList.add(dt)
                            }
                        }
                        // only keep the entry when every referenced noise still exists
                        if (noiseDataList.size == item.list.size) {
                            result.add(MyMusicRepository.MyHistoryCombine(
                                myHistory = item, noiseList = noiseDataList))
                        }
                    }
                    1 -> {
                        MusicRepository.getList3(item.musicCategory)?.find {
                            it.id == item.id
                        }?.let {
                            result.add(MyMusicRepository.MyHistoryCombine(myHistory = item,musicData = it))
                        }
                    }
                    2 -> {
                        MeditationRepository.getMeditationList(item.meditationCategory
                            ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION, false, null)?.find {
                            it.id == item.id
                        }?.let {
                            result.add(
                                MyMusicRepository.MyHistoryCombine(myHistory = item, meditation = it))
                        }
                    }
                    3 -> {
                        StoryRepository.getStoryList().find {
                            it.id == item.id
                        }?.let {
                            result.add(
                                MyMusicRepository.MyHistoryCombine(myHistory = item, storyEntity = it))
                        }
                    }
                }
            }
            // Emits history entries in stored order. Unresolved entries have already been removed,
            // so the list may be empty.
            uiObserver.historyFlowImpl.emit(result)
        }

    }
}
