/*
 * Connects a lifecycle Observer to a Kotlin function by handing each value that comes in to the
 * wrapped listener. Every kind branch does the same work: it casts the listener to
 * RecordTagAndContentHandler and invokes it with the value. Kind therefore only labels which
 * observation an instance serves and does not change what happens.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    public final int kind;
    /**
     * Must be a RecordTagAndContentHandler. Any other Function1 makes onChanged throw
     * ClassCastException on the first value it receives.
     */
    public final Function1 listener;

    public ObserverAdapter(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 listener = this.listener;

        switch (kind) {
            case 0: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((RecordTagAndContentHandler) listener).invoke(value);
                return;
            }
            case 1: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((RecordTagAndContentHandler) listener).invoke(value);
                return;
            }
            case 2: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((RecordTagAndContentHandler) listener).invoke(value);
                return;
            }
            case 3: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((RecordTagAndContentHandler) listener).invoke(value);
                return;
            }
            default: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((RecordTagAndContentHandler) listener).invoke(value);
                return;
            }
        }
    }
}
