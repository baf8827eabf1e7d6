/*
 * Listens to an AdMob rewarded ad for two things: paid events, which resolve the source id,
 * convert the AdValue to revenue, record mismatched prices in PriceManager under the ad unit id
 * and report the revenue; and reward grants, which pass the reward amount to the adapter's
 * AdEventListener.
 */
package com.mitavio.sdk;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

public final class RewardedAdListener implements OnPaidEventListener, OnUserEarnedRewardListener {
    public final GoogleRewardedAdapter holder;

    public RewardedAdListener(GoogleRewardedAdapter googleRewardedAdapter) {
        this.holder = googleRewardedAdapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        GoogleRewardedAdapter resolveSourceId = this.holder;
        // The source id is cached on the adapter and retried on later events while it stays ""; a
        // null anywhere along the response chain gives "".
        if (resolveSourceId.adSourceId.length() == 0) {
            RewardedAd rewardedAd = resolveSourceId.rewardedAd;
            ResponseInfo responseInfo;
            AdapterResponseInfo adapterResponseInfo;
            String adSourceId;
            if (rewardedAd == null || (responseInfo = rewardedAd.getResponseInfo()) == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (adSourceId = adapterResponseInfo.getAdSourceId()) == null) {
                adSourceId = "";
            }
            resolveSourceId.adSourceId = adSourceId;
        }
        EcpmInfo revenue = AdRequestFactory.toRevenue(adValue, resolveSourceId.adSourceId);
        // An ecpm at or below 1e-9 skips recording; otherwise the revenue price is stored only
        // when its rounded value differs from convertedPrice.
        if (resolveSourceId.ecpm > 1.0E-9d && PriceRounder.roundFloorPrice(revenue.price) != resolveSourceId.convertedPrice) {
            HashMap priceCache = PriceManager.cache;
            String adUnitId = resolveSourceId.adUnitId;
            PriceManager.addPrice(revenue.price, adUnitId);
        }
        resolveSourceId.reportAdInfo(revenue);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int amount = rewardItem.getAmount();
        AdEventListener adEventListener = holder.listener;
        // With no listener set the reward is dropped silently; only the amount is forwarded, not
        // the reward type.
        if (adEventListener != null) {
            adEventListener.onReward(amount);
        }
    }
}
