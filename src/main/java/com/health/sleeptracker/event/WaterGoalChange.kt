/*
 * Empty class with no fields or custom members.
 */
package com.health.sleeptracker.event

class WaterGoalChange
