/*
 * Field-less class; equality is reference identity, not value.
 */
package com.health.sleeptracker.event

class NoiseTimerChangeEvent
