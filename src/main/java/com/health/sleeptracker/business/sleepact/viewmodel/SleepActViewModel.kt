/*
 * Loads one sleep-activity rank page off the main thread and publishes the outcome as a single
 * PageData through pageLiveData. requestSleepRank resolves which activity to show, gathers the
 * title, month, issue and remaining time from either the current activity or the last reward, then
 * fetches the rank list. The first three entries are kept as separate fields, and the rest become
 * RankMulti rows along with the user's gaps to the ranks below the podium. Each path that runs to
 * the end posts exactly one PageData; a missing target or a failed rank request posts one with
 * null rank data.
 */
package com.health.sleeptracker.business.sleepact.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.network.entity.resp.SleepActRankInfo
import com.health.sleeptracker.network.entity.resp.UserActInfo
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SleepActViewModel : BaseViewModel() {


    /**
     * Set with postValue because the request runs on the IO dispatcher.
     */
    val pageLiveData = MutableLiveData<PageData>()

    fun requestSleepRank(targetActId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val act = SleepActRepository.getCurSleepAct()
            val sleepActInfo = act?.sleepActInfo
            // A null or zero argument means the current activity; when there is none either,
            // targetId becomes 0.
            val targetId: Long = if (targetActId == null || targetActId == 0L) {
                sleepActInfo?.activityId ?: 0L
            } else {
                targetActId
            }
            // With no usable id, an empty page with every flag false is posted and nothing is
            // requested.
            if (targetId <= 0L) {
                pageLiveData.postValue(
                    PageData(
                        rankData = null,
                        userActData = null,
                        isCurAct = false,
                        issue = null,
                        actName = null,
                        actMonth = null,
                        leftTime = 0L,
                        lastActRank = 0,
                        lastActId = null,
                        isSettlement = false,
                        lastActName = null
                    )
                )
                return@launch
            }
            // The page counts as current only when the target id matches the running activity's
            // id.
            val isCurAct = sleepActInfo != null && targetId == sleepActInfo.activityId
            // The cached reward is used when present, and requestLastSleepActReward is called only
            // when it is null.
            val lastReward =
                SleepActRepository.lastRewardInfo ?: SleepActRepository.requestLastSleepActReward()

            val actName: String?
            val actMonth: Long
            val issue: String?
            val leftTime: Long
            val lastActRank: Int
            val lastActId: Long?
            val lastActName: String?
            if (isCurAct) {
                actName = sleepActInfo?.name
                actMonth =
                    DateUtils.convertUtcToLocal((sleepActInfo?.startTime ?: 0L) * 1000L)
                issue = sleepActInfo?.issue
                // Remaining time in whole seconds, for example an end 90,000 ms after now gives
                // 90, and it turns negative once the end has passed.
                leftTime = ((sleepActInfo?.endTime ?: 0L) * 1000L - System.currentTimeMillis()) / 1000
                lastActRank = lastReward?.rank ?: 0
                lastActId = lastReward?.activityId
                lastActName = lastReward?.name
            } else {
                actName = lastReward?.name
                // For a past activity the month is rebuilt from the current activity's start: a
                // start on 15 March becomes 1 February at 00:00:00.000.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = (sleepActInfo?.startTime ?: 0L) * 1000L
                }
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                actMonth = DateUtils.convertUtcToLocal(calendar.timeInMillis)
                issue = lastReward?.issue
                leftTime = 0
                lastActRank = 0
                lastActId = null
                lastActName = null
            }

            val req = SleepActRepository.requestRankList(targetId)
            // A failed rank request still posts the page metadata, so the header can render
            // without a list.
            if (req == null) {
                pageLiveData.postValue(
                    PageData(
                        rankData = null,
                        userActData = null,
                        isCurAct = isCurAct,
                        issue = issue,
                        actName = actName,
                        actMonth = actMonth,
                        leftTime = leftTime,
                        lastActRank = lastActRank,
                        lastActId = lastActId,
                        isSettlement = lastReward?.isSettlement == 1,
                        lastActName = lastActName
                    )
                )
                return@launch
            }
            val userInfo = req.userActInfo

            // These stay 0 when there are three or fewer entries, so each gap below then equals
            // minus the user's own value.
            var vipClockDays = 0
            var vipSleepScore = 0
            var clockDays = 0
            var sleepScore = 0
            val rankInfo = req.rankList
            val item0 = rankInfo?.getOrNull(0)
            val item1 = rankInfo?.getOrNull(1)
            val item2 = rankInfo?.getOrNull(2)
            // The top three are shown separately; everything after them goes into the list
            val rankList: ArrayList<RankMulti>? =
                if ((rankInfo?.size ?: 0) > 3) ArrayList<RankMulti>().apply {
                    // The size check above ensures rankInfo is non-null here; the entries from
                    // index 3 on form the list.
                    val restInfo = rankInfo!!.subList(3, rankInfo.size)
                    restInfo.forEachIndexed { index: Int, it: SleepActRankInfo ->
                        add(RankMulti(it, actMonth))
                        // Only the last row supplies clockDays and sleepScore, the values of the
                        // lowest listed rank.
                        if (index == restInfo.size - 1) {
                            clockDays = it.clockDays
                            sleepScore = it.sleepScore
                        }

                        // Each VIP row overwrites the previous one, so the values kept come from
                        // the last VIP row in list order.
                        if (it.vipTime > 0L) {
                            vipClockDays = it.clockDays
                            vipSleepScore = it.sleepScore
                        }
                    }
                } else null

            // The gap is the other rank minus the user, for example 20 clock days against the
            // user's 15 gives 5.
            val clockDaysRate = clockDays - (userInfo?.clockDays ?: 0)
            val sleepScoreRate = sleepScore - (userInfo?.sleepScore ?: 0)
            val vipClockDaysRate = vipClockDays - (userInfo?.clockDays ?: 0)
            val vipSleepScoreRate = vipSleepScore - (userInfo?.sleepScore ?: 0)

            val rankData = RankData(item0, item1, item2, rankList)
            val userActData =
                UserActData(userInfo, clockDaysRate, sleepScoreRate, vipClockDaysRate, vipSleepScoreRate)

            pageLiveData.postValue(
                PageData(
                    rankData = rankData,
                    userActData = userActData,
                    isCurAct = isCurAct,
                    issue = issue,
                    actName = actName,
                    actMonth = actMonth,
                    leftTime = leftTime,
                    lastActRank = lastActRank,
                    lastActId = lastActId,
                    isSettlement = lastReward?.isSettlement == 1,
                    lastActName = lastActName
                )
            )
        }
    }

    class RankMulti(
        val rankInfo: SleepActRankInfo, val monthStartMillis: Long
    ) : MultiItemEntity {

        /**
         * Every RankMulti reports the same fixed item type and a span of 1.
         */
        override val itemType: Int = 500
        val spanSize: Int = 1
    }

    /**
     * Built by one of the three postValue paths; isSettlement is true only when the last reward's
     * isSettlement is 1.
     */
    data class PageData(
        val rankData: RankData?,
        val userActData: UserActData?,
        val isCurAct: Boolean,
        val issue: String?,
        val actName: String?,
        val actMonth: Long?,
        val leftTime: Long,
        val lastActRank: Int,
        val lastActId: Long?,
        val isSettlement: Boolean,
        val lastActName: String?
    )

    /**
     * Carries the user's own ranking info along with the four gaps computed in requestSleepRank.
     */
    class UserActData(
        val userActInfo: UserActInfo?,
        val clockDaysRate: Int,
        val sleepScoreRate: Int,
        val vipClockDaysRate: Int,
        val vipSleepScoreRate: Int
    ) {
        /** Clock-in days the user is behind the last ranked user (and the same for score / VIP). */
        val clockDaysGap: Int get() = clockDaysRate
        val sleepScoreGap: Int get() = sleepScoreRate
        val vipClockDaysGap: Int get() = vipClockDaysRate
        val vipSleepScoreGap: Int get() = vipSleepScoreRate
    }

    /**
     * Podium positions are null when the list has fewer entries, and restRanks is null unless more
     * than three entries came back.
     */
    class RankData(
        val firstRank: SleepActRankInfo?,
        val secondRank: SleepActRankInfo?,
        val thirdRank: SleepActRankInfo?,
        val restRanks: ArrayList<RankMulti>?
    )
}
