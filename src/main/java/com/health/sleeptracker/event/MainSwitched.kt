package com.health.sleeptracker.event

/**
 * Unlike MainSwitch, carries only the switch type, with no articles type or position.
 */
class MainSwitched(@JvmField val switchType: Int) {
    /** The same id, under the name the Java handlers read. */
    @JvmField
    val tabId: Int = switchType

    /** The same id ([switchType]). */
    val type: Int
        get() = switchType
}
