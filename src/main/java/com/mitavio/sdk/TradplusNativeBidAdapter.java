/*
 * TradPlus native adapter that, after the base class parses the placement, looks up the BiddingAd
 * for that placement in NativeLoaderFactory's loader map. If that loader is bidding, a
 * NativeBidNotifyAdapter is attached to pass the result back later; otherwise the adapter is
 * marked not loaded and the bid failure is reported at once.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.NativeAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

/**
 * TradPlus Bid 原生广告
 */
public final class TradplusNativeBidAdapter extends BaseTradPlusAdapter {

    public final String requestId;

    public TradplusNativeBidAdapter(NativeAdapter impl, String reqId) {
        super(impl);
        this.requestId = reqId;
    }

    @Override
    public final void parsePlacementId(Context context, Map extraLoads, Map localLoads, TPBaseAdapter.OnC2STokenListener listener) {
        super.parsePlacementId(context, extraLoads, localLoads, listener);
        BiddingAd bidding = (BiddingAd) NativeLoaderFactory.DEFAULT.loaders.get(placementId);

        if (null != bidding && bidding.isBidding2()) {
            bidding.setBidNotify(new NativeBidNotifyAdapter(this, listener));
        } else {
            loaded = false;
            if (null != listener) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
