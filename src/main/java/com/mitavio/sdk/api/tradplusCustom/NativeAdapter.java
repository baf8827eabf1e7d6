/*
 * Adapts a native-ad placement to the TradPlus custom-adapter contract by handing the work to one
 * lazily built TradplusNativeBidAdapter kept in nativeAd. Bidding and loading both go through
 * getOrCreateAd, so they share a single handler that is built with this adapter and the request
 * id. loadCustomAd only asks the handler to report that it loaded, and isReady reads that
 * handler's loaded flag.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.mitavio.sdk.AdHandler;
import com.mitavio.sdk.BaseTradPlusAdapter;
import com.mitavio.sdk.TradplusNativeBidAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeAdapter extends TPNativeAdapter {

    /**
     * Null until getOrCreateAd first runs with a non-null map; isReady and both network getters
     * test it.
     */
    public TradplusNativeBidAdapter nativeAd;

    /**
     * Builds the handler once and returns it on every later call, ignoring that call's
     * serverExtra, so the first request_id is kept. If request_id is absent the id is an empty
     * string. A strategy that is not an integer string throws NumberFormatException from
     * Integer.parseInt.
     */
    public final AdHandler getOrCreateAd(Map serverExtra) {
        if(nativeAd == null){
            String strategy = null;
            if (serverExtra.get("strategy") != null) {
                strategy = serverExtra.get("strategy").toString();
            }
            int s = strategy == null ? 0 : Integer.parseInt(strategy);
            String requestId = "";
            if (serverExtra.get("request_id") != null) {
                requestId = serverExtra.get("request_id").toString();
            }
            nativeAd = s == 1 ?  new TradplusNativeBidAdapter(this, requestId) : new TradplusNativeBidAdapter(this,requestId);
        }
        return nativeAd;
    }

    @Override
    public boolean isReady() {
        return nativeAd != null && nativeAd.loaded;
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
        TradplusNativeBidAdapter ad = (TradplusNativeBidAdapter) getOrCreateAd(serverExtra);
        ad.parsePlacementId(context,serverExtra,localExtra,c2STokenListener);
    }


    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "V" once a handler exists and an empty string before that.
        return nativeAd != null ? "V" : "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return nativeAd != null ? "1" : "";
    }

    @Override
    public void clean() {
    }




}
