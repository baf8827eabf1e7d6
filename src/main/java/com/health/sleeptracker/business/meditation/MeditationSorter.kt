/*
 * Orders a content list by a rule chosen by kind: 0 for MeditationEntity, 1 for StoryEntity, 2 for
 * a sleep-sound query on an SQLiteConnection, and any other value for NoiseMixed. For the list
 * kinds, items flagged new within 48 hours come first, in input order. With showNewFirst the
 * remaining items follow unchanged; otherwise they are sorted by weight and cut down with
 * pickBalancedSample(sortLimit). Kinds 0 and 1 also read the shared showed-id lists in
 * MeditationRepository and StoryRepository, and clear them once every item has been shown. The
 * class is called like a function, which is how MeditationRepository uses it inside its cache
 * block.
 */
package com.health.sleeptracker.business.meditation

import androidx.sqlite.SQLiteConnection
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.dp.table.SleepSoundDao_Impl
import com.health.sleeptracker.ext.pickBalancedSample
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.network.entity.resp.StoryEntity

class MeditationSorter(
    private val showNewFirst: Boolean,
    private val sortLimit: Int,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 2 sorter. The two arguments come in the opposite order to the primary
     * constructor.
     */
    constructor(sortLimit: Int, showNewFirst: Boolean) : this(showNewFirst, sortLimit, 2)

    /**
     * kind 0 排序冥想列表，1 排序故事列表，2 查询睡眠声音，其他排序噪音列表
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind ) {
            0-> {
                val meditationList = p1 as List<MeditationEntity>

                val sortedMeditationList = ArrayList<MeditationEntity>()

                //是否新的服务器下发的优先级
                if (showNewFirst) {
                    val showNewMeditation = meditationList.filter { it.isShowNewAndLess48Hour() }
                    val showNoNewMeditation = meditationList.filterNot { it.isShowNewAndLess48Hour() }

                    if (showNewMeditation.isNotEmpty()) {
                        sortedMeditationList.addAll(showNewMeditation)
                    }
                    if (showNoNewMeditation.isNotEmpty()) {
                        sortedMeditationList.addAll(showNoNewMeditation)
                    }
                } else {
                    val shownList = MeditationRepository.showedMeditationList //已展示过的列表
                    // Keeps the items whose id is not yet in the showed list. When none remain,
                    // which also happens for an empty input, the persisted showed list is cleared.
                    // Example: ids 1 and 2 with showed ["1","2"] leave nothing, so the list
                    // resets. Otherwise the showed list does not affect the order here.
                    val test = meditationList.filterNot { shownList.contains(it.id.toString()) }
                    if (test.isEmpty()) {//说明数据源已经播放光了。
                        MeditationRepository.setShowedMeditationList(arrayListOf())
                    }

                    val showNewMeditation = meditationList.filter { it.isShowNewAndLess48Hour() }//网络下发的新的
                    val showNoNewMeditation = meditationList.filterNot { it.isShowNewAndLess48Hour() }
                    if (showNewMeditation.isNotEmpty()) {
                        sortedMeditationList.addAll(showNewMeditation)
                    }
                    if (showNoNewMeditation.isNotEmpty()) {
                        sortedMeditationList.addAll(
                            showNoNewMeditation.sortedWith(
                                compareBy<MeditationEntity>({ it.isMostHot }, { it.sortWeightCJY })
                            ).pickBalancedSample(sortLimit).filterIsInstance<MeditationEntity>()
                        )
                    }
                }

                return sortedMeditationList
            }
            1->{
                val list = p1 as List<StoryEntity>
                if (!showNewFirst) {
                    val showNewStories = list.filter { it.isShowNewAndLess48Hour() }
                    val showNoNewStories = list.filterNot { it.isShowNewAndLess48Hour() }
                    val sortedStories = ArrayList<StoryEntity>()
                    if (showNewStories.isNotEmpty()) {
                        sortedStories.addAll(showNewStories)
                    }
                    // Collects items from the whole input, new ones included, whose id string is
                    // among the story cache's showed ids.
                    var showedStories = list.filter { StoryRepository.storyCache.showedItems.indexOf(it.id.toString()) != -1 }//已展示过的列表

                    // Resets only when every input item has been shown, then recomputes the list
                    // from the cleared ids.
                    if (showedStories.isNotEmpty() && showedStories.size == list.size) {//说明数据源已经播放光了。
                        StoryRepository.storyCache.setShowedItems(arrayListOf())
                        showedStories = list.filter { StoryRepository.storyCache.showedItems.indexOf(it.id.toString()) != -1 }
                    }

                    // Unshown items get index -1, so they sort ahead of shown ones, which keep
                    // their input order; sortWeightCJY breaks ties. Example: with A shown and B
                    // not, B (-1) comes before A (0).
                    val i = showNoNewStories.sortedWith(compareBy<StoryEntity>({ showedStories.indexOf(it) }, { it.sortWeightCJY }))
                    if (showNoNewStories.isNotEmpty()) {
                        sortedStories.addAll(i.pickBalancedSample(sortLimit).filterIsInstance<StoryEntity>())
                    }
                    return sortedStories
                } else {
                    val showNewStories = list.filter { it.isShowNewAndLess48Hour() }
                    val showNoNewStories = list.filterNot { it.isShowNewAndLess48Hour() }
                    val sortedStories = ArrayList<StoryEntity>()
                    if (showNewStories.isNotEmpty()) {
                        sortedStories.addAll(showNewStories)
                    }
                    if (showNoNewStories.isNotEmpty()) {
                        sortedStories.addAll(showNoNewStories)
                    }
                    return sortedStories
                }
            }
            2->{
                // Hands the work to the sleep-sound DAO. p1 must be an SQLiteConnection, and the
                // result is whatever that query returns.
                return SleepSoundDao_Impl.querySleepSoundFileWithType22(
                    sortLimit,
                    showNewFirst,
                    p1 as SQLiteConnection
                )
            }
            else ->{
                // A null input yields an empty list, because every later step is null-safe.
                var meditationList = p1 as List<NoiseMixed>?
                var sortedMeditationList = ArrayList<NoiseMixed>()
                if (showNewFirst) {
                    val showNewMeditation = meditationList?.filter { it.isShowNewAndLess48Hour() }
                    var showNoNewMeditation = meditationList?.filterNot { it.isShowNewAndLess48Hour() }
                    if (showNewMeditation?.isNotEmpty() == true) {
                        sortedMeditationList.addAll(showNewMeditation)
                    }
                    if (showNoNewMeditation?.isNotEmpty() == true) {
                        sortedMeditationList.addAll(showNoNewMeditation)
                    }
                } else {
                    val showNewMeditation = meditationList?.filter { it.isShowNewAndLess48Hour() }
                    var showNoNewMeditation = meditationList?.filterNot { it.isShowNewAndLess48Hour() }
                    if (showNewMeditation?.isNotEmpty() == true) {
                        sortedMeditationList.addAll(showNewMeditation)
                    }
                    if (showNoNewMeditation?.isNotEmpty() == true) {
                        showNoNewMeditation =
                            showNoNewMeditation.sortedWith(compareBy<NoiseMixed> { it.sortWeightCJY })
                        sortedMeditationList.addAll(
                            showNoNewMeditation.pickBalancedSample(
                                sortLimit
                            ).filterIsInstance<NoiseMixed>()
                        )
                    }
                }
                return sortedMeditationList
            }
        }


    }
}
