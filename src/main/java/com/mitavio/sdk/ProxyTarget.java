package com.mitavio.sdk;

import com.google.gson.JsonObject;

/**
 * The object behind the {@link CollectSdkApi} proxy built with {@link ProxyInvocationHandler}:
 * every collected event goes to the SDK's event log.
 */
public final class ProxyTarget implements CollectSdkApi {
    public static final ProxyTarget instance = new ProxyTarget();

    private ProxyTarget() {
    }

    @Override
    public void report(JsonObject event) {
        AdEventReporter.sendEvent(event);
    }
}
