/*
 * Base for banner display adapters: subclasses load by placement ID with a mediation flag and
 * options, show into a given container, and report events through the AdEventListener handed to
 * AdListenerWrapper.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * 横幅广告展示适配
 */
public abstract class BannerAdapter2 extends AdListenerWrapper {

    public BannerAdapter2(AdEventListener l) {
        super(l);
    }

    public abstract void loadAd(String placementId, boolean MediationLoad, HashMap<String, Object> extras);

    public abstract boolean showAd(Activity activity, ViewGroup container);

    public abstract void destroyAd();

    public abstract boolean isNotReady();

    public abstract void resetState();
}
