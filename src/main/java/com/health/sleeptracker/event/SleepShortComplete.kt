/*
 * Empty class; instances compare by identity only.
 */
package com.health.sleeptracker.event

class SleepShortComplete
