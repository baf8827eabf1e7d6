/*
 * Interstitial loader whose createAd builds a BiddingInstance from the ad info, price and
 * listener. The placement id and registry are passed to the base loader.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

public final class InterstitialAdLoader extends AbstractAdLoader<BiddingInstance> {
    public InterstitialAdLoader(String placementId, AdCacheQueue registry) {
        super(placementId, registry);
    }

    @Override
    public BaseAdInstance createAd(OMAdInfoInner adInfo, double price, AdInstanceEventListener listener) {
        return new BiddingInstance(adInfo, price, listener);
    }
}
