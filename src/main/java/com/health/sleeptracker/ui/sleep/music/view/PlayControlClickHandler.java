package com.health.sleeptracker.ui.sleep.music.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the play control view; the mode selects which control was clicked.
 */
public final class PlayControlClickHandler implements Function1 {

    public final int mode;
    public final MusicPlayControlView view;

    public PlayControlClickHandler(MusicPlayControlView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        // Mode 0 selects the primary click. Every other value, not just 1, falls through to the
        // secondary click.
        switch (mode) {
            case 0:
                // The collect (favourite) icon.
                view.onCollectClick();
                return Unit.INSTANCE;
            default:
                // The playlist icon.
                view.openPlaylistDialog();
                return Unit.INSTANCE;
        }
    }
}
