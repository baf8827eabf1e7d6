/*
 * Calls initApp with type 0, the same value initAppRequest sends without third-party login.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.network.entity.req.InitReq

internal suspend fun ApiService.signOutRequest() = initApp(InitReq(0))
