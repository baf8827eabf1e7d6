/*
 * Wraps a single achieve object, which stays null when the response lacks it.
 */
package com.health.sleeptracker.network.entity.resp

data class AchieveResp(
    val achieve:AchieveEntity?
)
