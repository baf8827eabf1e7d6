package com.mitavio.sdk;

/**
 * Loader cache of the native placements; every loader shares Registries.nativeRegistry as its
 * queue.
 */
public final class NativeLoaderFactory extends AdLoaderCache {
    public static final NativeLoaderFactory DEFAULT = new NativeLoaderFactory(5);

    public NativeLoaderFactory(int capacity) {
        super(capacity);
    }

    @Override
    public BiddingAd createLoader(String placementId) {
        return new AdInstanceFactory(placementId, Registries.nativeRegistry);
    }
}
