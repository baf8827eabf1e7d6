/*
 * Carries one flag, which defaults to false when no argument is given.
 */
package com.health.sleeptracker.event

class RedDotEvent(val isShow: Boolean = false)
