/*
 * Intercepts OkHttp calls and re-sends a failed request while a per-instance counter stays below
 * zero, returning the last response either way.
 */
package com.health.sleeptracker.network.interceptor;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class Retry implements Interceptor {
    /**
     * The counter is shared by every request through this instance and is never reset, so retries
     * already spent are not available to later requests.
     */
    public int retryCount;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain)chain;
        Request request = realInterceptorChain.request();
        Response response = realInterceptorChain.proceed(request);
        Log.i("Retry", "num:" + this.retryCount);
        // Repeat the request while it fails and the counter is still negative
        do {
            if (response.isSuccessful()) return response;
            // A counter starting at 0 stops here after one try; starting at -2 allows two retries
            // before the counter reaches 0.
            if (this.retryCount >= 0) return response;
            ++this.retryCount;
            Log.i("Retry", "num:" + this.retryCount);
            response = realInterceptorChain.proceed(request);
        } while (true);
    }
}
