/*
 * Turns a story view's reactions to two kinds of event into one Kotlin one-argument function. The
 * kind number fixed at construction chooses the reaction, and the result is always Unit.
 */
package com.health.sleeptracker.business.story.view;

import com.health.sleeptracker.event.RefreshHomeAudioEvent;
import com.kunminx.player.bean.dto.ChangeMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryAudioHandler implements Function1 {
    public final int kind;
    public final StoryAssemblyViewHor storyView;

    public StoryAudioHandler(int _kind, StoryAssemblyViewHor _storyView) {
        this.kind = _kind;
        this.storyView = _storyView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StoryAssemblyViewHor storyView = this.storyView;
        // Kind 0 casts the argument to a home-audio refresh event. Every other kind casts it to a
        // music change, so an argument of the other type fails at the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                RefreshHomeAudioEvent it = (RefreshHomeAudioEvent) obj;
                int source = storyView.getSource();
                // Only a source of 1 leads to attach; any other source leaves the view as it is.
                if (source == 1) {
                    storyView.attach(source);
                }
                return Unit.INSTANCE;
            default:
                ChangeMusic music = (ChangeMusic) obj;
                int defaultSource = StoryAssemblyViewHor.DEFAULT;
                // Passes true whatever track the change carries.
                storyView.refreshPlayingStatus(true);
                return Unit.INSTANCE;
        }
    }
}
