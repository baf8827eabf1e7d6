/*
 * No members beyond the defaults inherited from Any.
 */
package com.health.sleeptracker.event

class PlanReportRedDotCheck
