package com.health.sleeptracker.player.multiple.constract

/** Told whether the white-noise service should be bound (playing) or unbound. */
interface IMultipleServiceNotifier {
    fun updateBinding(start: Boolean)
}
