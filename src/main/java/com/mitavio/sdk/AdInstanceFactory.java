/*
 * Plugs AdTaskRouter into the generic AbstractAdLoader: each createAd call builds a fresh router
 * from the ad info, price floor and event listener, while placement id and cache queue go to the
 * base loader.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

public final class AdInstanceFactory extends AbstractAdLoader<AdTaskRouter> {
    @Override
    public final BaseAdInstance createAd(OMAdInfoInner adInfo, double floor, AdInstanceEventListener listener) {
        AdTaskRouter router = new AdTaskRouter(adInfo, floor, listener);
        return router;
    }

    public AdInstanceFactory(String placementId, AdCacheQueue adCacheQueue) {
        super(placementId, adCacheQueue);
    }
}
