/*
 * Interstitial loader of one placement whose createAd wraps each ad info, price and listener in a
 * new DefaultAdStrategy; the registry is handed to the base loader.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

/**
 * Interstitial loader whose instances are always DefaultAdStrategy.
 */
public final class InterstitialStrategyLoader extends AbstractAdLoader<DefaultAdStrategy> {
    public InterstitialStrategyLoader(String placementId, AdCacheQueue registry) {
        super(placementId, registry);
    }

    @Override
    public BaseAdInstance createAd(OMAdInfoInner adInfo, double price, AdInstanceEventListener listener) {
        return new DefaultAdStrategy(adInfo, price, listener);
    }
}
