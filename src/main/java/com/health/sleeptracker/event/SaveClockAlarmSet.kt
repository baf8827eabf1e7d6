/*
 * Empty class whose instances carry only their type.
 */
package com.health.sleeptracker.event

class SaveClockAlarmSet
