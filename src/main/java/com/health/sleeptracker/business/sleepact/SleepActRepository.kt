/*
 * Keeps the sleep event's state and its uploads. The current event and the last reward are cached
 * in memory and in MMKV under keys ending in the current language, and are read back once when the
 * object is first used. getCurSleepAct decides from that cache whether to call curSleepAct, which
 * replaces the cache and resets related flags. traversalReportSleep, at most once an hour, gets
 * local sleep records since the last upload from getNeedReportSleepEntities as a last-month and a
 * this-month batch, scores each with classifyReportInfo and sends each batch through reportSleep;
 * lastReportSleepTime carries the progress between runs.
 */
package com.health.sleeptracker.business.sleepact

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.SleepActRankReq
import com.health.sleeptracker.network.entity.req.SleepActReportInfo
import com.health.sleeptracker.network.entity.req.SleepActReportReq
import com.health.sleeptracker.network.entity.req.SleepDayClockReq
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardInfo
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardResp
import com.health.sleeptracker.network.entity.resp.SleepActRankResp
import com.health.sleeptracker.network.entity.resp.SleepActResp
import com.health.sleeptracker.network.entity.resp.SleepDayClockInfo
import com.health.sleeptracker.network.entity.resp.SleepDayClockResp
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import java.util.concurrent.TimeUnit

/**
 * Every field below is read from MMKV once, when the object is first touched; assigning a public
 * var changes only memory, so code that needs a value kept writes the MMKV key itself, as the
 * methods here do.
 */
object SleepActRepository {

    @JvmStatic
    val instance: SleepActRepository get() = this

    /**
     * Time the last full check in traversalReportSleep finished; checks less than an hour after it
     * are skipped. It is written at the end of each check whatever the uploads returned, and not
     * at all when the check stops early.
     */
    private var lastCheckReportSleepTime: Long =
        MMKVUtils.getLong("LAST_Check_REPORT_SLEEP_TIME", false)
    /**
     * Wall-clock time of the last successful upload (the start of this month when only last
     * month's batch went up). getNeedReportSleepEntities uses it to work out where the next upload
     * window starts.
     */
    private var lastReportSleepTime: Long = MMKVUtils.getLong("LAST_REPORT_SLEEP_TIME", false)

    var lastSleepActId: Long = MMKVUtils.getLongWithDefault(0L, "LAST_SLEEP_ACT_ID", false)
    var lastPushSleepActId: Long =
        MMKVUtils.getLongWithDefault(0L, "LAST_PUSH_SLEEP_ACT_ID", false)
    /**
     * Time of the last successful curSleepAct. While the cached event is running, getCurSleepAct
     * refetches only once this is more than a day old; the default 0 makes the first such call
     * refetch.
     */
    private var lastRequestCurActTime: Long =
        MMKVUtils.getLongWithDefault(0L, "LAST_REQUEST_CUR_ACT_TIME", false)

    /**
     * The key holds the user id seen when the object was created, so after a user switch in the
     * same process this still holds the earlier user's value.
     */
    var lastRewardCheckTime: Long =
        MMKVUtils.getLongWithDefault(0L, "KEY_LAST_REWARD_CHECK_TIME_" + UserControl.userId(), false)
    var lastRewardPushCheckTime: Long =
        MMKVUtils.getLongWithDefault(0L, "KEY_LAST_REWARD_PUSH_CHECK_TIME", false)

    var showPerTime: Long = MMKVUtils.getLong("KEY_SHOW_PER_TIME", false)

    /**
     * toSleepActAskRedDot combines these two flags; curSleepAct clears hasNewSleepActWithNewIssue
     * in memory and in MMKV.
     */
    var hasEnteredSleepAct: Boolean =
        MMKVUtils.getBooleanOrDefault("LAST_HAS_ENTER_SLEEP_ACT", 6, false, false)
    var hasNewSleepActWithNewIssue: Boolean =
        MMKVUtils.getBooleanOrDefault("KEY_HAS_NEW_SLEEP_ACT_WITH_NEW_ISSUE", 6, false, false)

