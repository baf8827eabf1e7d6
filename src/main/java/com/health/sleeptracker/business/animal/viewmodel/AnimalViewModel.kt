/*
 * Loads the animal page's data on an IO coroutine and publishes it as a single PageData through
 * pageLiveData. requestAnimalActivity reads the stored history and splits it into current-month
 * and last-month lists. It then looks up today's record and fetches activity info, shaping its
 * rank lists into CurRankData and LastRankData. When the activity fetch returns null, both rank
 * fields are null but the local lists are still posted. postValue is used because the work runs
 * off the main thread.
 */
package com.health.sleeptracker.business.animal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.network.entity.resp.AnimalRankInfo
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimalViewModel : BaseViewModel() {

    val pageLiveData = MutableLiveData<PageData>()

    /**
     * Each call launches its own coroutine and posts its own result, and nothing here cancels an
     * earlier call.
     */
    fun requestAnimalActivity() {
        viewModelScope.launch(Dispatchers.IO) {
            val animalList = SleepAnimalRepository.loadHistoryData()
            val startEndTime = DateUtils.getMonthRangeOf(System.currentTimeMillis())
            logDebug(
                "requestAnimalActivity==================${
                    DateUtils.formatDateTime(
                        startEndTime.first
                    )
                }===${DateUtils.formatDateTime(startEndTime.second)}"
            )
            // Keeps records whose entry picked as the last one ends inside the current month. A
            // missing entry or endTime counts as 0L, so it matches only a range that includes 0.
            // The list is null when the history is null.
            val curMonthAnimalList = animalList?.filter {
                (it.sleepEntities.lastOrNull()?.endTime ?: 0L) >= startEndTime.first &&
                        (it.sleepEntities.lastOrNull()?.endTime ?: 0L) <= startEndTime.second
            }
            logDebug("requestAnimalActivity==================curMonthAnimalList：===${curMonthAnimalList?.size}")
            val lastMonthRange = DateUtils.getLastMonthRange()
            logDebug(
                "requestAnimalActivity==================${DateUtils.formatDateTime(lastMonthRange.first)}===${
                    DateUtils.formatDateTime(
                        lastMonthRange.second
                    )
                }"
            )
            // This uses the same last-entry endTime rule as the current-month filter, applied to
            // the range that DateUtils.getLastMonthRange returns.
            val lastMonthAnimalList = animalList?.filter {
                (it.sleepEntities.lastOrNull()?.endTime ?: 0L) >= lastMonthRange.first &&
                        (it.sleepEntities.lastOrNull()?.endTime ?: 0L) <= lastMonthRange.second
            }
            logDebug("requestAnimalActivity==================lastMonthAnimalList：===${lastMonthAnimalList?.size}")
            // 动物详情
            val curAnimalEntity: SleepAnimalEntity? = SleepAnimalRepository.findDataByTargetDay(
                System.currentTimeMillis(),
                filterMakeUp = true,
                filterVirtual = true
            )
            logDebug("requestAnimalActivity==================curAnimalEntity：===${curAnimalEntity?.dataType}")
            val animalActivityInfo = SleepAnimalRepository.fetchAnimalActivity()
            if (animalActivityInfo == null) {
                pageLiveData.postValue(
                    PageData(
                        null, null, curMonthAnimalList,
                        lastMonthAnimalList, curAnimalEntity
                    )
                )
            } else {
                val curRank = animalActivityInfo.curActivity?.let {
                    // endTime is multiplied by 1000 before the current milliseconds are
                    // subtracted. For example, endTime 1000100 with now 1000000000 ms gives
                    // (1000100000 - 1000000000) / 1000 = 100 seconds. The value goes negative once
                    // the end has passed, and nothing clamps it.
                    val countdownSeconds: Long = (it.endTime * 1000 - System.currentTimeMillis()) / 1000
                    val rankList = it.rankList
                    // A null rankList makes curRank null even when curActivity exists.
                    rankList?.let { ranks ->
                        val first = ranks.getOrNull(0)
                        val second = ranks.getOrNull(1)
                        val third = ranks.getOrNull(2)
                        // getOrNull leaves missing podium slots null, so a two-entry list gives
                        // third = null. Entries from index 3 on are wrapped in RankMulti, and a
                        // list of three or fewer gives others = null rather than an empty list.
                        CurRankData(
                            countdownSeconds,
                            first,
                            second,
                            third,
                            if (ranks.size > 3) ArrayList(ranks.subList(3, ranks.size).map { animalRankInfo -> RankMulti(animalRankInfo) }) else null
                        )
                    }
                }
                // Unlike curRank, this tail keeps plain AnimalRankInfo items without RankMulti
                // wrapping, and it carries no countdown.
                val lastRank = animalActivityInfo.lastActivity?.rankList?.let {
                    val first = it.getOrNull(0)
                    val second = it.getOrNull(1)
                    val third = it.getOrNull(2)
                    LastRankData(
                        first,
                        second,
                        third,
                        if (it.size > 3) it.subList(3, it.size) else null
                    )
                }
                pageLiveData.postValue(
                    PageData(
                        curRank, lastRank, curMonthAnimalList,
                        lastMonthAnimalList, curAnimalEntity
                    )
                )
            }
        }
    }

    /**
     * Every field may be null, so a consumer must handle missing ranks, lists or today's record
     * independently.
     */
    class PageData(
        val curRank: CurRankData?,
        val lastRank: LastRankData?,
        val curMonthList: List<SleepAnimalEntity>?,
        val lastMonthList: List<SleepAnimalEntity>?,
        val curAnimal: SleepAnimalEntity?
    )

    class CurRankData(
        // 剩余时间
        val remainingSeconds: Long,

        val first: AnimalRankInfo?,
        val second: AnimalRankInfo?,
        val third: AnimalRankInfo?,
        val others: ArrayList<RankMulti>?
    )

    class LastRankData(
        val first: AnimalRankInfo?,
        val second: AnimalRankInfo?,
        val third: AnimalRankInfo?,
        val others: List<AnimalRankInfo>?
    )

    /**
     * Every instance reports the same itemType and a spanSize of 1, so all tail entries share one
     * item layout.
     */
    class RankMulti(val info: AnimalRankInfo) : MultiItemEntity {
        override val itemType: Int = 500
        val spanSize = 1
    }
}
