/*
 * Process-wide ad cache queues, one per ad format plus one for interstitial adapters. AdFactory
 * builds its interstitial loaders on interstitialRegistry.
 */
package com.mitavio.sdk;

public final class Registries {

    public static final AdCacheQueue bannerRegistry = new AdCacheQueue<>();
    public static final AdCacheQueue splashRegistry = new AdCacheQueue<>();


    public static final AdCacheQueue rewardRegistry = new AdCacheQueue<>();

    public static final AdCacheQueue nativeRegistry = new AdCacheQueue<>();
    public static final AdCacheQueue interstitialRegistry = new AdCacheQueue<>();
    public static final AdCacheQueue interstitialAdapterRegistry = new AdCacheQueue<>();
}
