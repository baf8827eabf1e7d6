/*
 * Concrete subclass of ReportManager.AbstractStore that adds no members.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.ReportManager;

public final class DataRecordAdapter extends ReportManager.AbstractStore {

}
