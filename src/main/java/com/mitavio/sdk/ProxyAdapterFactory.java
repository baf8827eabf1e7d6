/*
 * Loader bound to a code ID and a cache queue; its createAd builds an InterstitialShowManager from
 * the ad info, throughput and callback it is given.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

/**
 * 代理加载器
 */
public final class ProxyAdapterFactory extends AbstractAdLoader<InterstitialShowManager> {

    public ProxyAdapterFactory(String codeId, AdCacheQueue cacheQueue) {
        super(codeId, cacheQueue);
    }

    @Override
    public final BaseAdInstance createAd(OMAdInfoInner adInfo, double throughput, AdInstanceEventListener callback) {
        return new InterstitialShowManager(adInfo, throughput, callback);
    }
}
