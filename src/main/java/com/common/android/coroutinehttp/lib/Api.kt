/*
 * Wraps a Retrofit service so that suspend calls against it produce a ReqResult holding either a
 * value or an error, rather than throwing (cancellation aside). initApi must run first: it stores
 * the application, exception handler and dispatcher and builds the service, and until then every
 * request fails. requestData and requestResponse go through handleRequest, which checks
 * connectivity, runs realRequest, retries while retryCount lasts and then offers the error to the
 * handler. requestFlow validates replies inside a Flow instead, with no retry or handler.
 */
package com.common.android.coroutinehttp.lib

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.common.android.coroutinehttp.lib.flowadapter.FlowCallAdapterFactory
import com.google.gson.Gson
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Api<T> : IApi<T> {
    var service: T? = null
    private var application: Application? = null
    private var exceptionHandler: ApiExceptionHandler<*>? = null
    private var dispatcher : CoroutineDispatcher? = null

    // 开始请求
    private suspend fun handleRequest(req: RequestOP, apiRequest: suspend (T) -> Any?): ReqResult<Any> {
        try {
            // The connectivity check only runs once initApi has set an application.
            if (null != application){
                val connectivityManager =
                    application!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (null == activeNetworkInfo || !activeNetworkInfo.isConnected || !activeNetworkInfo.isAvailable){
                    // Having no usable network is raised as UnknownHostException, so it takes the
                    // same retry and handler path as a failed lookup.
                    throw UnknownHostException()
                }
            }
            // 执行请求
            val resp = realRequest(apiRequest)
            return ReqResult(resp, null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled coroutine is never
            // retried or turned into a failed result.
            throw e
        } catch (e: Exception) {
            if (req.retryCount > 0){
                // The count is decremented on the caller's RequestOP itself, so retryCount 2
                // allows three attempts in all, and reusing the same object later starts from the
                // lowered count.
                req.retryCount --
                req.retryAction?.invoke()
                return handleRequest(req, apiRequest)
            } else {
                // 输出日志
                Log.w(TAG, "handleRequest: exception -> $e")
                // 进行错误上报处理，处理器要求重试时重新请求
                if (!req.ignoreError && req.filter?.check() != true) {
                    if (exceptionHandler?.handle(e) == true) {
                        // This attempt runs with no retries left, so a repeat failure comes
                        // straight back to the handler, and it repeats for as long as the handler
                        // returns true.
                        return handleRequest(req, apiRequest)
                    }
                }
                return ReqResult(null, e)
            }
        }
    }

    /**
     * 发送请求，使用coroutine
     */
    private suspend fun realRequest(apiRequest: suspend (T) -> Any?): Any {
        if (null == service){
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
        }
        // Before initApi the dispatcher is null and IO is used, though service is also null then
        // and the call above has already thrown.
        val response = withContext(dispatcher ?: Dispatchers.IO) {
            apiRequest(service!!)
        }
        if (null == response){
            throw IllegalStateException("null response")
        } else if (response is ApiResponse<*> && !response.isCodeOk()){
            throw ApiException(response.code(), response.msg() ?: "")
        }
        return response
    }

    /**
     * 请求数据
     */
    override suspend fun requestData(
        req: RequestOP,
        apiRequest: suspend (T) -> Any?
    ): ReqResult<Any> {
        val result = handleRequest(req, apiRequest)
        // The cast means apiRequest must return an ApiResponse or null here; the data it carries
        // decides which branch below is taken.
        val data = ((result.value as ApiResponse<*>?)?.data())
        val error = result.error
        return when {
            null != data -> {
                // 请求成功，走这个分支
                ReqResult((result.value as ApiResponse<*>).data(), error)
            }
            null != error -> {
                // 请求异常，走这个分支
                ReqResult(null, error)
            }
            else -> {
                // 正常请求，但是数据实体为空
                val excep = IllegalStateException("null response data")
                // A reply with an OK code but null data is reported as an error, so callers can
                // treat a non-null value as present data.
                ReqResult(null, excep)
            }
        }
    }

    /** Like requestData, but the result holds the whole reply (not only its data). */
    suspend fun <D> requestResponse(req: RequestOP, apiRequest: suspend (T) -> ApiResponse<D>?): ReqResult<D> {
        // The whole reply, not only its data, is returned, and a null data field is not treated as
        // an error.
        val result = handleRequest(req, apiRequest)
        return ReqResult(result.value, result.error)
    }

    /** initApi for this instance. */
    fun initApi2(
        app: Application,
        baseUrl: String,
        serviceClass: Class<T>,
        exceptionHandler: ApiExceptionHandler<*>,
        okHttpClient: OkHttpClient? = null,
        vararg interceptors: Interceptor
    ) = initApi(this, app, baseUrl, serviceClass, exceptionHandler, okHttpClient, *interceptors)

    /**
     * The flow is cold: the service check and the call only run when it is collected, and failures
     * are thrown to the collector.
     */
    override fun requestFlow(req: RequestOP, apiRequest: suspend T.() -> Any?): Flow<Any?> {
        return flow {
            if (null != service){
                emit(apiRequest(service!!))
            }else {
                throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
            }
        }.map {
            if (null == it) {
                throw IllegalStateException("null response")
            } else if (it is ApiResponse<*>) {
                if (it.isCodeOk())
                    it
                else
                    throw ApiException(it.code(), it.msg() ?: "")
            } else {
                // Unlike realRequest, this path rejects any value that is not an ApiResponse.
                throw IllegalStateException("there are some errors by emited value is not ApiResponse!")
            }
        }
    }

    companion object{
        const val TAG = "Api"

        /**
         * 初始化Api，传入对应的参数
         */
        fun <T> initApi(
            api: Api<T>,
            application: Application,
            baseUrl: String,
            service: Class<T>,
            exceptionHandler: ApiExceptionHandler<*>,
            okHttpClient: OkHttpClient? = null,
            vararg interceptors: Interceptor
        ){
            api.apply {
                this.application = application
                this.exceptionHandler = exceptionHandler
                this.dispatcher = Dispatchers.IO
            }
            // When okHttpClient is given it is used as is, and the interceptors passed in are not
            // added to it.
            api.service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient ?: this.initOkHttpClient(*interceptors))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(service)
        }

        // 初始化OkHttpClient -> 需要手动添加拦截器
        fun initOkHttpClient(vararg interceptors: Interceptor): OkHttpClient{
            // Each of the three timeouts is 10 seconds, and interceptors are added in the order
            // they were passed.
            val builder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
            //遍历拦截器列表加入到builder中
            interceptors.forEach {
                builder.addInterceptor(it)
            }
            return builder.build()
        }
    }
}
