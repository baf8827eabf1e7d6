/*
 * Keeps a per-user cache of the server's achievement summary, publishes fresh summaries on a
 * shared flow, and builds a year-then-month list of earned achievements for display. A finished
 * sleep session becomes pending rows in the local report table (checkSleepTimeForUpload2Server
 * then queryDataAndSave). uploadAchieveAction then works through those rows one at a time under a
 * mutex: it refreshes the summary, derives the next streak count, marks a matching milestone,
 * uploads the row and flags it as uploaded. The cache keyed by user id and the uploadJob and
 * loadJob handles are shared by these paths. Callers that need an in-progress upload to finish can
 * await waitSleepEndUploadWorkAndDoAction first.
 */
package com.health.sleeptracker.business.achieve

import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.event.AchieveHasReportEvent
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.network.entity.resp.AchieveListEntity
import com.health.sleeptracker.network.entity.resp.AchieveListResp
import com.health.sleeptracker.network.entity.resp.AchieveResp
import com.health.sleeptracker.utils.DateUtils
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import com.ui.basers.ioScope
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object AchieveRepository {
    /**
     * Keyed by user id; a null value is stored when the server answered successfully but sent no
     * achievement, so a null lookup does not by itself mean nothing was fetched.
     */
    private val achieveCache: MutableMap<Long, AchieveEntity?> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Created with no replay or buffer, so a summary emitted while nobody collects is dropped, and
     * emit suspends until every current collector has received it. The Boolean is whether the
     * summary was written to the cache.
     */
    private val mutableAchieveFlow = MutableSharedFlow<Pair<Boolean, AchieveEntity?>>()
    val achieveFlow: SharedFlow<Pair<Boolean, AchieveEntity?>> = mutableAchieveFlow.asSharedFlow()
    /**
     * Serialises uploadAchieveAction so that two drains never pick up the same pending row at the
     * same time.
     */
    private val uploadMutex = Mutex()
    /**
     * Set by checkSleepTimeForUpload2Server and cleared when its coroutine ends; polled by
     * waitSleepEndUploadWorkAndDoAction.
     */
    private var uploadJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Years and months in the list are taken in GMT+8 whatever the device time zone is, so an item
     * created at 23:30 UTC on the last day of a month falls in the next month.
     */
    private val gmt8TimeZone: TimeZone = TimeZone.getTimeZone("GMT+8")

    /**
     * Returns false and leaves the cache untouched when no user is logged in (id -1).
     */
    private fun cacheAchieve(achieveEntity: AchieveEntity?): Boolean {
        if (UserControl.getUserId() == -1L)
            return false
        achieveCache[UserControl.getUserId()] = achieveEntity
        return true
    }

    fun getCachedAchieve(): AchieveEntity? {
        if (UserControl.getUserId() == -1L)
            return null
        return achieveCache[UserControl.getUserId()]
    }


    // 返回数据别在主线程处理
    private suspend fun getAchieveData(
        post: Boolean = true
    ): Pair<Boolean, AchieveEntity?> {
        // No request is made while logged out.
        if (UserControl.getUserId() == -1L)
            return Pair(false, null)
        val result =
            NetApi.instance.request { achieveInfo() }
        val achieveInfo = result.response
        // Success needs no transport error, a body and an ok code; a missing achieve is still
        // cached (as null) and reported with first = true.
        return if (result.error == null && achieveInfo != null && achieveInfo.isCodeOk) {
            val achieve = achieveInfo.data?.achieve
            val cached = cacheAchieve(achieve)
            Pair(cached, achieve).apply {
                // uploadAchieveAction passes false so its internal refreshes update the cache
                // without notifying collectors.
                if (post)
                    mutableAchieveFlow.emit(this)
            }
        } else Pair(false, null)
    }

    suspend fun loadAchieveData(): Pair<Boolean, AchieveEntity?> {
        return withContext(Dispatchers.IO) {
            getAchieveData()
        }
    }

    /**
     * Polls every 100 ms while an upload job is active, at most 21 checks (times 0 through 20), so
     * it returns after roughly 2.1 s even if the upload is still running.
     */
    suspend fun waitSleepEndUploadWorkAndDoAction() {
        var times = 0
        while (uploadJob?.isActive == true && times <= 20) {
            delay(100)
            times++
        }
    }

    /**
     * Returns AchieveAllData(false) on any request failure. On success the items form one flat
     * list: a year header row followed by that year's month rows, newest year and newest month
     * first. An empty server list gives requestSuccess true with no items.
     */
    suspend fun getSleepAchieveList() = withContext(Dispatchers.IO) {
        val result =
            NetApi.instance.request { sleepAchieveList() }
        val achieveList = result.response
        return@withContext if (result.error == null && achieveList != null && achieveList.isCodeOk) {
            withContext(Dispatchers.Default) {
                val allData = AchieveAllData(true)
                val items = achieveList.data?.achieveList
                if (items?.isNotEmpty() == true) {
                    items.groupBy {
                        // createTime is in seconds, hence the multiplication by 1000.
                        val calendar = Calendar.getInstance(gmt8TimeZone).apply { timeInMillis = it.createTime * 1000 }
                        calendar.get(Calendar.YEAR)
                    }.toSortedMap(reverseOrder()).forEach { (year, yearGroup) ->
                        val yearAchieveData = RvAchieveData(
                            RvAchieveData.ITEM_YEAR,
                            year
                        )
                        allData.items.add(yearAchieveData)
                        yearGroup.groupBy {
                            val calendar = Calendar.getInstance(gmt8TimeZone).apply {
                                timeInMillis = it.createTime * 1000
                            }
                            // Calendar months are zero-based, so adding 1 gives 1 to 12.
                            calendar.get(Calendar.MONTH) + 1
                        }.toSortedMap(reverseOrder()).forEach { (month, monthGroup) ->

                            val monthAchieveList = monthGroup.groupBy { it.type }.toSortedMap().mapValues {
                                it.value.sortedByDescending { achieve -> achieve.createTime }
                            }.values.flatten()

                            RvAchieveData(
                                RvAchieveData.ITEM_MONTH,
                                year,
                                month,
                                monthCount = monthAchieveList.size,
                                list = ArrayList(monthAchieveList)
                            ).also {
                                allData.items.add(it)
                            }
                            // The year header was added to items before its months, but it is the
                            // same object, so the count it shows grows as each month is added.
                            yearAchieveData.yearCount += monthAchieveList.size
                        }
                        allData.totalCount += yearAchieveData.yearCount
                    }
                }
                allData
            }
        } else AchieveAllData(false)
    }

    // 上传成就
    private suspend fun uploadAchieveData(reportAchieveEntity: ReportAchieveEntity): Boolean {
        val result =
            NetApi.instance.request { reportAchieveSleep(reportAchieveEntity) }
        val achieveInfo = result.response
        return if (result.error == null && achieveInfo != null) {
            if (!achieveInfo.isCodeOk) {
                if (achieveInfo.data?.achieve != null) {
                    false
                } else {
                    cacheAchieve(achieveInfo.data?.achieve)
                }
            } else cacheAchieve(achieveInfo.data?.achieve)
        } else false
    }

    /**
     * Each pass takes one pending row; the loop stops when the user is logged out, no row is left,
     * a refresh fails or an upload fails. Returns true when at least one row was uploaded.
     */
    private suspend fun uploadAchieveAction(): Boolean {
        uploadMutex.withLock {
            var uploadSuccess = false
            val dao = SQLDatabase.getInstance().reportAchieveDao()
            var achieveResp: AchieveEntity? = null
            do {
                val reportAchieveEntity = dao.queryUnUpload()
                if (UserControl.getUserId() == -1L)
                    break
                // 等待一次成就接口返回
                if (reportAchieveEntity != null && achieveResp == null) {
                    // 是否成功 接口返回的数据
                    val result = withContext(Dispatchers.IO) { getAchieveData(false) }
                    // A failed refresh stops the drain and leaves every remaining row pending.
                    if (result.first)
                        achieveResp = getCachedAchieve()
                    else break
                }
                if (reportAchieveEntity != null) {
                    var queryTime: Long
                    var achieveCount: Int
                    // 1、判断时间是否是当前的 判断是否是最后一次睡眠 如果是最后的后就但会成就数量，如果不是最后的那么也就返回上次睡眠
                    val sleepTime: Long
                    when {
                        reportAchieveEntity.type == ReportAchieveEntity.Companion.AchieveType.Level.type -> {
                            // Server times are in seconds and converted to milliseconds here.
                            sleepTime = (achieveResp?.curSleepTime ?: 0L) * 1000L
                            val lastSleepTime: Long = (achieveResp?.lastSleepTime ?: 0L) * 1000L
                            // queryTime decides which month's target days convTargetDay uses; it
                            // stays at now unless a later branch moves it into the row's month.
                            queryTime = System.currentTimeMillis()
                            // The latest sleep lies in the row's month. If it ends after the row's
                            // day, the row is treated as already counted and is marked uploaded,
                            // with both flags set, without sending anything.
                            if (sleepTime != 0L && DateUtils.isSameMonth(
                                    reportAchieveEntity.beginTime * 1000,
                                    sleepTime
                                )
                            ) {
                                // 最后一次睡眠
                                if (sleepTime > reportAchieveEntity.endTime * 1000) {
                                    // 超出本条记录的时间范围 标记为已处理后跳过
                                    reportAchieveEntity.upload = true
                                    reportAchieveEntity.showPush = true
                                    reportAchieveEntity.showDialog = true
                                    dao.insertOrUpdate(reportAchieveEntity)
                                    continue
                                }
                                // Otherwise this row extends the current month's count by one.
                                achieveCount = (achieveResp?.getCurrentMonthCount() ?: 0) + 1
                            } else if (sleepTime != 0L && sleepTime < reportAchieveEntity.beginTime * 1000) {
                                achieveCount = 1
                            } else {
                                // Falls back to the previous sleep when it lies in the row's
                                // month, using its count and time, with the same already-counted
                                // skip as above.
                                if (lastSleepTime != 0L && DateUtils.isSameMonth(
                                        reportAchieveEntity.beginTime * 1000,
                                        lastSleepTime
                                    )
                                ) {
                                    if (lastSleepTime > reportAchieveEntity.endTime * 1000) {
                                        // 超出本条记录的时间范围 标记为已处理后跳过
                                        reportAchieveEntity.upload = true
                                        reportAchieveEntity.showPush = true
                                        reportAchieveEntity.showDialog = true
                                        dao.insertOrUpdate(reportAchieveEntity)
                                        continue
                                    }
                                    queryTime = lastSleepTime
                                    achieveCount = (achieveResp?.lastSleepCount ?: 0) + 1
                                } else if (sleepTime != 0L && DateUtils.isSameMonth(
                                        reportAchieveEntity.beginTime * 1000,
                                        DateUtils.getPreviousMonthDay(sleepTime)
                                    )
                                ) {
                                    queryTime = DateUtils.getPreviousMonthDay(sleepTime)
                                    achieveCount = (achieveResp?.lastSleepCount ?: 0) + 1
                                } else {
                                    // Neither sleep time places the row, so the current month
                                    // count plus one is used.
                                    achieveCount = (achieveResp?.getCurrentMonthCount() ?: 0) + 1
                                }
                            }
                            // A milestone is earned only when the count exactly equals a level's
                            // target for queryTime's month; for example a count of 7 matching a
                            // level whose convTargetDay is 7 sets achieveFlag 1 and achieveValue
                            // 7. No match leaves both fields unchanged.
                            val achieveEntity = ReportAchieveEntity.achieveLevel.find { entity ->
                                achieveCount == entity.convTargetDay(queryTime)
                            }
                            if (achieveEntity != null) {
                                reportAchieveEntity.achieveFlag = 1
                                reportAchieveEntity.achieveValue = achieveEntity.convTargetDay(queryTime)
                            }
                        }
                        reportAchieveEntity.type == ReportAchieveEntity.Companion.AchieveType.SleepEarly.type -> {
                            // Early-sleep milestones compare against a fixed targetDay with no
                            // month adjustment.
                            achieveCount = ((achieveResp?.notStayUpLateCount ?: 0) + 1)
                            val achieveEntity = ReportAchieveEntity.achieveSleepEarly.find { entity ->
                                achieveCount == entity.targetDay
                            }
                            if (achieveEntity != null) {
                                reportAchieveEntity.achieveFlag = 1
                                reportAchieveEntity.achieveValue = achieveEntity.targetDay
                            }
                        }
                        else -> {
                            // Any type that is neither Level nor SleepEarly is counted as getting
                            // up early.
                            achieveCount = ((achieveResp?.getUpEarlyCount ?: 0) + 1)
                            val achieveEntity = ReportAchieveEntity.achieveGetupEarly.find { entity ->
                                achieveCount == entity.targetDay
                            }
                            if (achieveEntity != null) {
                                reportAchieveEntity.achieveFlag = 1
                                reportAchieveEntity.achieveValue = achieveEntity.targetDay
                            }
                        }
                    }
                    // A failed upload stops the drain; the row keeps upload false and is retried
                    // on the next drain.
                    if (!withContext(Dispatchers.IO) { uploadAchieveData(reportAchieveEntity) }) {
                        break
                    }
                    uploadSuccess = true
                    reportAchieveEntity.upload = true
                    dao.insertOrUpdate(reportAchieveEntity)
                    // Forces a fresh summary before the next row so its count includes the row
                    // just uploaded.
                    achieveResp = null
                } else {
                    break
                }
            } while (true)
            return uploadSuccess
        }
    }

    /**
     * endTime is in milliseconds and rows store seconds. A new row spanning the start to the end
     * of that day is inserted only when the query for this type and end second returns null.
     */
    suspend fun queryDataAndSave(type: Int, endTime: Long) {
        SQLDatabase.getInstance().reportAchieveDao().query(type, endTime / 1000) ?: run {
            val beginTime = DateUtils.getStartOfDay(endTime) / 1000
            val endTimes = DateUtils.getEndOfDay(endTime) / 1000
            SQLDatabase.getInstance().reportAchieveDao().insertOrUpdate(
                ReportAchieveEntity(
                    type = type,
                    endTime = endTimes,
                    beginTime = beginTime
                )
            )
        }
    }

    /**
     * 睡眠时间存储入库
     */
    fun checkSleepTimeForUpload2Server(sleepStartTime: Long, sleepEntTime: Long) {
        // Records a Level row for sessions of at least 4 hours, and early-sleep or early-rise rows
        // only for sessions of at least 6 hours. For example 22:30 to 05:30 (7 hours) records all
        // three: hour 22 is in 20..23 and hour 5 is in 5..7. The drain runs even for short
        // sessions, so older pending rows are still sent. An earlier uploadJob is replaced here
        // without being cancelled.
        uploadJob = ioScope.launch {
            if ((sleepEntTime - sleepStartTime) >= 4 * 60 * 60 * 1000) {
                val type = ReportAchieveEntity.Companion.AchieveType.Level.type
                queryDataAndSave(type, sleepEntTime)
                if ((sleepEntTime - sleepStartTime) >= 6 * 60 * 60 * 1000) {
                    // 睡眠时间
                    val beforeHour = DateUtils.getHourOfDay(Date(sleepStartTime))
                    val beforeMin = DateUtils.getMinute(Date(sleepStartTime))
                    // 起床时间点
                    val afterHour = DateUtils.getHourOfDay(Date(sleepEntTime))
                    val afterMin = DateUtils.getMinute(Date(sleepEntTime))

                    // 20点到24点前入睡或0点整入睡则记录早睡
                    if (beforeHour in 20..23 || (beforeHour == 0 && beforeMin == 0)) {
                        queryDataAndSave(ReportAchieveEntity.Companion.AchieveType.SleepEarly.type, sleepEntTime)
                    }
                    // 5点到8点前起床或8点整起床则记录早起
                    if (afterHour in 5..7 || (afterHour == 8 && afterMin == 0)) {
                        queryDataAndSave(ReportAchieveEntity.Companion.AchieveType.GetupEarly.type, sleepEntTime)
                    }
                }
            }
            val hasReport = withContext(Dispatchers.IO) {
                uploadAchieveAction()
            }
            // The event is posted only when at least one row was uploaded.
            if (hasReport) {
                (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).postEvent(
                    AchieveHasReportEvent(),
                    AchieveHasReportEvent::class.java.name
                )
            }
            uploadJob = null
        }
    }

    /**
     * 尝试加载缓存
     */
    fun loadAchieveDataImmediate(lifecycleOwner: LifecycleCoroutineScope): AchieveEntity? {
        // Returns the cache as it is. When it is empty and no load is running, one background load
        // starts in the given scope, so the first call usually returns null and the summary
        // arrives later through the cache and achieveFlow.
        with(getCachedAchieve()) {
            if (this == null && loadJob?.isActive != true) {
                loadJob = lifecycleOwner.launch(Dispatchers.IO) {
                    loadAchieveData()
                }
            }
            return getCachedAchieve()
        }
    }

    /**
     * 手动触发成就上传
     */
    fun launchUploadAchieve() {
        // Returns without uploading when Identities.d.d() gives null or an empty string.
        if (Identities.d.d().isNullOrEmpty())
            return
        ioScope.launch { withContext(Dispatchers.IO) { uploadAchieveAction() } }
    }

    /**
     * requestSuccess separates a failed request from a successful one that returned no
     * achievements.
     */
    data class AchieveAllData(
        val requestSuccess: Boolean,
        var totalCount: Int = 0,
        val items: MutableList<RvAchieveData> = mutableListOf(),
    )

    /**
     * One adapter row: ITEM_YEAR rows carry year and yearCount, while ITEM_MONTH rows also carry
     * month, monthCount and the month's entries in list.
     */
    data class RvAchieveData(
        val type: Int,
        val year: Int,
        val month: Int = 0,
        var yearCount: Int = 0,
        var monthCount: Int = 0,
        var list: MutableList<AchieveListEntity?>? = null
    ) : MultiItemEntity {
        /** The month's achievements (the list the month row shows). */
        val items: MutableList<AchieveListEntity?>? get() = list

        /**
         * Maps type to the adapter's item type, so the year and month rows can be laid out
         * differently.
         */
        override val itemType: Int
            get() = type

        companion object {
            const val ITEM_YEAR = 1
            const val ITEM_MONTH = 2
        }
    }
}
