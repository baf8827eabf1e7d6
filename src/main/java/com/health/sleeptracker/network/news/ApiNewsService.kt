package com.health.sleeptracker.network.news

import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.news.entity.NewsInfoList
import com.health.sleeptracker.network.news.entity.NewsInfoListResp
import com.health.sleeptracker.network.news.entity.NewsInfoReq
import com.health.sleeptracker.network.news.entity.NewsInfoResp
import com.health.sleeptracker.network.news.entity.RecommendNewsReq
import com.health.sleeptracker.network.news.entity.WeatherCurrentReq
import com.health.sleeptracker.network.news.entity.WeatherCurrentResp
import com.health.sleeptracker.network.news.entity.WeatherDetailReq
import com.health.sleeptracker.network.news.entity.WeatherDetailResp
import com.health.sleeptracker.network.news.entity.WeatherLocationResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The news and weather server ([NewsApi.BASE_URL]). Every call is a JSON POST; the reply has the
 * same {"code","message","data"} shape as the app server's.
 */
interface ApiNewsService {

    /** A page of news of one category; pass the reply's token to get the next page. */
    @POST("/api/news/recommendNews")
    suspend fun recommendNews(@Body req: RecommendNewsReq): BaseResponse<NewsInfoListResp>

    /** News picked for a notification (type 2). */
    @POST("/api/news/newsForPush")
    suspend fun newsForPush(@Body req: NewsInfoList): BaseResponse<NewsInfoListResp>

    /** One article in full. */
    @POST("/api/news/newsInfo")
    suspend fun newsInfo(@Body req: NewsInfoReq): BaseResponse<NewsInfoResp>

    /** The weather now at a place. */
    @POST("/api/weather/current")
    suspend fun weatherCurrent(@Body req: WeatherCurrentReq): BaseResponse<WeatherCurrentResp>

    /** The weather now plus the hours of today and the next days at a place. */
    @POST("/api/weather/detail")
    suspend fun weatherDetail(@Body req: WeatherDetailReq): BaseResponse<WeatherDetailResp>

    /** The city of the caller's network address. */
    @POST("/api/weather/location")
    fun getLocation(): Call<BaseResponse<WeatherLocationResp>>
}
