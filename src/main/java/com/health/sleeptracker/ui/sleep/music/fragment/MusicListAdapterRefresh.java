/*
 * Marks the fragment's list adapter as pending a refresh, then refreshes it; does nothing while
 * the adapter field is still null.
 */
package com.health.sleeptracker.ui.sleep.music.fragment;


public final class MusicListAdapterRefresh implements Runnable {
    public final MusicListFragment fragment;

    public MusicListAdapterRefresh(MusicListFragment musicListFragment) {
        this.fragment = musicListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicListFragment.RvAdapter baseDataAdapter = this.fragment.adapter;
        if (baseDataAdapter != null) {
            // The flag is set before refresh() is called.
            baseDataAdapter.setPendingRefresh(true);
        }
        if (baseDataAdapter != null) {
            baseDataAdapter.refresh();
        }
    }
}
