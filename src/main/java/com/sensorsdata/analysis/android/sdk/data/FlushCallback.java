/*
 * Passes a batch upload's outcome to EventDispatcher.sendBatch: onSuccess reports success, and
 * onFinished reports failure whatever its argument. Either path ends with the dispatcher releasing
 * its flushing flag.
 */
package com.sensorsdata.analysis.android.sdk.data;

import com.sensorsdata.analysis.android.sdk.FlushBatch;
import com.sensorsdata.analysis.android.sdk.FlushListener;

final class FlushCallback implements FlushListener {

    public final EventDispatcher dispatcher;
    public final FlushBatch batch;

    public FlushCallback(EventDispatcher dispatcher, FlushBatch batch) {
        this.dispatcher = dispatcher;
        this.batch = batch;
    }

    @Override
    public final void onSuccess() {
        dispatcher.sendBatch(batch, true);
    }

    @Override
    public final void onFinished(boolean finished) {
        dispatcher.sendBatch(batch, false);
    }
}
