/*
 * Custom rewarded-video adapter that creates its strategy lazily on the first bidding request,
 * selected by the "strategy" entry in localExtra. Readiness, network info and placement id
 * delegate to that strategy, with false, null or empty fallbacks before it is created.
 */
package com.mitavio.sdk.api.toponCustom;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.RewardAdapterStrategy0;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.RewardAdapterStrategy1;
import com.mitavio.sdk.BannerNetworkAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardAdapter extends CustomRewardVideoAdapter {

    @Nullable
    private BannerNetworkAdapter mStrategy;


    /**
     * Always returns true once the request is forwarded. The first call fixes the strategy, and
     * later "strategy" values have no effect.
     */
    @Override
    public boolean startBiddingRequest(@Nullable Context context, @NotNull Map<String, ? extends Object> serverExtra, @Nullable Map<String, ? extends Object> localExtra, @Nullable ATBiddingListener contextListener) {
        int strategyInt = 0;
        Object strategy = localExtra != null ? localExtra.get("strategy") : null;
        // Accepts any object whose string form is an integer. Anything else throws
        // NumberFormatException before a strategy is created.
        if (strategy != null && strategy.toString() != null) {
            strategyInt = Integer.parseInt(strategy.toString());
        }
        String requestId = "";
        // A null map gives an empty fallback and a missing key gives null, so requestId stays
        // empty in both cases.
        Object object = localExtra != null ? localExtra.get("request_id") : "";
        if (object != null && object.toString() != null) requestId = object.toString();
        if (mStrategy == null) {
            // Example: "1" or "2" yields RewardAdapterStrategy1 carrying requestId. "0" or "5"
            // yields RewardAdapterStrategy0.
            switch (strategyInt) {
                case 0:
                    mStrategy = new RewardAdapterStrategy0();
                    break;
                case 1:
                    mStrategy = new RewardAdapterStrategy1(requestId);
                    break;
                case 2:
                    mStrategy = new RewardAdapterStrategy1(requestId);
                    break;
                default:
                    mStrategy = new RewardAdapterStrategy0();
                    break;
            }
        }
        mStrategy.startBiddingRequest(context, serverExtra, localExtra, contextListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

    }

    @Override
    public boolean isAdReady() {
        // False until a strategy exists, then whatever the strategy reports.
        return mStrategy != null ? mStrategy.isAdReady() : false;
    }


    @Override
    public void show(@Nullable Activity activity) {

    }


    @Nullable
    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return mStrategy != null ? mStrategy.getNetworkInfoMap() : null;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        String placementId = mStrategy != null ? mStrategy.getNetworkPlacementId() : null;
        // Returns an empty string when there is no strategy or it has no id.
        return placementId != null ? placementId : "";
    }

    @NotNull
    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Signals "custom" only after the first bidding request.
        return mStrategy != null ? "custom" : "";
    }

    @Override
    public void destory() {

    }
}
