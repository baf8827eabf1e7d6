/*
 * Wraps a single Long animal id, fixed at construction.
 */
package com.health.sleeptracker.event

class RefreshStarAnimalEvent(val animalId: Long)
