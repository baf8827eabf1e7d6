/*
 * OkHttp logging sink that drops every message, so an HttpLoggingInterceptor using it prints
 * nothing.
 */
package com.mitavio.sdk;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NoOpHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
    }
}
