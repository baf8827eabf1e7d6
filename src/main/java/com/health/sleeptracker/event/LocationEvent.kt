/*
 * Data class pairing an Int code with a message; equality compares both.
 */
package com.health.sleeptracker.event

data class LocationEvent(val code: Int, val msg: String)
