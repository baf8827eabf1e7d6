// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.vast.VastVideoConfig;

/** Inner splash ad manager: the fields its impression check and click read. */
public class InnerSplashMgr {
    public ViewGroup B;
    public int C;
    public TPInnerAdListener e;
    public AdSession k;
    public TPPayloadInfo m_3;
    public InnerSendEventMessage n;
    public Context o;
    public TPNativeInfo q;

    /** The VAST config of the loaded splash, if any. */
    public VastVideoConfig d() {
        return null;
    }

    /** Schedules the next impression check of the view (also the click handler). */
    public void a(View view) {
    }
}
