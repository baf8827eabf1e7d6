package com.health.sleeptracker.ui.horoscope

import com.common.android.coroutinehttp.lib.ApiResponse
import com.health.sleeptracker.network.ApiService
import com.health.sleeptracker.network.entity.req.HoroscopeDataResp
import com.health.sleeptracker.network.entity.req.HoroscopeReq

/**
 * The constellation index is passed unchanged as the request's constellation (type stays 1).
 */
suspend fun ApiService.requestHoroscopeDay(type: Int): ApiResponse<HoroscopeDataResp> {
    return getHoroscope(
        HoroscopeReq(
            constellation = type
        )
    )
}
