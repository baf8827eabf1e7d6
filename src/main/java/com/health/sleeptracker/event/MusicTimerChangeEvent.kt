/*
 * Holds no values, and each instance equals only itself.
 */
package com.health.sleeptracker.event

class MusicTimerChangeEvent
