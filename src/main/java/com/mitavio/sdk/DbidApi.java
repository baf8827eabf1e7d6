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

/**
 * Retrofit endpoint for POST /dbid, written as a suspend call through the Continuation parameter.
 */
public interface DbidApi {

    @Nullable
    @POST("/dbid")
    Object fetchDbid(@NotNull @Body BidRequest request, @NotNull Continuation<? super BidResponse> continuation);

    final class DbidApiFactory {
        /**
         * Builds a new client on every call. SdkState.baseUrl must hold a valid URL before this
         * runs, because Retrofit parses it here.
         */
        public static DbidApi create() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NoOpHttpLogger());
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SignatureInterceptor signatureInterceptor = new SignatureInterceptor();
            builder.c.add(signatureInterceptor);
            // Added after the signature interceptor, so logging sees the request after it has been
            // signed.
            builder.c.add(loggingInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.a(10L, unit);
            builder.b(25L, unit);
            builder.c(25L, unit);
            OkHttpClient okClient = new OkHttpClient(builder);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(SdkState.baseUrl);
            retrofitBuilder.callFactory = okClient;
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(new GsonConverterFactory(gson));
            return retrofitBuilder.build().create(DbidApi.class);
        }
    }
}
