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
     * Suspend-style call. The continuation receives the parsed InitResult.
     */
    @POST("/shell/ga/dinit")
    @Nullable
    Object getInitConfig(@Body @NotNull ImpressionList impressionList,
                         @NotNull Continuation<? super InitResult> continuation);

    final class ApiFactory {

        /**
         * Builds a new OkHttp client and Gson instance on every call.
         */
        public static InitApi create() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new NoOpHttpLogger());
            // BODY level passes headers and bodies of each call to the given logger.
            logging.c = HttpLoggingInterceptor.Level.BODY; // full logging

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Added before the logging interceptor, so it runs first and the logger sees the
            // request it produced.
            httpClient.c.add(new SignatureInterceptor());
            httpClient.c.add(logging);

            TimeUnit unit = TimeUnit.SECONDS;
            httpClient.a(10L, unit);
            httpClient.b(25L, unit);
            httpClient.c(25L, unit);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.b(SdkState.baseUrl);
            builder.b = new OkHttpClient(httpClient);
            Gson gson = new Gson();
            builder.a(new GsonConverterFactory(gson));

            return (InitApi) builder.c().b(InitApi.class);
        }
    }
}
