/*
 * Base for rewarded video display adapters: subclasses load by placement ID with options, show on
 * an activity, and report events through the AdEventListener handed to AdListenerWrapper.
 */
package com.mitavio.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * 激励视频展示适配
 */
public abstract class RewardedAdapter extends AdListenerWrapper {

    public RewardedAdapter(AdEventListener l) {
        super(l);
    }

    public abstract void loadAd(String placementId, HashMap<String, Object> extras);

    public abstract boolean showAd(Activity activity);

    public abstract void destroyAd();

    public abstract boolean isNotReady();

    public abstract void resetState();
}
