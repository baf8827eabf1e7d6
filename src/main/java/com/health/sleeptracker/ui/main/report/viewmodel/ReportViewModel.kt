package com.health.sleeptracker.ui.main.report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.model.ReportDbEntity
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Data of the week and month sleep reports: the records of the range grouped per day (one
 * placeholder for a day without a record), whether there is any record before or after the
 * range, and per day the average sound level and snoring time.
 *
 * A record belongs to the day its sleep ended on. Only full sessions count (short naps are left
 * out), as in the day report.
 */
class ReportViewModel : BaseViewModel() {

    /** What the report pages observe. */
    class UIObserver {
        /** Records per day of the week, and whether older / newer records exist. */
        val weekSleepData = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()

        /** Sound figures per day of the week. */
        val weekAverageData = MutableLiveData<MutableList<ReportDbEntity>>()

        /** Records per day of the month, and whether older / newer records exist. */
        val monthSleepData = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()

        /** Sound figures per day of the month. */
        val monthAverageData = MutableLiveData<MutableList<ReportDbEntity>>()
    }

    val uiObserver = UIObserver()

    var weekStartTime = 0L
    var weekEndTime = 0L
    var monthStartTime = 0L
    var monthEndTime = 0L

    /** Records of the loaded range per day. */
    var sleepEntities: List<List<ReportSleepEntity>> = emptyList()

    /** Raw records of the loaded week (null before the first load). */
    var weekEntities: List<SleepEntity>? = null

    /** Raw records of the loaded month (null before the first load). */
    var monthRecords: List<SleepEntity>? = null

    /** The user has no sleep record at all, so the week page shows its sample instead. */
    var weekHasNoData = false

    /** The user has no sleep record at all, so the month page shows its sample instead. */
    var monthHasNoData = false

    fun loadWeekData(startTime: Long, endTime: Long) {
        weekStartTime = DateUtils.getDayStart(startTime)
        weekEndTime = DateUtils.getDayEnd(endTime)
        viewModelScope.launch(Dispatchers.IO) {
            val records = queryRecords(weekStartTime, weekEndTime)
            weekEntities = records
            weekHasNoData = SQLDatabase.getInstance().sleepDao().loadCount() == 0
            val days = groupByDay(records, weekStartTime, weekEndTime)
            sleepEntities = days
            val dao = SQLDatabase.getInstance().sleepDao()
            uiObserver.weekSleepData.postValue(
                Triple(days, dao.hasPrevCount(weekStartTime) > 0, dao.hasNextCount(weekEndTime) > 0)
            )
            uiObserver.weekAverageData.postValue(getAverageDbList(days))
        }
    }

    fun loadMonthData(startTime: Long, endTime: Long) {
        monthStartTime = DateUtils.getDayStart(startTime)
        monthEndTime = DateUtils.getDayEnd(endTime)
        viewModelScope.launch(Dispatchers.IO) {
            val records = queryRecords(monthStartTime, monthEndTime)
            monthRecords = records
            monthHasNoData = SQLDatabase.getInstance().sleepDao().loadCount() == 0
            val days = groupByDay(records, monthStartTime, monthEndTime)
            sleepEntities = days
            val dao = SQLDatabase.getInstance().sleepDao()
            uiObserver.monthSleepData.postValue(
                Triple(days, dao.hasPrevCount(monthStartTime) > 0, dao.hasNextCount(monthEndTime) > 0)
            )
            uiObserver.monthAverageData.postValue(getAverageDbList(days))
        }
    }

    private suspend fun queryRecords(start: Long, end: Long): List<SleepEntity> =
        // A night ending in the range started at most a day before it.
        SQLDatabase.getInstance().sleepDao().querySleepDataByStartTime(start - TimeUnit.DAYS.toMillis(1), end + 1)
            .filter { it.endTime in start..end && !it.isShort && !it.isEmptyEvent && it.endTime > it.startTime }
            .sortedBy { it.endTime }

