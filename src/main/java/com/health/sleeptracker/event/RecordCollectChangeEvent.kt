/*
 * Wraps one non-null SleepRecordPlayBean reference, fixed at construction.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.model.SleepRecordPlayBean

class RecordCollectChangeEvent(val record: SleepRecordPlayBean)
