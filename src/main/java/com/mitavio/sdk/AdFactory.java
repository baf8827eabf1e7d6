/*
 * Loader cache that, for each placement id it is asked for, builds an interstitial loader backed
 * by the shared interstitial registry. The shared instance is created with capacity 5.
 */
package com.mitavio.sdk;

public final class AdFactory extends AdLoaderCache {
    public static final AdFactory instance = new AdFactory(5);

    public AdFactory(int capacity) {
        super(capacity);
    }

    @Override
    public BiddingAd createLoader(String placementId) {
        return new InterstitialAdLoader(placementId, Registries.interstitialRegistry);
    }
}
