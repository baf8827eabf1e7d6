package com.mitavio.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * 开屏广告展示适配: what BiddingInstance needs of an app-open network adapter.
 */
public abstract class AdapterBase extends AdListenerWrapper {

    public AdapterBase(AdEventListener listener) {
        super(listener);
    }

    public abstract void load(String placementId, HashMap<String, Object> extras);

    /** False when nothing was shown. */
    public abstract boolean show(Activity activity);

    public abstract boolean isAdNull();

    public abstract void onPause();

    public abstract void destroy();
}
