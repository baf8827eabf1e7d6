/*
 * Public ad handle that wraps an AdLoaderBase worker and forwards loading, cache lookup and
 * showing to it. loadAd depends on SdkState.configManager. Without it, the listener gets OM_FAILED
 * with error -10005 at once. With it, the config manager's loadAd runs first, and the worker loads
 * only from its onComplete callback. getAdInfo reads the worker's cache by its placementId, and
 * show hands a scene to the worker's requestAd.
 */
package com.mitavio.sdk.api.ad;

import android.content.Context;

import com.mitavio.sdk.AdConfigManager;
import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.BaseAdInstance;
import com.mitavio.sdk.BiddingAd;
import com.mitavio.sdk.SdkState;
import com.mitavio.sdk.api.OMAdSdk;
import com.mitavio.sdk.api.bean.OMAdError;
import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMStatus;
import com.mitavio.sdk.api.listener.OMAdLoadListener;

public class IOMAd<T extends AdLoaderBase<Y>, Y extends BaseAdInstance> {

    /**
     * destroy uses this worker's loader and placementId to find the matching BiddingAd, and
     * getAdInfo uses its cache.
     */
    public final AdLoaderBase<Y> worker;

    public IOMAd(AdLoaderBase<Y> worker) {
        this.worker = worker;
    }

    //=============================adLoader===========================================================

    public final void loadAd(final boolean bidding, OMAdLoadListener adPlacementLoadListener) {
        if (SdkState.configManager == null) {
            adPlacementLoadListener.onAdLoadStatusChanged(
                    OMStatus.OM_FAILED,
                    null,
                    new OMAdError(-10005, "ERROR_LOAD_NONE_SDK_INIT"));
            return;
        }
        final Context context = OMAdSdk.getAppContext();
        if (SdkState.configManager != null) {
            // The worker's load call is deferred until the config manager reports completion, so
            // loading never starts before configuration has been loaded.
            SdkState.configManager.loadAd(context, new AdConfigManager.ConfigCallback() {
                @Override
                public void onComplete() {
                    worker.load(bidding, adPlacementLoadListener);
                }
            });
        } else {
            worker.load(bidding, adPlacementLoadListener);
        }
    }

    public final void destroy() {
        // Looks up the BiddingAd registered under this worker's placement id; nothing happens when
        // none is registered.
        com.mitavio.sdk.BiddingAd ml = (BiddingAd) worker.loader.loaders.get(worker.placementId);
        if (ml != null) {
            ml.isLoading();
        }
    }

    //=============================Cache==============================================================

    @SuppressWarnings("unchecked")
    public final OMAdInfo getAdInfo() {
        // Takes the best available cached ad for the placement and returns its publicInfo, or null
        // when the cache has none.
        Y instance = (Y) worker.cache.getBestAvailableAd(worker.placementId);
        return instance != null ? instance.publicInfo : null;
    }

    //=============================ShowManager========================================================

    public final void show(String scene) {
        worker.requestAd(scene);
    }

}
