package com.sensorsdata.analysis.android.sdk.listener;

/** Told when the app comes to the foreground (onForeground) and goes to the background (onBackground). */
public interface SceneListener {
    void onForeground();

    void onBackground();
}
