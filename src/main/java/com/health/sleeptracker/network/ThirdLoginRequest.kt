/*
 * Sends thirdLogin with fixed type 3 plus the given openId and access token.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.network.entity.req.ThirdLoginReq

internal suspend fun ApiService.thirdLoginRequest(
    openId: String, accessToken: String
) = thirdLogin(ThirdLoginReq(3, openId, accessToken))
