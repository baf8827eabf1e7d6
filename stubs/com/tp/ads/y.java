// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.ads;

import com.tp.vast.VastVideoConfig;

/** Tracks VAST impressions; nothing is tracked by this stand-in. */
public final class y {
    private static final y INSTANCE = new y();

    public static y a() {
        return INSTANCE;
    }

    public static void e(VastVideoConfig config) {
    }
}
