/*
 * Pairs a yyyy-MM-dd date string with that day's total steps.
 */
package com.health.sleeptracker.ui.walk.model

class DayWalkInfo(val date: String, val totalSteps: Int)
