/*
 * Calls initApp with type 0, or the third-party account type.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.network.entity.req.InitReq

internal suspend fun ApiService.initAppRequest() = initApp(
    InitReq(
        if (UserControl.isThirdLogin) {
            // Null account info gives type 3.
            UserControl.thirdAccountInfo?.type ?: 3
        } else 0
    )
)
