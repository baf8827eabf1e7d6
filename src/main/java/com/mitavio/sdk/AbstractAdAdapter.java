/*
 * Contract for ad network adapters: load, check readiness, show with a string and option map or
 * into a native view, and destroy, with events going to the AdEventListener handed to the base
 * wrapper.
 */
package com.mitavio.sdk;

import android.view.ViewGroup;

import com.mitavio.sdk.api.nativead.NativeAdView;

import java.util.HashMap;

public abstract class AbstractAdAdapter extends AdListenerWrapper {

    public AbstractAdAdapter(AdEventListener adEventListener) {
        super(adEventListener);
    }

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract void load();

    public abstract void show(String str, HashMap<String, Object> hashMap);

    public abstract boolean showNativeAd(ViewGroup viewGroup, NativeAdView nativeAdView);
}
