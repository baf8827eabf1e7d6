// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPInnerMediaInfo;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

/** Inner native ad manager: the fields its impression check reads (short names as shipped). */
public class InnerNativeMgr {
    public TPInnerAdListener e;
    public TPPayloadInfo l;
    public InnerSendEventMessage m_3;
    public Context n;
    public TPInnerMediaInfo o;
    public TPNativeInfo p;
    public ViewGroup w;
    public int x;

    /** Schedules the next impression check of the view. */
    public void a(ViewGroup view) {
    }
}
