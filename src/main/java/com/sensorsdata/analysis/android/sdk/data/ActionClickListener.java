/*
 * Sends one upload result to every registered FlushListener: success calls onSuccess, failure
 * calls onFinished(false), so dispatch never reports a batch as refused for good.
 */
package com.sensorsdata.analysis.android.sdk.data;

import com.sensorsdata.analysis.android.sdk.FlushListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners told about every batch upload's outcome. */
public final class ActionClickListener {

    public final CopyOnWriteArrayList<FlushListener> listeners = new CopyOnWriteArrayList<FlushListener>();

    public void dispatch(boolean success) {
        for (FlushListener listener : listeners) {
            // A listener that throws is logged and skipped, so the listeners after it still hear
            // the result.
            try {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFinished(false);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
