package com.sensorsdata.analysis.android.sdk.data;

/**
 * Base types of the report pipeline: a store keeps events until they are sent (AbstractStore), a
 * sender owns the event store it sends from (AbstractSender). The pipeline itself is
 * {@link EventDispatcher#INSTANCE}.
 */
public final class ReportManager {

    public static final EventDispatcher INSTANCE = EventDispatcher.INSTANCE;

    private ReportManager() {
    }

    public abstract static class AbstractStore {
    }

    public abstract static class AbstractSender {
    }
}
