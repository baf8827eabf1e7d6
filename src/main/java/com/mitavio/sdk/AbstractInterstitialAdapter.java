package com.mitavio.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * 插屏广告展示适配: what DefaultAdStrategy needs of an interstitial network adapter.
 */
public abstract class AbstractInterstitialAdapter extends AdListenerWrapper {

    public AbstractInterstitialAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract void loadAd(String placementId, HashMap<String, Object> extras);

    /** False when nothing was shown. */
    public abstract boolean showAd(Activity activity);

    public abstract void destroyAd();

    public abstract boolean isNotReady();

    public abstract void resetState();
}
