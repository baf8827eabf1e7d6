/*
 * Carries no data, and equality is by instance identity.
 */
package com.health.sleeptracker.event

class AlarmTimeChange
