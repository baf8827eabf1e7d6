/*
 * Field-less class whose instances never compare equal.
 */
package com.health.sleeptracker.event

class SleepWakeupAlarmTriggerEvent
