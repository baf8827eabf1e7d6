/*
 * Handles AdMob native ad loads and paid events for native and banner ads. When a native ad loads
 * it is stored on its NativeAdAdapter, given a paid listener of kind 1, its source id resolved,
 * its price recorded and reported, and code and show reported with the resolved network id. Later
 * paid events convert the AdValue into revenue, record price mismatches in PriceManager under the
 * placement id, and pass the revenue to reportAdInfo.
 */
package com.mitavio.sdk;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

public final class NativeAdListener2 implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    // 1 handles paid events of a native ad, any other value those of a banner
    public final int kind;
    public final AdListenerWrapper owner;
    public final String placementId;

    public NativeAdListener2(AdListenerWrapper owner, String placementId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The owner must be a NativeAdAdapter here, whatever kind this listener was built with.
        NativeAdAdapter adapter = (NativeAdAdapter) this.owner;
        adapter.nativeAd = nativeAd;
        String str = this.placementId;
        if (nativeAd != null) {
            // A new listener of kind 1 is attached so this ad's paid events take the native branch
            // of onPaidEvent.
            nativeAd.setOnPaidEventListener(new NativeAdListener2(adapter, str, 1));
        }
        NativeAd loadedAd = adapter.nativeAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterResponseInfo;
        String id;
        // adId is set afresh on each load; a null anywhere along the ad, response info or adapter
        // info chain yields "".
        if (loadedAd == null || (responseInfo = loadedAd.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (id = adapterResponseInfo.getAdSourceId()) == null) {
            id = "";
        }
        adapter.adId = id;
        // Cached ecpm for this placement, reported instead of the ad's own ecpm when it is higher
        // or when the ad has none.
        double c = EcpmCache.getEcpm(str);
        double ecpm = adapter.ecpm;
        // The reported price is the larger of ecpm and the cached value: ecpm 2.0 with cache 1.5
        // records a win at 2.0 and reports 2.0; ecpm 0 with cache 1.5 records no win and reports
        // 1.5; both 0 report no price. floorPrice keeps the rounded ecpm for later paid-event
        // comparison.
        if (ecpm > 1.0E-9d) {
            PriceManager.addWin(ecpm, str);
            adapter.floorPrice = PriceRounder.roundFloorPrice(adapter.ecpm);
            double currentEcpm = adapter.ecpm;
            if (currentEcpm > c) {
                adapter.reportPrice(currentEcpm);
            } else {
                adapter.reportPrice(c);
            }
        } else if (c > 1.0E-9d) {
            adapter.reportPrice(c);
        }
        // Code and show are reported after the price, and the same resolved network id goes to
        // CoroutineLauncher with the native type and the adapter's request id.
        adapter.reportCode(AdRequestFactory.resolveNetworkId(adapter.adId));
        adapter.reportShow();
        CoroutineLauncher.launch(nativeAd, AdRequestFactory.resolveNetworkId(adapter.adId), AdType.TYPE_NATIVE, adapter.requestId);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        EcpmInfo revenue;
        String str = this.placementId;
        switch (kind) {
            default: {
                // For any kind other than 1 the owner must be an AdMobBannerAdapter; its source id
                // is cached and retried on later events while it stays empty.
                AdMobBannerAdapter resolveSourceId = (AdMobBannerAdapter) owner;
                if (resolveSourceId.adSourceId.length() == 0) {
                    BaseAdView adView = resolveSourceId.adView;
                    ResponseInfo responseInfo;
                    AdapterResponseInfo adapterResponseInfo;
                    String adSourceId;
                    if (adView == null || (responseInfo = adView.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (adSourceId = adapterResponseInfo.getAdSourceId()) == null) {
                        adSourceId = "";
                    }
                    resolveSourceId.adSourceId = adSourceId;
                }
                revenue = AdRequestFactory.toRevenue(adValue, resolveSourceId.adSourceId);
                // A bid at or below 1e-9 counts as absent; otherwise the revenue price is stored
                // under this listener's placement id when its rounded value differs from
                // convertedBid.
                if (resolveSourceId.bid > 1.0E-9d && PriceRounder.roundFloorPrice(revenue.price) != resolveSourceId.convertedBid) {
                    HashMap priceCache = PriceManager.cache;
                    PriceManager.addPrice(revenue.price, str);
                }
                resolveSourceId.reportAdInfo(revenue);
                break;
            }
            case 1: {
                NativeAdAdapter resolveSourceId = (NativeAdAdapter) owner;
                if (resolveSourceId.adId.length() == 0) {
                    NativeAd nativeAd = resolveSourceId.nativeAd;
                    ResponseInfo responseInfo;
                    AdapterResponseInfo adapterResponseInfo;
                    String adSourceId;
                    if (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (adSourceId = adapterResponseInfo.getAdSourceId()) == null) {
                        adSourceId = "";
                    }
                    resolveSourceId.adId = adSourceId;
                }
                revenue = AdRequestFactory.toRevenue(adValue, resolveSourceId.adId);
                // floorPrice holds roundFloorPrice(ecpm) set in onNativeAdLoaded under the same
                // 1e-9 gate, so rounded revenue meets rounded bid: ecpm 2.0 with revenue rounding
                // to the same floorPrice records nothing.
                if (resolveSourceId.ecpm > 1.0E-9d && PriceRounder.roundFloorPrice(revenue.price) != resolveSourceId.floorPrice) {
                    HashMap priceCache = PriceManager.cache;
                    PriceManager.addPrice(revenue.price, str);
                }
                resolveSourceId.reportAdInfo(revenue);
                break;
            }
        }

    }
}
