/*
 * Extension on ApiService that forwards straight to logout with no arguments.
 */
package com.health.sleeptracker.network

internal suspend fun ApiService.logoutAccountRequest() = logout()