    /**
     * Current event response, set only through saveSleepActResp so memory and the MMKV copy change
     * together.
     */
    private var sleepActResp: SleepActResp? = null
    var lastRewardInfo: SleepActLastRewardInfo? = null

    /**
     * A blank entry or JSON that fails to parse leaves the field null instead of failing the
     * object's creation; the keys use the language current at this moment, and the in-memory
     * values are not reloaded when the language changes.
     */
    init {
        sleepActResp = try {
            val json = MMKVUtils.getMMKV(false).decodeString(
                "Key_Cache_Sleep_Act_Info" + LanguageUtils.currentLanguage(),
                ""
            )
            if (json.isNullOrBlank()) {
                null
            } else {
                GsonUtils.getGson().fromJson(json, object : TypeToken<SleepActResp>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        lastRewardInfo = try {
            val json = MMKVUtils.getMMKV(false).decodeString(
                "Key_Cache_Sleep_Act_Last_Reward_Info" + LanguageUtils.currentLanguage(),
                ""
            )
            if (json.isNullOrBlank()) {
                null
            } else {
                GsonUtils.getGson()
                    .fromJson(json, object : TypeToken<SleepActLastRewardInfo>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Used by lastSleepActReward to cache a reward and by curSleepAct with null to drop it when a
     * new event is fetched.
     */
    private fun saveLastRewardInfo(info: SleepActLastRewardInfo?) {
        lastRewardInfo = info
        MMKVUtils.putObject(
            info,
            "Key_Cache_Sleep_Act_Last_Reward_Info" + LanguageUtils.currentLanguage(),
            false
        )
    }

    private fun saveSleepActResp(resp: SleepActResp?) {
        sleepActResp = resp
        MMKVUtils.putObject(resp, "Key_Cache_Sleep_Act_Info" + LanguageUtils.currentLanguage(), false)
    }

    /**
     * Puts the user into the one-to-one (1v1) group: a user who was ranked on the last visit and
     * is unranked now. The membership is kept per user in MMKV; the check-in notices read it.
     */
    /** Whether the event entry should show its "ask" red dot: a new issue not opened yet. */
    fun toSleepActAskRedDot(): Boolean = hasNewSleepActWithNewIssue && !hasEnteredSleepAct

    /**
     * Sets a per-user flag; the key includes the current user id, so each user has their own
     * entry.
     */
    suspend fun addGroup1v1Member() {
        MMKVUtils.putBoolean("KEY_SLEEP_ACT_GROUP_1V1_" + UserControl.getUserId(), true, false)
    }

    /**
     * Only a response with no transport error, a body and an OK code counts: then the new event is
     * cached, the new-issue flag and cached reward are cleared, the stored rank for this user is
     * set to 0 and the request time is stamped. Any other outcome returns null and leaves all that
     * state as it was.
     */
    suspend fun curSleepAct(): SleepActResp? {
        val reqResult = NetApi.instance.request { it.getCurlActivity() }
        val result = reqResult.value as BaseResponse<SleepActResp>?
        if (reqResult.error == null) {
            if (result != null) {
                if (result.isCodeOk()) {
                    saveSleepActResp(result.data)
                    hasNewSleepActWithNewIssue = false
                    MMKVUtils.putBoolean("KEY_HAS_NEW_SLEEP_ACT_WITH_NEW_ISSUE", false, false)
                    saveLastRewardInfo(null)
                    MMKVUtils.putInt(
                        0,
                        "KEY_LAST_ENTER_ACT_PAGE_RANK_" + UserControl.userId(),
                        false
                    )
                    lastRequestCurActTime = System.currentTimeMillis()
                    MMKVUtils.putLong(
                        lastRequestCurActTime,
                        "LAST_REQUEST_CUR_ACT_TIME",
                        false
                    )
                    return result.data
                }
            }
        }
        return null
    }

    /**
     * Refetches when nothing is cached, when now lies outside the cached event's start and end
     * (seconds, hence the times 1000), or when the event is running and the last fetch is over a
     * day old. Each refetch stores whatever curSleepAct returns, so a failed request leaves the
     * cache null and the next call tries again.
     */
    suspend fun getCurSleepAct(): SleepActResp? {
        val curTime = System.currentTimeMillis()
        val sleepActInfo = sleepActResp?.sleepActInfo
        if (sleepActInfo != null) {
            if (curTime >= sleepActInfo.startTime * 1000L && curTime <= sleepActInfo.endTime * 1000L
            ) {
                // Example: start 1,700,000,000 s and end 1,700,604,800 s give a seven-day window;
                // called inside it 30 hours after the last fetch this refetches, 10 hours after it
                // returns the cache.
                if (curTime - lastRequestCurActTime > TimeUnit.DAYS.toMillis(1)) {
                    saveSleepActResp(curSleepAct())
                }
            } else {
                saveSleepActResp(curSleepAct())
            }
        } else {
            saveSleepActResp(curSleepAct())
        }
        return sleepActResp
    }

    /** [lastSleepActReward] under the name the page model uses. */
    suspend fun requestLastSleepActReward(): SleepActLastRewardInfo? = lastSleepActReward()

    /**
     * Returns the reward info from any OK response, cached or not; only info whose isSettlement
     * equals 2 replaces lastRewardInfo, so other answers leave an earlier cached reward in place.
     */
    suspend fun lastSleepActReward(): SleepActLastRewardInfo? {
        val reqResult = NetApi.instance.request { it.checkLastAward() }
        val result = reqResult.value as BaseResponse<SleepActLastRewardResp>?
        if (reqResult.error == null) {
            if (result != null) {
                if (result.data != null && result.isCodeOk()) {
                    val info = result.data!!.lastRewardInfo
                    if (info != null && info.isSettlement == 2) {
                        saveLastRewardInfo(info)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * True only for no transport error, a body and an OK code. Both callers in this object pass 0
     * as lastReportTime.
     */
    suspend fun reportSleep(list: ArrayList<SleepActReportInfo>, lastReportTime: Long): Boolean {
        val reqResult = NetApi.instance.request {
            it.reportSleepActivity(
                SleepActReportReq(
                   lastReportTime,
                    list
                )
            )
        }
        val result = reqResult.value as BaseResponse<Any>?
        if (reqResult.error == null) {
            if (result != null) {
                if (result.isCodeOk()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns null both for a failed request and for an OK response without a list, so callers
     * cannot tell the two apart.
     */
    suspend fun requestDaySleepClock(date: String): List<SleepDayClockInfo>? {
        val reqResult = NetApi.instance.request { it.querySleepItemList(SleepDayClockReq(date)) }
        val result = reqResult.value as BaseResponse<SleepDayClockResp>?
        if (reqResult.error == null) {
            if (result != null) {
                if (result.isCodeOk()) {
                    return result.data?.sleepDayClockList
                }
            }
        }
        return null
    }

    /**
     * Same result rule as requestDaySleepClock: null on any failure, else the response data, which
     * may itself be null.
     */
    suspend fun requestRankList(sleepActId: Long): SleepActRankResp? {
        val reqResult = NetApi.instance.request { it.queryRankList(SleepActRankReq(sleepActId)) }
        val result = reqResult.value as BaseResponse<SleepActRankResp>?
        if (reqResult.error == null) {
            if (result != null) {
                if (result.isCodeOk()) {
                    return result.data
                }
            }
        }
        return null
    }

    // Keeps, per start-time group, the longest sleep lasting at least minDuration
    private fun filterLongestSleepEntities(
        entityList: List<SleepEntity>?,
        minDuration: Long,
    ): List<SleepEntity>? {
        if (entityList == null) return null
        // Start times are cut to the minute, so records starting within the same minute compete.
        // Example with a 4-hour minimum: records starting at 23:10:05, 23:10:40 and 23:10:55
        // lasting 3, 5 and 6 hours form one group; the 3-hour one is dropped and only the 6-hour
        // one is kept. A null list gives null and an empty one an empty list.
        val grouped = entityList.groupBy { DateUtils.truncateToMinute(it.startTime) }
        val result = mutableListOf<SleepEntity>()
        grouped.forEach { (_, entities) ->
            val validEntities = entities.filter { it.endTime - it.startTime >= minDuration }
            val maxEntity = validEntities.maxByOrNull { it.endTime - it.startTime }
            maxEntity?.let {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Returns (last-month records, this-month records), either of which may be null. The window
     * starts at lastReportSleepTime, or at the start of this month when there was no upload, the
     * time is before the start of last month, or it is later than now. Example: on day 15 with the
     * last upload on day 20 of last month, the first list covers day 20 of last month to its end
     * and the second day 1 to the end of day 14; on day 1 only the first list is built.
     */
    suspend fun getNeedReportSleepEntities(): Pair<List<SleepEntity>?, List<SleepEntity>?> {
        val curTime = System.currentTimeMillis()
        val monthStartTime = DateUtils.getMonthRangeOf(curTime).first
        //上个月的起始和结束时间
        val lastMonthStartTime = DateUtils.getLastMonthRange().first
        val lastMonthEndTime = DateUtils.getLastMonthRange().second
        //昨天结束时间 - 时分秒调整为 23:59:59
        val yesEndTime = DateUtils.getEndOfDay(curTime - TimeUnit.DAYS.toMillis(1))
        // Records shorter than 4 hours are never returned for upload.
        val minDuration = TimeUnit.HOURS.toMillis(4)
        var ltime = if (lastReportSleepTime == 0L) {
            monthStartTime
        } else {
            if (lastReportSleepTime < lastMonthStartTime || lastReportSleepTime > curTime) {
                monthStartTime
            } else {
                lastReportSleepTime
            }
        }
        val lastTime = DateUtils.truncateToMinute(ltime)
        val sleepDao = SQLDatabase.getInstance().sleepDao()
        // ltime is below the month start only when the last upload fell inside last month, since
        // older, future or missing times were replaced by the month start above.
        if (ltime < monthStartTime) {
            //新的一个月了
            if (DateUtils.isSameDate(curTime, monthStartTime)) {
                //当前时间属于新的一个月的一号
                val oldList = sleepDao.querySleepActData(lastTime, lastMonthEndTime)
                return Pair(filterLongestSleepEntities(oldList, minDuration), null)
            } else {
                val oldList = sleepDao.querySleepActData(lastTime, lastMonthEndTime)
                val curList = sleepDao.querySleepActData(monthStartTime, yesEndTime)
                return Pair(
                    filterLongestSleepEntities(oldList, minDuration),
                    filterLongestSleepEntities(curList, minDuration)
                )
            }
        } else {
            //本月继续上报
            if (DateUtils.isSameDate(curTime, ltime)) {
                return Pair(null, null)
            } else {
                //把上报以后的 时间段全部上报
                val curList = sleepDao.querySleepActData(lastTime, yesEndTime)
                return Pair(null, filterLongestSleepEntities(curList, minDuration))
            }
        }
    }

    /**
     * Scores one record from its classified events and builds its upload entry with two times in
     * seconds: the end cut to the minute and the value getDayEndFromMinute gives for the end. The
     * score is also returned for the log line.
     */
    private suspend fun classifyReportInfo(entity: SleepEntity): Pair<SleepActReportInfo, Int> {
        val events = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(entity.id)
        val score = events.toScore()
        val sleepEndTime = DateUtils.truncateToMinute(entity.endTime) / 1000
        val sleepScoreTime = DateUtils.getDayEndFromMinute(entity.endTime) / 1000
        return Pair(SleepActReportInfo(sleepEndTime, sleepScoreTime, score), score)
    }

    /**
     * Order matters: last month's batch goes first, and a failure there stops this month's success
     * from moving lastReportSleepTime to now. Example: last month fails, this month succeeds;
     * lastReportSleepTime keeps its last-month value and the next run rebuilds both batches. A
     * this-month failure leaves the time as it was, so that batch is rebuilt too.
     */
    suspend fun traversalReportSleep() {
        logDebug("traversalReportSleep====================开始检测睡眠活动上报,上次上报的时间为${DateUtils.formatWithPattern(lastReportSleepTime,"yyyy-MM-dd HH:mm:ss")}")
        val curTime = System.currentTimeMillis()
        // A run within an hour of the last finished check does nothing.
        if (curTime - lastCheckReportSleepTime < TimeUnit.HOURS.toMillis(1)) {
            logDebug("traversalReportSleep====================距离上次检测时间小于一小时，停止检测")
            return
        }
        logDebug("traversalReportSleep====================去获取需要上报的数据")
        val pair = getNeedReportSleepEntities()
        // Stays false when there was no last-month batch, so this month's success can still
        // advance the time.
        var lastMonthFailed = false
        logDebug("traversalReportSleep====================上个月需要上报的数据${pair.first?.size ?: 0}条")
        pair.first?.let { list ->
            if (list.isNotEmpty()) {
                val reportList = arrayListOf<SleepActReportInfo>()
                list.forEachIndexed { index, sleepEntity ->
                    val sleepReportInfo = classifyReportInfo(sleepEntity)
                    reportList.add(sleepReportInfo.first)
                    logDebug("traversalReportSleep====================上报上个月的第${index}条数据，日期为 ${
                        DateUtils.formatDateTime(sleepEntity.endTime)
                    }，分数为 ${sleepReportInfo.second}")
                }
                if (reportSleep(reportList, 0L)) {
                    logDebug("traversalReportSleep====================上个月数据上报成功")
                    // The next window starts at the start of this month, not at the last
                    // uploaded entry.
                    lastReportSleepTime = DateUtils.getMonthRangeOf(curTime).first
                    // Persisted at once, so even if this month's upload then fails the next window
                    // starts at this month.
                    MMKVUtils.putLong(lastReportSleepTime, "LAST_REPORT_SLEEP_TIME", false)
                } else {
                    lastMonthFailed = true
                    logDebug("traversalReportSleep====================上个月数据上报失败")
                }
            }
        }
        logDebug("traversalReportSleep====================本月需要上报的数据${pair.second?.size ?: 0}条")
        pair.second?.let { list ->
            if (list.isNotEmpty()) {
                val reportList = arrayListOf<SleepActReportInfo>()
                list.forEachIndexed { index, sleepEntity ->
                    val sleepReportInfo = classifyReportInfo(sleepEntity)
                    reportList.add(sleepReportInfo.first)
                    logDebug("traversalReportSleep====================上报本月的第${index+1}条数据，日期为 ${
                        DateUtils.formatDateTime(
                            sleepEntity.endTime
                        )
                    }，睡觉开始时间为:${DateUtils.formatDateTime(sleepEntity.startTime)}，睡觉结束时间为:${DateUtils.formatDateTime(sleepEntity.endTime)},分数为 ${sleepReportInfo.second}")
                }
                if (reportSleep(reportList, 0L)) {
                    logDebug("traversalReportSleep====================本月数据上报成功")
                    // Moving to now only when last month did not fail keeps a failed last-month
                    // batch inside the next window.
                    if (!lastMonthFailed) {
                        // The next window starts at this moment, so getNeedReportSleepEntities
                        // returns nothing until the next day.
                        lastReportSleepTime = System.currentTimeMillis()
                        MMKVUtils.putLong(lastReportSleepTime, "LAST_REPORT_SLEEP_TIME", false)
                    }
                } else {
                    logDebug("traversalReportSleep====================本月数据上报失败")
                }
            }
        }

        // Stamped after every check that got this far, whatever the uploads returned, so failed
        // uploads are retried after an hour at the earliest.
        lastCheckReportSleepTime = System.currentTimeMillis()
        MMKVUtils.putLong(lastCheckReportSleepTime, "LAST_Check_REPORT_SLEEP_TIME", false)
    }
}
