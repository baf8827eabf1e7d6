package com.sensorsdata.analysis.android.sdk;

/**
 * Result of one upload: onSuccess when the server took the events; otherwise onFinished(false)
 * (try again later) or onFinished(true) (done, do not try again).
 */
public interface FlushListener {
    void onSuccess();

    void onFinished(boolean finished);
}
