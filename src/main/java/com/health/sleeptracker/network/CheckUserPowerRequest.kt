/*
 * Extension on ApiService that forwards to getUserPower with no arguments.
 */
package com.health.sleeptracker.network

internal suspend fun ApiService.checkUserPowerRequest() = getUserPower()
