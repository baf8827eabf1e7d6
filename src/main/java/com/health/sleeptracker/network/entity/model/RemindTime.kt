/*
 * Holds one reminder: its id, a time value and whether it is on.
 */
package com.health.sleeptracker.network.entity.model

data class RemindTime(
    var id: Long,
    var time: Long,
    var isOpen: Boolean,
)
