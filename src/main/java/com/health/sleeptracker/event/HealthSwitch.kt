/*
 * Wraps a single Int value, fixed once the instance is constructed.
 */
package com.health.sleeptracker.event

class HealthSwitch(val healthType: Int)
