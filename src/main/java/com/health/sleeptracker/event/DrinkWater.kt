package com.health.sleeptracker.event

/**
 * No amount is carried; only the occurrence is signalled. [action] 1 means a drink was recorded.
 */
class DrinkWater {
    var action: Int = 1
}
