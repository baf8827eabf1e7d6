/*
 * Holds no data and compares by instance identity.
 */
package com.health.sleeptracker.event

class RefreshHomeAudioEvent
