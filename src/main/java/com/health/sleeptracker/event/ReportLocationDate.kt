/*
 * Holds one Long date value, set once at construction and read-only.
 */
package com.health.sleeptracker.event

class ReportLocationDate(val date: Long)
