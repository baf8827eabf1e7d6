/*
 * LiveData observer for StoryFragment that hands each changed value straight to a
 * StoryFragmentEventHandler, with no filtering or transformation.
 */
package com.health.sleeptracker.business.story.ui;

import androidx.lifecycle.Observer;

public final class StoryObserver implements Observer {
    public final StoryFragmentEventHandler callback;

    public StoryObserver(StoryFragmentEventHandler storyFragmentEventHandler) {
        this.callback = storyFragmentEventHandler;
    }

    @Override
    public final void onChanged(Object value) {
        StoryFragment.Companion companion = StoryFragment.Companion;
        this.callback.invoke(value);
    }
}
