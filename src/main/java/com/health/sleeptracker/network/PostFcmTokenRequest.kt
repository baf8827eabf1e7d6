/*
 * Wraps the given token in FCMReq and sends it via updateFcmToken.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.network.entity.req.FCMReq

internal suspend fun ApiService.postFcmTokenRequest(token: String) = updateFcmToken(FCMReq(token))
