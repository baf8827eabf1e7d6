/*
 * Carries a nullable list with a star-projected element type, so it is read-only here.
 */
package com.health.sleeptracker.event

class DeleteSleepTag(val sleepTags: List<*>?)
