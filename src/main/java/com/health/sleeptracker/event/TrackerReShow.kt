/*
 * Empty class with identity-based equality and no payload.
 */
package com.health.sleeptracker.event

class TrackerReShow
