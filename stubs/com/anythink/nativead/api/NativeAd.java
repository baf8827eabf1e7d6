// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);
    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);
    public abstract void renderAdContainer(ATNativeAdView view, View selfRenderView);
    public abstract void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo);
    public abstract boolean isNativeExpress();
    public abstract ATNativeMaterial getAdMaterial();
    public abstract ATAdInfo getAdInfo();
    public abstract void destory();
}
