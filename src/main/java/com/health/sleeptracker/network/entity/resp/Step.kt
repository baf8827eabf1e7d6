/*
 * Pairs a describe text with its index, and both fields can be reassigned.
 */
package com.health.sleeptracker.network.entity.resp

data class Step (
    var describe : String,
    var index : Int
)
