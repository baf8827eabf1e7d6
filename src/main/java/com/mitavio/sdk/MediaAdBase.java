package com.mitavio.sdk;

/**
 * 视频广告适配: the base of the TradPlus media video adapter.
 */
public abstract class MediaAdBase extends AdListenerWrapper {

    public MediaAdBase(AdEventListener listener) {
        super(listener);
    }

    /** Load failed before the network was asked. */
    public void onLoadError(int code, String message) {
        reportError(code, message);
    }
}
