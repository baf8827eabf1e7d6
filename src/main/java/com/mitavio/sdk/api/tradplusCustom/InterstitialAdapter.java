/*
 * Adapts an interstitial placement to the TradPlus custom-adapter contract by handing the work to
 * one lazily built InterstitialBidAdapter kept in interstitialAd. getC2SBidding and loadCustomAd
 * both go through getOrCreateAd, so the handler made during bidding is the same one whose load is
 * reported. loadCustomAd makes no request here; it only has the handler notify that it loaded, and
 * isReady reads the handler's loaded flag.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.mitavio.sdk.AdHandler;
import com.mitavio.sdk.BaseTradPlusAdapter;
import com.mitavio.sdk.InterstitialBidAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InterstitialAdapter extends TPInterstitialAdapter {

    /**
     * Null until getOrCreateAd first runs with a non-null map; readiness, name and version all
     * test it.
     */
    public InterstitialBidAdapter interstitialAd;

    /**
     * Creates the handler once and returns it on every later call, ignoring the later serverExtra,
     * so the first request_id sticks. A missing request_id becomes an empty string. A non-integer
     * strategy makes Integer.parseInt throw NumberFormatException.
     */
    public final AdHandler getOrCreateAd(Map serverExtra) {
        if(interstitialAd == null){
            String strategy = null;
            if (serverExtra.get("strategy") != null) {
                strategy = serverExtra.get("strategy").toString();
            }
            int s = strategy == null ? 0 : Integer.parseInt(strategy);
            String requestId = "";
            if (serverExtra.get("request_id") != null) {
                requestId = serverExtra.get("request_id").toString();
            }
            interstitialAd = s == 1 ?  new InterstitialBidAdapter(this, requestId) : new InterstitialBidAdapter(this,requestId);
        }
        return interstitialAd;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.loaded;
    }

    @Override
    public void loadCustomAd(@Nullable Context context, @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra) {
        // With a null map nothing is created and no load result is sent.
        if (serverExtra==null) return;
        // The cast requires the handler to be a BaseTradPlusAdapter, or it throws
        // ClassCastException.
        BaseTradPlusAdapter ad = (BaseTradPlusAdapter) getOrCreateAd(serverExtra);
        ad.notifyLoaded();
    }


    @Override
    public void getC2SBidding(@Nullable final Context context, final @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra, @Nullable TPBaseAdapter.OnC2STokenListener c2STokenListener) {
        // The base bidding step runs first, even when serverExtra is null.
        super.getC2SBidding(context, serverExtra, localExtra, c2STokenListener);
        if (serverExtra==null) return;
        InterstitialBidAdapter ad = (InterstitialBidAdapter) getOrCreateAd(serverExtra);
        ad.parsePlacementId(context,serverExtra,localExtra,c2STokenListener);
    }

    @Override
    public void showAd() {
    }

    @Override
    public void setLossNotifications(final String bidPrice, final String currency, final String ntype) {
        // Only forwards the loss notice to the base class.
        super.setLossNotifications(bidPrice, currency, ntype);
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "V" once a handler exists and an empty string before that.
        return interstitialAd != null ? "V" : "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return interstitialAd != null ? "1" : "";
    }




}
