// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk;

import android.view.View;

import com.tp.adx.sdk.bean.TPPayloadInfo;

/** Inner media-video ad manager: the fields its "about advertiser" click reads. */
public class InnerMediaVideoMgr {
    public View B;
    public com.tp.ads.q C;
    public TPPayloadInfo j;
}
