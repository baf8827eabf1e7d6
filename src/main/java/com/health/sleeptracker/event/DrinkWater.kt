package com.health.sleeptracker.event

/**
 * No amount is carried; only the occurrence is signalled.
 */
class DrinkWater
