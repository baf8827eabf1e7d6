package com.health.sleeptracker.network.interceptor;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class Retry implements Interceptor {
    /**
     * Starts at 0 and is never reset here, so retries occur only once it is set negative and carry
     * over between requests. From -2, at most three attempts are made.
     */
    public int retryCount;

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain)chain;
        Request request = realInterceptorChain.e;
        Response response = realInterceptorChain.a(request);
        Log.i("Retry", "num:" + this.retryCount);
        // Repeat the request while it fails and the counter is still negative
        do {
            if (response.h()) return response;
            if (this.retryCount >= 0) return response;
            ++this.retryCount;
            Log.i("Retry", "num:" + this.retryCount);
            response = realInterceptorChain.a(request);
        } while (true);
    }
}
