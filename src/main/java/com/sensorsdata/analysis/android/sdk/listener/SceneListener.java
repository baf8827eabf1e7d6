package com.sensorsdata.analysis.android.sdk.listener;

/** Told when the app comes to the foreground (a) and goes to the background (b). */
public interface SceneListener {
    void a();

    void b();
}
