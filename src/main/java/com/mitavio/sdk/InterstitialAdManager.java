package com.mitavio.sdk;

import android.app.Activity;

import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.mitavio.sdk.api.bean.OMAdSceneType;
import com.mitavio.sdk.api.listener.OMAdShowListener;
import com.mitavio.sdk.api.renderview.IRenderView;

/**
 * Manager that hands out cached interstitial instances for showing.
 */
public final class InterstitialAdManager extends AdLoaderBase<DefaultAdStrategy> {
    public InterstitialAdManager(String placementId, AdLoaderCache adLoaderCache, AdCacheQueue adRegistry) {
        super(placementId, adLoaderCache, adRegistry);
    }

    @Override
    public void requestAd(String requestId) {
        // Only reports a should-show event with code 2. It starts no load.
        AdEventReporter.reportShouldShow(placementId, requestId, 2);
    }

    /**
     * Returns null only when there is no cached ad; every later failure goes to the listener.
     */
    public IRenderView showAd(Activity activity, String requestId, OMAdSceneType scene,
                              OMAdShowListener showListener) {
        DefaultAdStrategy instance = (DefaultAdStrategy) takeCachedAd(showListener);
        if (null == instance) {
            return null;
        }
        instance.showListener = showListener;

        OMAdInfoInner adInfo = instance.adInfo;
        adInfo.requestId = requestId;
        OMAdInfo publicInfo = instance.publicInfo;
        adInfo.scene = scene;
        adInfo.setFinal(true, publicInfo);
        AdEventReporter.reportShowRequest(adInfo);

        final AdService adapter = AdapterRegistry.INSTANCE.getAdapter(adInfo.format);
        // The checks run in order (adapter ready, loaded, not expired), and only the first
        // failure is reported.
        if (null == adapter || !adapter.isInitialized()) {
            instance.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
        } else if (!instance.isLoaded()) {
            instance.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD");
        } else if (instance.isExpired()) {
            instance.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED");
        } else if (!instance.launchShow(activity)) {
            instance.onShowFailed(-20011, "ERROR_AD_SHOW_NULL");
        }
        cache.shouldSkipAd(instance);
        return instance;
    }
}
