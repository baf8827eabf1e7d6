package com.health.sleeptracker.ui.main.report.view

/**
 * Top-level mutable state shared by every caller in the process.
 */
@JvmField
var feedbackCount: Int = 0

/**
 * LinkedHashMap keeps insertion order and is not synchronized.
 */
@JvmField
val feedbackCache = LinkedHashMap<Any, Any?>()
