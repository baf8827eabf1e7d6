package com.sensorsdata.analysis.android.sdk.data;

/** A queued upload attempt: sends one batch if at least [event] events wait (any batch when negative). */
final class DialogClickListener implements Runnable {

    public final EventDispatcher dispatcher;
    public final int event;
    public final int retryCode;

    DialogClickListener(EventDispatcher dispatcher, int event, int retryCode) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.retryCode = retryCode;
    }

    @Override
    public void run() {
        dispatcher.flushNow(event, false);
    }
}