    /** One list per calendar day of [start]..[end]: that day's records, or one empty placeholder starting that day (a sample month reads its title and days from it). */
    private suspend fun groupByDay(records: List<SleepEntity>, start: Long, end: Long): List<List<ReportSleepEntity>> {
        val dao = SQLDatabase.getInstance().sleepDao()
        val calendar = Calendar.getInstance().apply { timeInMillis = start }
        val days = mutableListOf<List<ReportSleepEntity>>()
        while (calendar.timeInMillis <= end) {
            val day = calendar.timeInMillis
            val dayRecords = records.filter { DateUtils.isSameDate(it.endTime, day) }
            val dayOfWeek = DateUtils.getIsoDayOfWeek(day)
            val dayOfMonth = DateUtils.getDay(day)
            val entities = dayRecords.mapNotNull { record ->
                val events = dao.querySleepClassifyEvent(record.id)
                if (events.isEmpty()) null else ReportSleepEntity(
                    sleepId = record.id,
                    dayOfWeek = dayOfWeek,
                    dayOfMonth = dayOfMonth,
                    sleepStartTime = record.startTime,
                    sleepEndTime = record.endTime,
                    inBedDuration = max(0L, record.endTime - record.startTime),
                    sleepDuration = max(0L, record.endTime - record.startTime),
                    score = events.toScore()
                )
            }
            days.add(entities.ifEmpty {
                listOf(ReportSleepEntity(dayOfWeek = dayOfWeek, dayOfMonth = dayOfMonth, isEmpty = true, sleepStartTime = day))
            })
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /** Average sound level (dB) of record [sleepId] between [startTime] and [endTime]; 0 without samples. */
    suspend fun getAverageDb(sleepId: Long, startTime: Long, endTime: Long): Int {
        val volumes = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolumeBySleepId(sleepId)
            .filter { it.time in startTime..endTime }
        if (volumes.isEmpty()) return 0
        return volumes.sumOf { it.volume } / volumes.size
    }

    /** Sound figures of each day of [dayList]: its first record's average level and snoring time. */
    suspend fun getAverageDbList(dayList: List<List<ReportSleepEntity>>): MutableList<ReportDbEntity> {
        val soundDao = SQLDatabase.getInstance().sleepSoundDao()
        return dayList.map { day ->
            val first = day.first()
            val sleepId = first.sleepId
            if (first.isEmpty || sleepId == null) {
                ReportDbEntity(first.dayOfWeek, first.dayOfMonth, true)
            } else {
                val start = first.sleepStartTime ?: 0L
                val end = first.sleepEndTime ?: 0L
                val snoreFiles = soundDao.querySleepSoundFileWithSleepId(sleepId)
                    ?.filter { it.snoreType == 1 } ?: emptyList()
                val snoreIds = snoreFiles.mapNotNull { it.id }
                val snoreVolumes = if (snoreIds.isEmpty()) emptyList() else soundDao.querySleepSoundVolumes(snoreIds)
                ReportDbEntity(
                    dayOfWeek = first.dayOfWeek,
                    dayOfMonth = first.dayOfMonth,
                    isEmpty = false,
                    sleepStartTime = start,
                    sleepEndTime = end,
                    averageDb = getAverageDb(sleepId, start, end),
                    snoreDuration = TimeUnit.SECONDS.toMillis(snoreVolumes.size.toLong()),
                    snoreDb = if (snoreVolumes.isEmpty()) 0 else snoreVolumes.sumOf { it.volume } / snoreVolumes.size
                )
            }
        }.toMutableList()
    }

    /**
     * The example week shown before the user has recorded a night: the last seven days, each
     * night from 23:00 to 07:00 with the time to fall asleep and the score varying by day.
     */
    fun buildSampleWeekData(): Pair<List<List<ReportSleepEntity>>, MutableList<ReportDbEntity>> {
        val days = mutableListOf<List<ReportSleepEntity>>()
        val sounds = mutableListOf<ReportDbEntity>()
        val today = DateUtils.getDayStart(System.currentTimeMillis())
        for (i in 6 downTo 0) {
            val day = today - TimeUnit.DAYS.toMillis(i.toLong())
            val shift = TimeUnit.MINUTES.toMillis((i * 13L) % 45)
            val start = day - TimeUnit.HOURS.toMillis(1) + shift
            val end = day + TimeUnit.HOURS.toMillis(7) + shift / 3
            val dayOfWeek = DateUtils.getIsoDayOfWeek(day)
            val dayOfMonth = DateUtils.getDay(day)
            days.add(
                listOf(
                    ReportSleepEntity(
                        sleepId = -1L - i,
                        dayOfWeek = dayOfWeek,
                        dayOfMonth = dayOfMonth,
                        sleepStartTime = start,
                        sleepEndTime = end,
                        inBedDuration = end - start,
                        sleepDuration = end - start,
                        score = 70 + (i * 7) % 25
                    )
                )
            )
            sounds.add(
                ReportDbEntity(
                    dayOfWeek, dayOfMonth, false, start, end,
                    averageDb = 30 + (i * 3) % 12,
                    snoreDuration = TimeUnit.MINUTES.toMillis(5L + (i * 4) % 20),
                    snoreDb = 45 + (i * 5) % 15
                )
            )
        }
        return days to sounds
    }
}
