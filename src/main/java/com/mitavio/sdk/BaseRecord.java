package com.mitavio.sdk;

/** What every SDK event record carries: when it happened and for which app. */
public class BaseRecord {
    public long eventTime = System.currentTimeMillis();
    public String appId = SdkState.appId;
}
