/*
 * Lists the kinds of task a plan can hold: wake-up, sleep, music and mobile.
 */
package com.health.sleeptracker.business.plan.entity

enum class PlanTaskType {
	WakeUp,
	Sleep,
	Music,
	Mobile
}
