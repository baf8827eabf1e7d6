/*
 * Posts a PurchaseRecord, serialized to JSON by Gson, to PaySDK's baseUrl plus payPath through one
 * lazily built OkHttpClient whose SignatureInterceptor adds signature headers to each request.
 * send enqueues the call with a RetryCallback, and both send and that callback hand failures to
 * retry, which re-enqueues a clone after one second on PayUtils.mainHandler while the shared
 * counter lasts. The consumer gets the parsed ServerResponse, one with code -123 once retries run
 * out, or null for a null record.
 */
package com.brisarex.googlepay;

import androidx.core.util.Consumer;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

public class PayHttpClient {

    public static OkHttpClient client;

    /**
     * Double-checked locking on the class lock, so concurrent first callers still end up sharing a
     * single client.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (PayHttpClient.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.retryOnConnectionFailure(true);
                    builder.addInterceptor(new SignatureInterceptor());
                    builder.connectTimeout(10L, TimeUnit.SECONDS);
                    builder.readTimeout(30L, TimeUnit.SECONDS);
                    builder.writeTimeout(30L, TimeUnit.SECONDS);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    /**
     * Any exception while building the request, for instance a URL OkHttp cannot parse when
     * PaySDK's fields are unset, is printed and turns into a null return.
     */
    public static RealCall newCall(PurchaseRecord record) {
        try {
            Request.Builder builder = new Request.Builder();
            PaySDK sdk = PaySDK.instance;
            builder.url(sdk.baseUrl + sdk.payPath);

            MediaType contentType = MediaType.parse("application/json; charset=utf-8");
            String jsonValue = new Gson().toJson(record);
            RequestBody requestBody = RequestBody.create(contentType, jsonValue);

            builder.method("POST", requestBody);
            return (RealCall) getClient().newCall(builder.build());
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static void send(PurchaseRecord record, Consumer consumer) {
        if (record == null) {
            consumer.accept(null);
            return;
        }
        // Counts retries, not sends: retry goes ahead while getAndDecrement returns 3, 2 or 1, so
        // one record is sent at most four times.
        final AtomicInteger retryCounter = new AtomicInteger(3);
        RetryCallback callback = new RetryCallback(consumer, record, retryCounter);
        try {
            newCall(record).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            retry(newCall(record), callback, retryCounter, consumer);
        }
    }

    public static void retry(Call call, RetryCallback rc, AtomicInteger counter, Consumer consumer) {
        int count = counter.getAndDecrement();
        if (count > 0) {
            // A used Call cannot be enqueued again, so each attempt runs on a clone.
            PayUtils.mainHandler.postDelayed(() -> {
                try {
                    call.clone().enqueue(rc);
                } catch (Exception e) {
                    e.printStackTrace();
                    retry(call, rc, counter, consumer);
                }
            }, 1000L);
        } else {
            ServerResponse serverResponse = new ServerResponse();
            serverResponse.code = -123;
            consumer.accept(serverResponse);
        }
    }

}
