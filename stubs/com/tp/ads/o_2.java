// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.ads;

import android.app.Activity;

import com.tp.adx.sdk.InnerMediaVideoMgr;

import java.lang.ref.WeakReference;

/** Callback of the "about advertiser" sheet. */
public final class o_2 {
    private final InnerMediaVideoMgr mgr;
    private final WeakReference<Activity> activity;

    public o_2(InnerMediaVideoMgr mgr, WeakReference<Activity> activity) {
        this.mgr = mgr;
        this.activity = activity;
    }
}
