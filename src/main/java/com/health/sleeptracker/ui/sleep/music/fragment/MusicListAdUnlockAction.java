/*
 * Unlocks and plays a list item. It records the unlock time on the item's music data, starts
 * playback through the given PlayMusicAction, then posts an AdStatusRefresh event.
 */
package com.health.sleeptracker.ui.sleep.music.fragment;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicListAdUnlockAction implements Function0 {
    public final MusicListFragment.ListData listData;
    public final PlayMusicAction playAction;

    public MusicListAdUnlockAction(MusicListFragment.ListData listData, PlayMusicAction playMusicAction) {
        this.listData = listData;
        this.playAction = playMusicAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MusicListFragment.Companion companion = MusicListFragment.Companion;
        // The unlock time is saved before playback starts, so the play path runs with the item
        // already marked.
        this.listData.getMusicData().saveUnlockTime();
        this.playAction.invoke();
        AdStatusRefresh adStatusRefresh = new AdStatusRefresh(0);
        EventBusCore eventBusCore = (EventBusCore) ApplicationScopeViewModelProvider.getEventBus();
        // Built with 0 and posted on the application event bus under its class name, after
        // playback has been triggered.
        eventBusCore.postEvent(adStatusRefresh, AdStatusRefresh.class.getName());
        return Unit.INSTANCE;
    }
}
