/*
 * Concrete ReportManager.AbstractSender that adds one EventStore, created with each instance.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.EventStore;
import com.sensorsdata.analysis.android.sdk.data.ReportManager;

public final class DataSourceHolder extends ReportManager.AbstractSender {
    public final EventStore eventStore = new EventStore();
}
