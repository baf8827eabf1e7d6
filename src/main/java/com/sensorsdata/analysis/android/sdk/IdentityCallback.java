/*
 * Handles an identity result; type decides what target is. Type 0 treats target as SensorsDataAPI,
 * starts one async flush the first time ReportManager's dispatcher is marked identityMissing, then
 * tracks retention. Any other type treats target as a Context, marks
 * AttributionTracker.conversionReceived and tracks retention. The id passed in is not used.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;
import com.sensorsdata.analysis.android.sdk.data.ReportManager;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;

public final class IdentityCallback implements Identities.IResultCallback {
    public final int type;
    public final Object target;

    /**
     * target must match type: SensorsDataAPI for 0, a Context otherwise, or onResult fails its
     * cast.
     */
    public IdentityCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(String id) {
        switch (type) {
            case 0:
                SensorsDataAPI api = (SensorsDataAPI) target;
                EventDispatcher manager = ReportManager.INSTANCE;
                Context context = api.appContext;
                if (manager.identityMissing) {
                    // Cleared before flushing so later results do not start another flush.
                    manager.identityMissing = false;
                    manager.flushAsync(context, 0, -109);
                }
                AttributionTracker.trackRetention(api.appContext);
                break;
            default:
                Context ctx = (Context) target;
                if (!AttributionTracker.conversionReceived) {
                    AttributionTracker.conversionReceived = true;
                }
                AttributionTracker.trackRetention(ctx);
                break;
        }
    }
}
