/*
 * A LiveData observer that forwards each changed value as is, possibly null, to the
 * FragmentEventHandler it was built with.
 */
package com.health.sleeptracker.ui.sleep.music.fragment;

import androidx.lifecycle.Observer;

public final class MusicListObserver implements Observer {
    public final FragmentEventHandler action;

    public MusicListObserver(FragmentEventHandler fragmentEventHandler) {
        this.action = fragmentEventHandler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MusicListFragment.Companion companion = MusicListFragment.Companion;
        this.action.invoke(value);
    }
}
