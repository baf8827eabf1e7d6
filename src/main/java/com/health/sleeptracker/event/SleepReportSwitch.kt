/*
 * Carries a single Int value that cannot be reassigned after construction.
 */
package com.health.sleeptracker.event

class SleepReportSwitch(val reportType: Int)
