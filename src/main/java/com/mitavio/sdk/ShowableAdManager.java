/*
 * Show-side loader for bidding instances. requestAd only reports a should-show event. showAd takes
 * a cached instance, stamps it with the request id and scene, and reports the show request. It
 * then either launches the show coroutine or fails the show with an error code. Any instance that
 * was taken is passed to cache.shouldSkipAd and returned, even when its show failed.
 */
package com.mitavio.sdk;

import android.app.Activity;

import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.mitavio.sdk.api.bean.OMAdSceneType;
import com.mitavio.sdk.api.listener.OMAdShowListener;
import com.mitavio.sdk.api.renderview.IRenderView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ShowableAdManager extends AdLoaderBase<BiddingInstance> {
    public ShowableAdManager(String placementId, AdLoaderCache adLoaderCache, AdCacheQueue adRegistry) {
        super(placementId, adLoaderCache, adRegistry);
    }

    @Override
    public void requestAd(String requestId) {
        AdEventReporter.reportShouldShow(placementId, requestId, 5);
    }

    public IRenderView showAd(Activity activity, String requestId, OMAdSceneType scene,
                              OMAdShowListener showListener) {
        BiddingInstance instance = (BiddingInstance) takeCachedAd(showListener);
        // With no cached ad, nothing is reported and the caller gets null.
        if (null == instance) {
            return null;
        }
        // The listener is attached before any of the show or failure paths below run.
        instance.showListener = showListener;

        OMAdInfoInner adInfo = instance.adInfo;
        adInfo.requestId = requestId;
        OMAdInfo publicInfo = instance.publicInfo;
        adInfo.scene = scene;
        adInfo.setFinal(true, publicInfo);
        AdEventReporter.reportShowRequest(adInfo);

        // Checks run in order: missing or uninitialized adapter (-20008), then not loaded
        // (-20009), then expired (-20010), then no adapter on the instance (-20011). The first
        // match fails the show and the rest are skipped.
        final AdService adapter = AdapterRegistry.INSTANCE.getAdapter(adInfo.format);
        if (null == adapter || !adapter.isInitialized()) {
            instance.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
        } else if (!instance.isLoaded()) {
            instance.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD");
        } else if (instance.isExpired()) {
            instance.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED");
        } else {
            final AdapterBase adapterBase = instance.adapter;
            if (null != adapterBase) {
                ShowAdCoroutineKt.launchShowAd(instance, adapterBase, activity);
            } else {
                instance.onShowFailed(-20011, "ERROR_AD_SHOW_NULL");
            }
        }
        // Reached on every path, failures included, so each taken instance goes through
        // shouldSkipAd before it is returned.
        cache.shouldSkipAd(instance);
        return instance;
    }

}
