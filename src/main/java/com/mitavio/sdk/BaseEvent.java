package com.mitavio.sdk;

/** What every SDK ad event carries: when it happened and for which app. */
public class BaseEvent {
    public long eventTime = System.currentTimeMillis();
    public String appId = SdkState.appId;
}
