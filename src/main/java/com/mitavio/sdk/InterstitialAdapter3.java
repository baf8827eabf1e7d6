/*
 * Loader that builds a BannerAd from an ad info, a price and a listener. The placement id and
 * cache queue are kept by the base class.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

public final class InterstitialAdapter3 extends AbstractAdLoader<BannerAd> {

    public InterstitialAdapter3(String placementId,
                                AdCacheQueue cacheQueue) {
        super(placementId, cacheQueue);
    }

    /**
     * Each call builds a new BannerAd with the given price and listener.
     */
    @Override
    public final BaseAdInstance createAd(OMAdInfoInner adInfo, double price,
                                         AdInstanceEventListener listener) {
        return new BannerAd(adInfo, price, listener);
    }
}
