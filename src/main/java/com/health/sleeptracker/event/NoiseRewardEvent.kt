/*
 * Carries one Int reward id, set once at construction and read-only.
 */
package com.health.sleeptracker.event

class NoiseRewardEvent(val rewardId:Int)
