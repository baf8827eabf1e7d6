/*
 * Keeps one row per date-and-hour bucket of steps. The top-level insert adds new steps to the
 * bucket for the current hour, creating it if needed, writes it back through REPLACE, and then
 * posts an UpdateStep event on the application-scoped bus. Its database calls block, so it must
 * run off the main thread.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.UpdateStep
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import java.text.SimpleDateFormat
import java.util.Date

@Entity(tableName = "WalkEntity")
data class WalkEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var month: String,//月份
    var date: String,//日期
    var hour: Int,//小时
    var step: Int,
    var updateTime: Long

)

fun insert(dao: WalkDao, steps: Int) {
    /**
     * Zero or negative counts skip both the write and the event.
     */
    if (steps<=0){
        return
    }
    val currentTime = System.currentTimeMillis()
    val currentDate = Date(currentTime)
    /**
     * These formats use the device's default time zone, and they must match the date and month
     * strings that the WalkDao queries compare against.
     */
    val dailyFormat = SimpleDateFormat("yyyy-MM-dd").format(currentDate)
    val monthFormat = SimpleDateFormat("yyyy-MM").format(currentDate)
    val hourOfDay = DateUtils.getHourOfDay(currentDate)
    var walkEntity = dao.queryStep(dailyFormat, hourOfDay).firstOrNull()
    if (walkEntity == null) {
        walkEntity = WalkEntity(0, monthFormat, dailyFormat, hourOfDay, steps, currentTime)
    } else {
        walkEntity.updateTime = currentTime
        walkEntity.step += steps
    }
    /**
     * The write is called inside the message template, so removing this log line also removes the
     * write.
     */
    logDebug("Walk insert ${dao.insert(walkEntity)}  ${walkEntity}")
    /**
     * The event is posted after the write, keyed by the event's class name.
     */
    val updateStep = UpdateStep()
    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(updateStep, UpdateStep::class.java.name)

}
