/*
 * Reacts to events on the collect page. Mode 0 redraws the existing rows from the adapter's
 * current data, and any other mode asks the view model to load the collect data again. The event
 * payload is not read.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment;

import com.health.sleeptracker.ui.sleep.mymusic.viewmodel.MyMusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event handler of the collect list: VIP changes redraw the list, collect updates reload it.
 */
public final class MyMusicCollectEventHandler implements Function1 {

    public final int mode;
    public final MyMusicCollectFragment fragment;

    public MyMusicCollectEventHandler(MyMusicCollectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                fragment.getAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                ((MyMusicViewModel) fragment.getViewModel()).loadMyMusicCollectData();
                return Unit.INSTANCE;
        }
    }
}
