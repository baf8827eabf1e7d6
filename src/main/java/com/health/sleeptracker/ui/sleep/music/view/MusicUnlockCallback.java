/*
 * Runs after an item in the music assembly list is unlocked. It stores the unlock time on the
 * item, redraws that row, broadcasts an ad status refresh on the application-wide event bus, and
 * then hands control to the follow-up play action.
 */
package com.health.sleeptracker.ui.sleep.music.view;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records the unlock of a music item, refreshes its row, posts an ad status refresh and runs the follow-up action.
 */
public final class MusicUnlockCallback implements Function0 {

    public final MusicData musicData;
    public final MusicAssemblyView.RvAdapter adapter;
    public final int position;
    public final MusicPlayAction callback;

    public MusicUnlockCallback(MusicData musicData, MusicAssemblyView.RvAdapter adapter, int position, MusicPlayAction callback) {
        this.musicData = musicData;
        this.adapter = adapter;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The time is saved before the row is notified, so any rebind that notifyItemChanged
        // triggers happens after the unlock is stored.
        musicData.saveUnlockTime();
        adapter.notifyItemChanged(position);
        // The event is posted with the class name of AdStatusRefresh as its key.
        AdStatusRefresh refresh = new AdStatusRefresh(0);
        ((EventBusCore) ApplicationScopeViewModelProvider.getEventBus()).postEvent(refresh, AdStatusRefresh.class.getName());
        // The follow-up action runs last, once the list row and the ad state have been updated.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
