/*
 * Wraps one Boolean flag, fixed once the instance is constructed.
 */
package com.health.sleeptracker.event

class SleepEvent(val isSleeping: Boolean)
