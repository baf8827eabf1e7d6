package com.health.sleeptracker.ui.sleep.music.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.MusicPlayerManager$setDefaultLockCallback$1;
import com.health.sleeptracker.utils.LogExtKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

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
        // Cases 1 and 2 are values from the mapping table, not event ordinals. Events missing from
        // the table fall to default and are ignored.
        int index = MusicPlayControlViewNew.WhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()];
        Job job = null;
        switch (index) {
            case 1:
                {
                    LifecycleOwner owner = view.lifecycleOwner;
                    if (owner != null) {
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
                        if (lifecycleScope != null) {
                            job = BuildersKt.c(lifecycleScope, null, null,
                                    new MusicPlayControlViewNew$lifecycleObserver$1$1(view, context, null), 3);
                        }
                    }
                    // Any earlier lifecycleJob is overwritten here. It is left null when the view
                    // has no lifecycle owner or scope.
                    view.lifecycleJob = job;
                    break;
                }
            case 2:
                {
                    Job runningJob = view.lifecycleJob;
                    if (runningJob != null) {
                        ((JobSupport) runningJob).c(null);
                    }
                    // Cleared so that a later pause finds no job to act on.
                    view.lifecycleJob = null;
                    LogExtKt.logD("ILockCallback==========================ON_PAUSE===" + view.lockCallback);
                    // Each pause installs a new default callback object in place of whatever lock
                    // callback the manager held. The view's own callback is only logged.
                    MusicPlayerManager$setDefaultLockCallback$1 callback = new MusicPlayerManager$setDefaultLockCallback$1();
                    MusicPlayerManager.state.lockCallback = callback;
                    break;
                }
            default:
                break;
        }
    }
}
