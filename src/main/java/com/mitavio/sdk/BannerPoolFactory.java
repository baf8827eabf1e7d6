/*
 * Loader cache with a shared default pool size of 4; each loader it creates is a
 * ProxyAdapterFactory for the code ID that uses the native registry as its cache queue.
 */
package com.mitavio.sdk;

/**
 * 加载器缓存
 */
public final class BannerPoolFactory extends AdLoaderCache {

    public BannerPoolFactory(int poolsize) {
        super(poolsize);
    }

    public static final BannerPoolFactory DEFAULT = new BannerPoolFactory(4);

    @Override
    public final BiddingAd createLoader(String codeId) {
        return new ProxyAdapterFactory(codeId,  Registries.nativeRegistry);
    }
}
