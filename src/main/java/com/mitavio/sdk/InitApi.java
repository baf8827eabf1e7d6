/*
 * Retrofit interface for the init request. It POSTs an ImpressionList as JSON and yields an
 * InitResult through a Kotlin continuation, as a suspend function. ApiFactory.create builds the
 * whole stack: an OkHttp client with a signature interceptor followed by a body-level logging
 * interceptor, fixed timeouts, the base URL from SdkState and a Gson converter. Each call to
 * create builds a new client and a new Retrofit instance.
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

public interface InitApi {

    /**
     * Seen from Java, a Kotlin suspend function takes a Continuation and returns Object: either
     * the result or the coroutine suspension marker.
     */
    @POST("/shell/ga/dinit")
    @Nullable
    Object getInitConfig(@Body @NotNull ImpressionList impressionList,
                         @NotNull Continuation<? super InitResult> continuation);

    final class ApiFactory {

        public static InitApi create() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new NoOpHttpLogger());
            // BODY level hands headers and full bodies to the given logger.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY); // full logging

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees the request after SignatureInterceptor has handled it.
            builder.addInterceptor(new SignatureInterceptor());
            builder.addInterceptor(logging);
            TimeUnit unit = TimeUnit.SECONDS;
            // 10 s to connect, 25 s each for reads and writes.
            builder.connectTimeout(10L, unit);
            builder.readTimeout(25L, unit);
            builder.writeTimeout(25L, unit);
            OkHttpClient okClient = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Read when create runs, so a later change to SdkState.baseUrl needs a new instance.
            // Retrofit throws here if the URL is null or malformed.
            retrofitBuilder.baseUrl(SdkState.baseUrl);
            retrofitBuilder.client(okClient);
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            return retrofitBuilder.build().create(InitApi.class);
        }
    }
}
