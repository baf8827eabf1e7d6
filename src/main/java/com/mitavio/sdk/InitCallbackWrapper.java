package com.mitavio.sdk;

/** The answer a network's start gives back to its {@link AdService}. */
public final class InitCallbackWrapper implements InitCallback {
    public final AdService adInitFailed;

    public InitCallbackWrapper(AdService adapter) {
        this.adInitFailed = adapter;
    }

    @Override
    public void onInitSuccess() {
        adInitFailed.onInitResult(true, "");
    }

    @Override
    public void onInitFailed(String message) {
        adInitFailed.onInitResult(false, message);
    }
}
