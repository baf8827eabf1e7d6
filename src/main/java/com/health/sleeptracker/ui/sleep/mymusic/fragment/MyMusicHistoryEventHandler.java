/*
 * Reacts to events on the history page. Mode 0 redraws the rows from the adapter's current data,
 * while mode 1 and every other mode ask the view model to reload the history data. The event
 * payload is not read.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment;

import com.health.sleeptracker.ui.sleep.mymusic.viewmodel.MyMusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event handler of the history list: VIP changes redraw the list, history and collect updates reload it.
 */
public final class MyMusicHistoryEventHandler implements Function1 {

    public final int mode;
    public final MyMusicHistoryFragment fragment;

    public MyMusicHistoryEventHandler(MyMusicHistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                fragment.getAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            case 1:
                ((MyMusicViewModel) fragment.getViewModel()).loadMyMusicHistoryData();
                return Unit.INSTANCE;
            default:
                ((MyMusicViewModel) fragment.getViewModel()).loadMyMusicHistoryData();
                return Unit.INSTANCE;
        }
    }
}
