// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk.common;

import android.app.Activity;

/** Holds the activity the SDK shows on; never set by this stand-in. */
public final class GlobalInner {
    private static final GlobalInner INSTANCE = new GlobalInner();
    private Activity activity;

    public static GlobalInner getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }
}
