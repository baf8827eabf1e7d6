/*
 * Empty class; equality falls back to object identity.
 */
package com.health.sleeptracker.event

class DateFormatChangeEvent
