/*
 * Adapts a rewarded placement to the TradPlus custom-adapter contract by handing the work to one
 * lazily built RewardBidAdapter kept in rewardAd. getC2SBidding and loadCustomAd both go through
 * getOrCreateAd, so the handler that bid is the one whose load gets reported. Loading makes no
 * request here: the handler is told to notify that it loaded, and isReady reads its loaded flag.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.mitavio.sdk.AdHandler;
import com.mitavio.sdk.BaseTradPlusAdapter;
import com.mitavio.sdk.RewardBidAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardAdapter extends TPRewardAdapter {

    /**
     * Null until getOrCreateAd first runs with a non-null map; readiness, name and version all
     * test it.
     */
    public RewardBidAdapter rewardAd;

    /**
     * Creates the handler once and returns it on every later call, ignoring later serverExtra, so
     * the first request_id is kept. A missing request_id gives an empty id. A non-integer strategy
     * makes Integer.parseInt throw NumberFormatException.
     */
    public final AdHandler getOrCreateAd(Map serverExtra) {
        if(rewardAd == null){
            String strategy = null;
            if (serverExtra.get("strategy") != null) {
                strategy = serverExtra.get("strategy").toString();
            }
            int s = strategy == null ? 0 : Integer.parseInt(strategy);
            String requestId = "";
            if (serverExtra.get("request_id") != null) {
                requestId = serverExtra.get("request_id").toString();
            }
            rewardAd = s == 1 ?  new RewardBidAdapter(this, requestId) : new RewardBidAdapter(this,requestId);
        }
        return rewardAd;
    }

    @Override
    public boolean isReady() {
        return rewardAd != null && rewardAd.loaded;
    }

    @Override
    public void loadCustomAd(@Nullable Context context, @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra) {
        // A null map returns without creating a handler or reporting a load.
        if (serverExtra==null) return;
        BaseTradPlusAdapter ad = (BaseTradPlusAdapter) getOrCreateAd(serverExtra);
        ad.notifyLoaded();
    }


    @Override
    public void getC2SBidding(@Nullable final Context context, final @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra, @Nullable TPBaseAdapter.OnC2STokenListener c2STokenListener) {
        // The base bidding call runs first, even when serverExtra is null.
        super.getC2SBidding(context, serverExtra, localExtra, c2STokenListener);
        if (serverExtra==null) return;
        RewardBidAdapter ad = (RewardBidAdapter) getOrCreateAd(serverExtra);
        ad.parsePlacementId(context,serverExtra,localExtra,c2STokenListener);
    }

    @Override
    public void showAd() {
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "V" once a handler exists and an empty string before that.
        return rewardAd != null ? "V" : "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return rewardAd != null ? "1" : "";
    }
}
