/*
 * Holds a single non-null SleepRecordPlayBean that cannot be reassigned.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.model.SleepRecordPlayBean

class RecordDeleteEvent(val record: SleepRecordPlayBean)
