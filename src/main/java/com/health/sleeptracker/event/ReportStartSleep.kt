/*
 * Carries nothing; two instances never compare equal.
 */
package com.health.sleeptracker.event

class ReportStartSleep
