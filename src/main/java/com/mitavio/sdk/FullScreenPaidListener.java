/*
 * Turns AdMob paid events for interstitial and app open ads into revenue reports. Each event
 * resolves the ad network source id from the loaded ad's response info, converts the AdValue into
 * an EcpmInfo with it, records the revenue price in PriceManager when it disagrees with the
 * adapter's stored bid price, and forwards the revenue through the adapter's reportAdInfo.
 */
package com.mitavio.sdk;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

public final class FullScreenPaidListener implements OnPaidEventListener {
    // 0 handles app open ads, any other value interstitial ads
    public final int kind;
    public final AdListenerWrapper owner;

    public FullScreenPaidListener(AdListenerWrapper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        EcpmInfo revenue;
        switch (this.kind) {
            default: {
                // For any kind other than 0 the owner must be an AdMobInterstitialAdapter, or this
                // cast throws ClassCastException.
                AdMobInterstitialAdapter resolveSourceId = (AdMobInterstitialAdapter) owner;
                // The source id is cached on the adapter; while resolution yields an empty string,
                // later events retry it, and a null anywhere along the ad, response info or
                // adapter info chain gives "".
                if (resolveSourceId.adSourceId.length() == 0) {
                    InterstitialAd interstitialAd = resolveSourceId.interstitialAd;
                    ResponseInfo responseInfo;
                    AdapterResponseInfo adapterResponseInfo;
                    String adSourceId;
                    if (interstitialAd == null || (responseInfo = interstitialAd.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (adSourceId = adapterResponseInfo.getAdSourceId()) == null) {
                        adSourceId = "";
                    }
                    resolveSourceId.adSourceId = adSourceId;
                }
                revenue = AdRequestFactory.toRevenue(adValue, resolveSourceId.adSourceId);
                // A price at or below 1e-9 counts as no bid, so nothing is recorded; otherwise the
                // revenue price is stored under the ad unit id only when its roundFloorPrice value
                // differs from ecpm.
                if (resolveSourceId.price > 1.0E-9d && PriceRounder.roundFloorPrice(revenue.price) != resolveSourceId.ecpm) {
                    HashMap priceCache = PriceManager.cache;
                    PriceManager.addPrice(revenue.price, resolveSourceId.adUnitId);
                }
                resolveSourceId.reportAdInfo(revenue);
                break;
            }
            case 0: {
                AdmobAppOpenAdapter resolveSourceId = (AdmobAppOpenAdapter) owner;
                if (resolveSourceId.adSourceId.length() == 0) {
                    AppOpenAd appOpenAd = resolveSourceId.appOpenAd;
                    ResponseInfo responseInfo;
                    AdapterResponseInfo adapterResponseInfo;
                    String adSourceId;
                    if (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (adSourceId = adapterResponseInfo.getAdSourceId()) == null) {
                        adSourceId = "";
                    }
                    resolveSourceId.adSourceId = adSourceId;
                }
                revenue = AdRequestFactory.toRevenue(adValue, resolveSourceId.adSourceId);
                // Same rule with bidFloor as the gate and bidEcpm as the compared value: for
                // example bidFloor 2.0 with a rounded revenue equal to bidEcpm records nothing,
                // while any other rounded revenue is added.
                if (resolveSourceId.bidFloor > 1.0E-9d && PriceRounder.roundFloorPrice(revenue.price) != resolveSourceId.bidEcpm) {
                    HashMap priceCache = PriceManager.cache;
                    PriceManager.addPrice(revenue.price, resolveSourceId.adUnitId);
                }
                resolveSourceId.reportAdInfo(revenue);
                break;
            }
        }

    }
}
