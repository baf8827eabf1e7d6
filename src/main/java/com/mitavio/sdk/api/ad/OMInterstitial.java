/*
 * Interstitial ad handle: an IOMAd typed to InterstitialAdManager and DefaultAdStrategy, with no
 * behaviour of its own.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.DefaultAdStrategy;
import com.mitavio.sdk.InterstitialAdManager;

public final class OMInterstitial extends IOMAd<InterstitialAdManager, DefaultAdStrategy> {

    public OMInterstitial(AdLoaderBase<DefaultAdStrategy> worker) {
        super(worker);
    }
}
