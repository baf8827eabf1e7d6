package com.mitavio.sdk;

/**
 * Loader cache of the interstitial placements; every loader shares
 * Registries.interstitialAdapterRegistry as its queue.
 */
public final class InterstitialLoaderFactory extends AdLoaderCache {
    public static final InterstitialLoaderFactory DEFAULT = new InterstitialLoaderFactory(5);

    public InterstitialLoaderFactory(int capacity) {
        super(capacity);
    }

    @Override
    public BiddingAd createLoader(String placementId) {
        return new InterstitialStrategyLoader(placementId, Registries.interstitialAdapterRegistry);
    }
}
