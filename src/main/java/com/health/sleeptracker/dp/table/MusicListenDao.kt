/*
 * Keeps one MusicListenEntity per calendar day that totals the listening time. It notifies
 * PlanRepository once, when a day's total first reaches five minutes.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanTaskType
import com.health.sleeptracker.utils.DateUtils

@Dao
interface MusicListenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: MusicListenEntity)

    /**
     * Adds listenTime to the row for playTime's yyyy-MM-dd day and creates the row if it is
     * missing. The transaction keeps the read and the write together.
     */
    @Transaction
    suspend fun inertOrUpdateByDate(playTime: Long, listenTime: Long) {
        val date = DateUtils.formatWithPattern( playTime, "yyyy-MM-dd")
        // Listening duration (5 minutes) that completes the music plan task
        val planDur = 300 * 1000L
        var reachPlanTimeNow: Boolean
        val entity = queryByDate(date)
        if (null != entity) {
            val oldListenTime = entity.listenDur
            entity.listenDur = entity.listenDur + listenTime
            insertOrUpdate(entity)
            // Reports only on the crossing: an old total of 240000 ms plus 90000 gives 330000, so
            // it reports. A later add starts from at least 300000 and does not report.
            reachPlanTimeNow =
                oldListenTime < planDur && entity.listenDur >= planDur
        } else {
            insertOrUpdate(MusicListenEntity(playTime, date, listenTime))
            reachPlanTimeNow = listenTime >= planDur
        }

        if (reachPlanTimeNow) {
            PlanRepository.reportTask(PlanTaskType.Music, null)
        }
    }

    @Query("SELECT * FROM MusicListenEntity where date =:date limit 1")
    suspend fun queryByDate(date: String): MusicListenEntity?
}
