/*
 * No state; equality falls back to reference identity.
 */
package com.health.sleeptracker.event

class ReportPermissionOpen
