/*
 * Pairs a Long record id with a nullable list of unknown element type.
 */
package com.health.sleeptracker.event

class ResetFeedbackEvent(val recordId: Long, val feedbackItems: List<*>?)
