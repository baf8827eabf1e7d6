/*
 * Shows banner ads taken from a cache. show takes a cached BannerAd and stamps the request id and
 * scene onto its info. It then reports the show request and checks, in order, that the format's
 * adapter is initialised, that the ad is loaded and that it is not expired. The first failing
 * check fails the ad with its own code; if all pass, rendering starts on a coroutine. Finally the
 * cache queue is told about the taken ad, or, when nothing was cached, the listener is registered
 * to wait for one.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.mitavio.sdk.api.bean.OMAdSceneType;
import com.mitavio.sdk.api.listener.OMAdRenderShowListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class BannerAdapter3 extends AdLoaderBase<BannerAd> {

    public BannerAdapter3(String placementId, AdLoaderCache loaderCache, AdCacheQueue cacheQueue) {
        super(placementId, loaderCache, cacheQueue);
    }

    @Override
    public final void requestAd(String requestId) {
        // Loads nothing itself. It only reports a should-show event for this placement and request
        // id.
        AdEventReporter.reportShouldShow(this.placementId, requestId, 1);
    }

    public final BannerAd show(Activity activity, ViewGroup container, String requestId, OMAdSceneType scene, OMAdRenderShowListener listener) {
        OMAdInfoInner mediationInfo;
        AdService adService;
        // Null when no ad is cached for this listener. The whole show block is then skipped and
        // the listener is queued below.
        BannerAd bannerAd = (BannerAd) takeCachedAd(listener);

        if (bannerAd != null) {
            bannerAd.showListener = listener;
            mediationInfo = bannerAd.adInfo;
            mediationInfo.requestId = requestId;
            OMAdInfo publicInfo = bannerAd.publicInfo;
            // Throws NullPointerException when the cached ad has no public info, so such an ad
            // fails before setFinal or any report runs.
            publicInfo.getClass();
            mediationInfo.scene = scene;
            // Runs after requestId and scene are written, so the finalised info already carries
            // both when the show request is reported on the next line.
            mediationInfo.setFinal(true, publicInfo);
            AdEventReporter.reportShowRequest(mediationInfo);
            // The service is looked up by the ad's format. A missing service is handled the same
            // way as an uninitialised one.
            adService = AdapterRegistry.INSTANCE.getAdapter(mediationInfo.format);
            if (adService == null || !adService.isInitialized()) {
                bannerAd.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if (!bannerAd.isLoaded()) {
                bannerAd.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (bannerAd.isExpired()) {
                bannerAd.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BannerAdapter2 showResult = bannerAd.adapter;
                // A null adapter is checked last, after the init, load and expiry checks have all
                // passed.
                if (showResult != null) {
                    // show on the main dispatcher
                    new BannerShowCoroutine(showResult, activity, container, bannerAd).launch();
                } else {
                    bannerAd.onShowFailed(-20011, "ERROR_AD_SHOW_NULL");
                }
            }
        }

        AdCacheQueue adPool = this.cache;
        if (bannerAd != null) {
            // The queue is told about the taken ad whether the show failed or was launched.
            adPool.shouldSkipAd(bannerAd);
        } else {
            // With no cached ad, the listener is kept under this placement so a later ad can be
            // served to it.
            adPool.addRenderListener(this.placementId, listener);
        }

        // Null when nothing was cached, so callers must handle a null result.
        return bannerAd;
    }
}
