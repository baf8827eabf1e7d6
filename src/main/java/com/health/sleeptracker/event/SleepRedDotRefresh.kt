/*
 * No members beyond those inherited from Any.
 */
package com.health.sleeptracker.event

class SleepRedDotRefresh
