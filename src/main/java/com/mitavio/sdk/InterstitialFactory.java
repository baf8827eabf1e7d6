/*
 * Loader factory whose shared DEFAULT instance is built with type 1. It gives each placement a new
 * InterstitialAdapter3.
 */
package com.mitavio.sdk;

public final class InterstitialFactory extends AdLoaderCache {

    public static final InterstitialFactory DEFAULT;

    static {
        DEFAULT = new InterstitialFactory(1);
    }

    @Override
    public final BiddingAd createLoader(String placementId) {
        // A new loader on every call, always bound to the shared Registries.bannerRegistry queue.
        return new InterstitialAdapter3(placementId, Registries.bannerRegistry);
    }

    public InterstitialFactory(int type) {
        super(type);
    }
}
