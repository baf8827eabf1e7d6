/*
 * Adapts a splash placement to the TradPlus custom-adapter contract by handing the work to one
 * lazily built SplashBidAdapter kept in splashAd. getC2SBidding and loadCustomAd both go through
 * getOrCreateAd, so whichever runs first builds the handler and the other reuses it. loadCustomAd
 * only has the handler report that it loaded, and isReady reads the handler's loaded flag.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.mitavio.sdk.AdHandler;
import com.mitavio.sdk.BaseTradPlusAdapter;
import com.mitavio.sdk.SplashBidAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SplashAdapter extends TPSplashAdapter {

    /**
     * Null until getOrCreateAd first runs with a non-null map; isReady and both network getters
     * test it.
     */
    public SplashBidAdapter splashAd;

    /**
     * Builds the handler once and returns it on every later call, ignoring that call's
     * serverExtra, so the first request_id is kept, for example "42" from {"request_id": 42}. An
     * absent request_id gives an empty id. A non-integer strategy throws NumberFormatException.
     */
    public final AdHandler getOrCreateAd(Map serverExtra) {
        if(splashAd == null){
            String strategy = null;
            if (serverExtra.get("strategy") != null) {
                strategy = serverExtra.get("strategy").toString();
            }
            int s = strategy == null ? 0 : Integer.parseInt(strategy);
            String requestId = "";
            if (serverExtra.get("request_id") != null) {
                requestId = serverExtra.get("request_id").toString();
            }
            splashAd = s == 1 ?  new SplashBidAdapter(this, requestId) : new SplashBidAdapter(this,requestId);
        }
        return splashAd;
    }

    @Override
    public boolean isReady() {
        return splashAd != null && splashAd.loaded;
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
        // The base bidding call runs before the null check, so it runs even when serverExtra is
        // null.
        super.getC2SBidding(context, serverExtra, localExtra, c2STokenListener);
        if (serverExtra==null) return;
        SplashBidAdapter ad = (SplashBidAdapter) getOrCreateAd(serverExtra);
        ad.parsePlacementId(context,serverExtra,localExtra,c2STokenListener);
    }

    @Override
    public void showAd() {
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "V" once a handler exists and an empty string before that.
        return splashAd != null ? "V" : "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return splashAd != null ? "1" : "";
    }

    @Override
    public void clean() {
    }




}
