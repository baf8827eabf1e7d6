package com.health.sleeptracker.event

/**
 * Unlike MainSwitch, carries only the switch type, with no articles type or position.
 */
class MainSwitched(val switchType: Int)
