/*
 * Has no fields, so only the type of an instance carries meaning.
 */
package com.health.sleeptracker.event

class AchieveHasReportEvent
