// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.ads;

import com.tp.adx.sdk.InnerNativeMgr;

/** Main-thread part of a native impression: tells the listener the ad was shown. */
public final class t implements Runnable {
    private final InnerNativeMgr mgr;

    public t(InnerNativeMgr mgr) {
        this.mgr = mgr;
    }

    @Override
    public void run() {
    }
}
