package com.sensorsdata.analysis.android.sdk.data;

import android.content.Context;

/**
 * First job on the dispatcher's thread: opens the event table (database "sa_events.db") and
 * schedules a first upload of what earlier runs left.
 */
public final class DispatcherInitTask implements Runnable {

    static final String DB_NAME = "sa_events.db";

    public final EventDispatcher dispatcher;
    public final Context context;

    public DispatcherInitTask(EventDispatcher dispatcher, Context context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public void run() {
        EventStore store = dispatcher.store.eventStore;
        store.context = context;
        if (store.dbHelper == null) {
            store.dbHelper = new EventDbOpenHelper(context, DB_NAME, null, 1);
        }
        dispatcher.started = true;
        if (store.queryCount() > 0) {
            dispatcher.scheduleFlush(5000, -108);
        }
    }
}
