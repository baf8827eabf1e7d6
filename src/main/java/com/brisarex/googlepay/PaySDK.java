/*
 * Shared settings read directly by PayHttpClient and SignatureInterceptor: baseUrl plus payPath
 * form the URL, appId and secretKey feed the signature, and a non-null config enables the
 * device-identity fields.
 */
package com.brisarex.googlepay;

import android.content.Context;

import com.brisarex.googlepay.listener.AppProvider;

public final class PaySDK {
    public static final PaySDK instance = new PaySDK();
    public final GooglePayManager dispatcher = new GooglePayManager();

    public String baseUrl;
    public String payPath;
    public String appId;
    public String secretKey;
    public long currentUserId;

    public String channel;

    public Context context;

    public AppProvider config;
}
