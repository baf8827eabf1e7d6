package com.health.sleeptracker.ui.main.report.model

/**
 * One sleep record of a report day (or an empty placeholder for a day without one). Callers
 * name the same values differently (sleepId/recordId, sleepStartTime/startTime,
 * sleepEndTime/endTime, sleepDuration/duration/sleepTime, inBedDuration/sleepTime/duration, score/quality,
 * dayOfWeek/isoDayOfWeek, isEmpty/isDefault);
 * each pair is one value, readable under either name. Only the day fields are usually given for a
 * placeholder; a filler day of the sample week (isDefault) is an empty day.
 */
class ReportSleepEntity(
    sleepId: Long? = null,
    dayOfWeek: Int = 0,
    val dayOfMonth: Int = 0,
    isEmpty: Boolean = false,
    sleepStartTime: Long? = null,
    sleepEndTime: Long? = null,
    inBedDuration: Long? = null,
    sleepDuration: Long? = null,
    score: Int? = null,
    recordId: Long? = null,
    isoDayOfWeek: Int? = null,
    startTime: Long? = null,
    endTime: Long? = null,
    duration: Long? = null,
    sleepTime: Long? = null,
    quality: Int? = null,
    isDefault: Boolean = false
) {
    val isEmpty: Boolean = isEmpty || isDefault
    val isDefault: Boolean get() = isEmpty

    val sleepId: Long? = sleepId ?: recordId
    val recordId: Long? get() = sleepId

    val dayOfWeek: Int = isoDayOfWeek ?: dayOfWeek
    val isoDayOfWeek: Int get() = dayOfWeek

    val sleepStartTime: Long? = sleepStartTime ?: startTime
    val startTime: Long get() = sleepStartTime ?: 0L

    val sleepEndTime: Long? = sleepEndTime ?: endTime
    val endTime: Long get() = sleepEndTime ?: 0L

    /** Time in bed (start to end); the sleep animal's nights give it as sleepTime, the plan report's as duration. */
    val inBedDuration: Long? = inBedDuration ?: sleepTime ?: duration

    val sleepDuration: Long? = sleepDuration ?: duration ?: sleepTime
    val duration: Long get() = sleepDuration ?: 0L
    val sleepTime: Long get() = duration

    val score: Int? = score ?: quality
    val quality: Int get() = score ?: 0

    override fun toString(): String =
        "ReportSleepEntity(sleepId=$sleepId, day=$dayOfMonth, isEmpty=$isEmpty, start=$sleepStartTime, end=$sleepEndTime, score=$score)"
}
