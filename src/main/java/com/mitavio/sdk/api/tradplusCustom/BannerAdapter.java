/*
 * Adapts a banner placement to the TradPlus custom-adapter contract by handing the work to one
 * lazily built TradplusBannerBidAdapter kept in bannerAd. getC2SBidding and loadCustomAd both go
 * through getOrCreateAd, so whichever runs first builds the handler and the other reuses it.
 * Loading does no request here: it asks the handler to report itself loaded, and isReady reads the
 * handler's loaded flag.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.mitavio.sdk.AdHandler;
import com.mitavio.sdk.BaseTradPlusAdapter;
import com.mitavio.sdk.TradplusBannerBidAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerAdapter extends TPBannerAdapter {

    /**
     * Stays null until getOrCreateAd first runs with a non-null map; isReady, getNetworkName and
     * getNetworkVersion all test it.
     */
    public TradplusBannerBidAdapter bannerAd;

    /**
     * Builds the handler only once, so later calls return the same object and ignore their
     * serverExtra, keeping the first request_id. A missing request_id gives an empty id, for
     * example, while {"request_id": 42} gives "42". A strategy that is not an integer string makes
     * Integer.parseInt throw NumberFormatException before anything is built.
     */
    public final AdHandler getOrCreateAd(Map serverExtra) {
        if(bannerAd == null){
            String strategy = null;
            if (serverExtra.get("strategy") != null) {
                strategy = serverExtra.get("strategy").toString();
            }
            int s = strategy == null ? 0 : Integer.parseInt(strategy);
            String requestId = "";
            if (serverExtra.get("request_id") != null) {
                requestId = serverExtra.get("request_id").toString();
            }
            bannerAd = s == 1 ?  new TradplusBannerBidAdapter(this, requestId) : new TradplusBannerBidAdapter(this,requestId);
        }
        return bannerAd;
    }

    @Override
    public boolean isReady() {
        return bannerAd != null && bannerAd.loaded;
    }

    @Override
    public void loadCustomAd(@Nullable Context context, @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra) {
        // A null map returns without building a handler, so no load result is reported.
        if (serverExtra==null) return;
        BaseTradPlusAdapter ad = (BaseTradPlusAdapter) getOrCreateAd(serverExtra);
        ad.notifyLoaded();
    }


    @Override
    public void getC2SBidding(@Nullable final Context context, final @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra, @Nullable TPBaseAdapter.OnC2STokenListener c2STokenListener) {
        // The base bidding call runs before the null check, so it happens even when serverExtra is
        // null.
        super.getC2SBidding(context, serverExtra, localExtra, c2STokenListener);
        if (serverExtra==null) return;
        TradplusBannerBidAdapter ad = (TradplusBannerBidAdapter) getOrCreateAd(serverExtra);
        ad.parsePlacementId(context,serverExtra,localExtra,c2STokenListener);
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "V" once a handler exists and an empty string before that.
        return bannerAd != null ? "V" : "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return bannerAd != null ? "1" : "";
    }

    @Override
    public void clean() {
    }




}
