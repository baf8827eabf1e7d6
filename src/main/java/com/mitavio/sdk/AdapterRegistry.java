/*
 * Hands out one lazily created AdService per supported format code and decides whether ads are
 * allowed. getAdapter is synchronized, so concurrent callers asking for the same format share one
 * instance. Unknown formats yield null, which callers such as AdInfoCallback treat as having no
 * adapter. isAdsAllowed reads a stored string once, caches the answer in ForbidFlag.forbidden, and
 * returns that cached answer on later calls.
 */
package com.mitavio.sdk;

import kotlin.text.StringsKt;

/**
 * 广告适配器创建、缓存
 */
public final class AdapterRegistry {

    public static NoopBiddingAdapter bannerAdapter;

    public static AnythinkInitAdapter initAdapter;

    public static TradPlusAdapter splashAdapter;

    public static FacebookBiddingAdapter videoAdapter;

    public static FacebookBiddingAdapter interstitialAdapter;

    public static CoroutineBidAdapter nativeAdapter;

    public static final AdapterRegistry INSTANCE = new AdapterRegistry();

    /**
     * 是否可用：缓存的标记值不含指定渠道标识时可用
     */
    public static boolean isAdsAllowed() {
        // A null flag means not yet computed; once set, the cached value is returned without
        // rereading storage.
        Boolean removeNoFill = ForbidFlag.forbidden;
        if (null == removeNoFill) {
            String forbiddenValue = MmkvStore.getString("data3");
            if (null == forbiddenValue) {
                forbiddenValue = "";
            }
            // Ads are disallowed when the stored value contains either channel marker, matched
            // case-sensitively because ignoreCase is false.
            removeNoFill = StringsKt.contains(forbiddenValue, "onedigitalturbine_int", false)
                    || StringsKt.contains(forbiddenValue, "aura_int", false);
            ForbidFlag.forbidden = removeNoFill;
        }
        return !removeNoFill;
    }

    /**
     * 根据格式标识获取对应的广告适配器实例
     * @param adType 格式标识
     * @return 广告适配器
     */
    public final synchronized AdService getAdapter(int adType) {
        // Formats 11 and 20 each get their own FacebookBiddingAdapter instance; any other code
        // falls through to null.
        switch (adType) {
            case 4:
                if (null == bannerAdapter) {
                    bannerAdapter = new NoopBiddingAdapter();
                }
                return bannerAdapter;
            case 6:
                if (null == nativeAdapter) {
                    nativeAdapter = new CoroutineBidAdapter();
                }
                return nativeAdapter;
            case 11:
                if (null == interstitialAdapter) {
                    interstitialAdapter = new FacebookBiddingAdapter();
                }
                return interstitialAdapter;
            case 20:
                if (null == videoAdapter) {
                    videoAdapter = new FacebookBiddingAdapter();
                }
                return videoAdapter;
            case 22:
                if (null == splashAdapter) {
                    splashAdapter = new TradPlusAdapter();
                }
                return splashAdapter;
            case 26:
                if (null == initAdapter) {
                    initAdapter = new AnythinkInitAdapter();
                }
                return initAdapter;
            default:
                break;
        }
        return null;
    }

}
