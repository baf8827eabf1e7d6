/*
 * Carries no data, and equality is reference identity.
 */
package com.health.sleeptracker.event

class UserStatusEvent
