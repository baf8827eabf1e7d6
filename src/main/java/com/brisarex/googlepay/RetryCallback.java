/*
 * Receives each attempt's outcome for one record and shares the retry counter created by
 * PayHttpClient.send. A network failure, an unreadable or null body, or a reply with code 20001
 * goes back to PayHttpClient.retry with a clone of the call; any other parsed reply is handed to
 * the consumer.
 */
package com.brisarex.googlepay;

import androidx.core.util.Consumer;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RetryCallback implements Callback {

    public final Consumer consumer;
    public final AtomicInteger retryCounter;

    public RetryCallback(Consumer consumer, PurchaseRecord backup, AtomicInteger retryCounter) {
        this.consumer = consumer;
        this.retryCounter = retryCounter;
    }

    @Override public final void onFailure(Call call, IOException e) {
        PayHttpClient.retry(call.clone(), this, retryCounter, consumer);
    }

    @Override public final void onResponse(Call call, Response response) {
        AtomicInteger counter = retryCounter;
        Consumer consumer = this.consumer;
        try {
            String body = response.body().string();
            // Empty input makes fromJson return null, so the code check throws and the catch below
            // retries.
            ServerResponse serverResponse = new Gson().fromJson(body, ServerResponse.class);
            if (serverResponse.code == 20001) {
                PayHttpClient.retry(call.clone(), this, counter, consumer);
            } else {
                consumer.accept(serverResponse);
            }
        } catch (Throwable t) {
            PayHttpClient.retry(call.clone(), this, counter, consumer);
        }
    }
}
