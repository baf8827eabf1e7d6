package com.brisarex.googlepay;

import android.content.Context;

import com.health.sleeptracker.pay.PayUtil$init$1;

/**
 * Single shared instance whose fields are read directly by the request signing and HTTP code, so
 * they must be set before any request is made.
 */
public final class PaySDK {
    public static final PaySDK instance = new PaySDK();
    public final GooglePayManager dispatcher = new GooglePayManager();

    public String baseUrl;
    public String payPath;
    public String appId;
    public String secretKey;
    public long timestamp;

    public String channel;

    public Context context;

    public PayUtil$init$1 config;
}
