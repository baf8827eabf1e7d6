/*
 * Forwards the host's resume and pause events to the play control view by calling onHostResumed or
 * onHostPaused, and ignores every other lifecycle event.
 */
package com.health.sleeptracker.ui.sleep.music.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.health.sleeptracker.utils.LogExtKt;


/**
 * Starts the view's job on the first mapped lifecycle event; on pause cancels it and restores the default lock callback.
 */
public final class MusicPlayControlLifecycleObserver implements LifecycleEventObserver {

    public final MusicPlayControlViewNew view;
    public final Context context;

    public MusicPlayControlLifecycleObserver(MusicPlayControlViewNew view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                view.onHostResumed();
                break;
            case ON_PAUSE:
                // Logs the view's current lock callback before onHostPaused runs, so the log shows
                // its state at the moment of pausing.
                LogExtKt.logD("ILockCallback==========================ON_PAUSE===" + view.getLockCallback());
                view.onHostPaused();
                break;
            default:
                break;
        }
    }
}
