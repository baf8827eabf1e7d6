package com.mitavio.sdk;

import com.mitavio.sdk.api.listener.OMAdLoadListener;

import java.util.HashMap;

/**
 * The loaders of one format, one per placement (unit id), made on first use by
 * {@link #createLoader}. {@code capacity} is how many placements of the format the app is expected
 * to load.
 */
public abstract class AdLoaderCache {
    public final int capacity;
    public final HashMap<String, BiddingAd> loaders = new HashMap<>();

    public AdLoaderCache(int capacity) {
        this.capacity = capacity;
    }

    public abstract BiddingAd createLoader(String placementId);

    public final BiddingAd getLoader(String placementId) {
        synchronized (loaders) {
            BiddingAd loader = loaders.get(placementId);
            if (loader == null) {
                loader = createLoader(placementId);
                loaders.put(placementId, loader);
            }
            return loader;
        }
    }

    public final void loadAd(String placementId, boolean force, OMAdLoadListener listener) {
        getLoader(placementId).load(force, listener);
    }
}
