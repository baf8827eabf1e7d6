/*
 * Reads and stores dated sleep-plan tasks in Room, and settles their pending task outcomes before
 * returning them through queryLatestSleepPlanList. The latest plan is every row that shares the
 * greatest planStartTime. Each row's wake-up, sleep, phone and music statuses are decided by
 * comparing the task date with today and by looking up that day's sleep records, phone-viewing
 * records and music listening time. If anything changed, the rows are written back with REPLACE
 * and a PlanTaskStateEvent is posted.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.PlanTaskStateEvent
import com.health.sleeptracker.utils.DateUtils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@Dao
interface SleepPlanDao {
    /**
     * REPLACE overwrites any row whose id already exists, so re-saving the same entities updates
     * them in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepPlanEntity(sleepPlanEntity: List<SleepPlanEntity>) : List<Long>

    /**
     * The subquery picks the newest plan start, and all rows with that start form the plan,
     * ordered by task time; an empty table gives an empty list.
     */
    @Query("SELECT * FROM SleepPlanEntity WHERE planStartTime = (SELECT MAX(planStartTime) FROM SleepPlanEntity) ORDER BY taskTime ASC")
    suspend fun queryLatestSleepPlans() : List<SleepPlanEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(bean: SleepPlanEntity)

    /**
     * If several rows share a date, only one of them is returned, in no stated order.
     */
    @Query("SELECT * FROM SleepPlanEntity Where taskDate=:date LIMIT 1")
    suspend fun queryByTaskDate(date: String) : SleepPlanEntity?

    suspend fun queryLatestSleepPlanList(origin: PostTaskStateOrigin = PostTaskStateOrigin.View): List<SleepPlanEntity> {
        // apply changes the queried entities in place, so the caller receives the updated
        // statuses.
        val existList = queryLatestSleepPlans().apply {
            // Set whenever any status changes; it gates both the write and the event.
            var offerTaskChange = false
            forEach {planEntity ->
                if (Instant.ofEpochMilli(planEntity.taskTime).atZone(ZoneId.systemDefault()).toLocalDate()
                        .isBefore(LocalDate.now())
                ) {
                    if (planEntity.wakeUp == TaskStatus.None) {
                        offerTaskChange = true
                        planEntity.wakeUp = TaskStatus.Fail
                    }
                    if (planEntity.sleep == TaskStatus.None) {
                        offerTaskChange = true
                        planEntity.sleep = TaskStatus.Fail
                    }

                    // The phone task is judged from the longest sleep record found between the
                    // task day's start and end.
                    if (planEntity.mobile == TaskStatus.None) {
                        //查看手机的脱机统计
                        val sleepList = SQLDatabase.getInstance().sleepDao()
                            .queryLatestSleepDataByEndTime(DateUtils.getStartOfDay(planEntity.taskTime), DateUtils.getEndOfDay(planEntity.taskTime), 0, Int.MAX_VALUE)
                            .maxByOrNull { it.endTime - it.startTime}
                        val hasPhoneRecord = (sleepList?.let { sleepData ->
                            val phoneOfflineRecords = SQLDatabase.getInstance()
                                .sleepSeeMobileDao().queryBySleepId(sleepData.id)
                            offerTaskChange = true
                            // Fewer than 5 phone records passes, so 4 gives Success and 5 gives
                            // Fail.
                            if (phoneOfflineRecords.size < 5) {
                                //通过任务
                                planEntity.mobile =
                                    TaskStatus.Success
                            } else {
                                planEntity.mobile =
                                    TaskStatus.Fail
                            }
                            planEntity.seeMobileTimes = phoneOfflineRecords.size
                            true
                        }) ?: false
                        // With no sleep record the task fails, and seeMobileTimes stays at -1 to
                        // show there was no data.
                        if (!hasPhoneRecord) {
                            offerTaskChange = true
                            planEntity.mobile =
                                TaskStatus.Fail
                            planEntity.seeMobileTimes = -1
                        }

                    }
                }
                // Music is judged for today and earlier days; future tasks are left as they are.
                if (!Instant.ofEpochMilli(planEntity.taskTime).atZone(ZoneId.systemDefault()).toLocalDate().isAfter(LocalDate.now())) {
                    if (planEntity.music == TaskStatus.None) {
                        val listenManagerDao = SQLDatabase.getInstance().musicListenDao()
                        val listenManagerEntity =listenManagerDao.queryByDate(DateUtils.formatWithPattern(planEntity.taskTime, "yyyy-MM-dd"))
                        // The day key is a "yyyy-MM-dd" string; a missing row counts as 0 ms.
                        val listenDur = listenManagerEntity?.listenDur ?: 0L
                        // 450 * 1000 ms is 7.5 minutes; today's task stays None below that, so it
                        // can still succeed later.
                        if (listenDur >= 450 * 1000L) {
                            offerTaskChange = true
                            planEntity.music = TaskStatus.Success
                        } else if(Instant.ofEpochMilli(planEntity.taskTime).atZone(ZoneId.systemDefault()).toLocalDate().isBefore(LocalDate.now())) {
                            offerTaskChange = true
                            planEntity.music = TaskStatus.Fail
                        }
                    }
                }
            }
            // The whole list is saved, not only the changed rows, and the event carries the origin
            // (View by default).
            if (offerTaskChange) {
                insertSleepPlanEntity(this)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(PlanTaskStateEvent(origin), PlanTaskStateEvent::class.java.name)
            }
        }

        return existList
    }

    /**
     * Newest task by taskTime, or null when the table is empty.
     */
    @Query("SELECT * FROM SleepPlanEntity ORDER BY taskTime DESC LIMIT 1")
    suspend fun queryLatestTask() : SleepPlanEntity?
}
