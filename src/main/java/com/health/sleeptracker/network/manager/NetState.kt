package com.health.sleeptracker.network.manager

/** Whether the device has a working network connection. */
data class NetState(val connected: Boolean)
