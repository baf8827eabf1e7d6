/*
 * Lets Retrofit service methods declare a Flow return type. get() accepts only methods whose raw
 * return type is Flow and takes the element type as the body type; BodyCallAdapter turns each Call
 * into a cold flow that sends a clone of the call and suspends in awaitBody until the enqueue
 * callback resumes it. Each collection therefore sends a fresh request.
 */
package com.common.android.coroutinehttp.lib.flowadapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit service method return `Flow<Body>`: the call is sent when the flow is collected,
 * the body is emitted once, and an HTTP error or a missing body ends the flow with an exception.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next registered adapter factory for non-Flow
        // return types.
        if (getRawType(returnType) != Flow::class.java) return null
        // A raw Flow has no element type to read, so the service method fails when Retrofit builds
        // it.
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // getParameterUpperBound turns a wildcard such as Flow<out Foo> into Foo, the type the
        // body converter produces.
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<R : Any>(private val responseType: Type) : CallAdapter<R, Flow<R>> {
        override fun responseType(): Type = responseType

        /**
         * A Retrofit Call runs only once; cloning lets the same flow be collected again without an
         * IllegalStateException.
         */
        override fun adapt(call: Call<R>): Flow<R> = flow { emit(call.clone().awaitBody()) }
    }

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }
}

/**
 * Bridges the enqueue callback to a suspension; cancelling the collecting coroutine cancels the
 * HTTP call.
 */
private suspend fun <R : Any> Call<R>.awaitBody(): R = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val body = response.body()
            when {
                // HttpException keeps the response, so a collector can read the status code and
                // error body.
                !response.isSuccessful -> cont.resumeWithException(HttpException(response))
                // A successful reply with no body, such as a 204, also fails, because only a
                // non-null body can be emitted.
                body == null -> cont.resumeWithException(KotlinNullPointerException("Response body is null: $response"))
                else -> cont.resume(body)
            }
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            // Network and conversion failures arrive here and are thrown to the collector.
            cont.resumeWithException(t)
        }
    })
}
