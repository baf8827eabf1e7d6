/*
 * Retrofit interface that posts a BidRequest to /dbid and yields a BidResponse. It is declared as
 * a Kotlin suspend function, so it takes a Continuation and returns Object. The nested factory
 * builds an OkHttp client with signing, body logging and timeouts, and a Retrofit instance on
 * SdkState.baseUrl with a Gson converter.
 */
package com.mitavio.sdk;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DbidApi {

    /**
     * The leading slash in /dbid makes Retrofit resolve the path from the host root, so any path
     * segment in baseUrl is dropped.
     */
    @Nullable
    @POST("/dbid")
    Object fetchDbid(@NotNull @Body BidRequest request, @NotNull Continuation<? super BidResponse> continuation);

    final class DbidApiFactory {
        public static DbidApi create() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NoOpHttpLogger());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp runs interceptors in the order they are added, so the signature interceptor
            // changes the request before the BODY-level logger sees it.
            builder.addInterceptor(new SignatureInterceptor());
            builder.addInterceptor(loggingInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // Connecting gives up after 10 seconds; reads and writes each time out after 25
            // seconds.
            builder.connectTimeout(10L, unit);
            builder.readTimeout(25L, unit);
            builder.writeTimeout(25L, unit);
            OkHttpClient okClient = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // baseUrl is read once per create call, so a later change to SdkState.baseUrl only
            // reaches APIs created afterwards.
            retrofitBuilder.baseUrl(SdkState.baseUrl);
            retrofitBuilder.client(okClient);
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            return retrofitBuilder.build().create(DbidApi.class);
        }
    }
}
