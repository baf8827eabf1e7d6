package com.mitavio.sdk;

/** Waits for a network's start. */
public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(String message);
}
