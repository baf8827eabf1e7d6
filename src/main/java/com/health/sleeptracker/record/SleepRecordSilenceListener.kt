package com.health.sleeptracker.record

/**
 * plus:静音状态监听
 **/
class SleepRecordSilenceListener(
    private val service: SleepRecordService,
) :
    SleepRecordOnSilenceListener
