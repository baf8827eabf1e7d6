/*
 * TradPlus banner adapter that, after the base class parses the placement, looks up the BiddingAd
 * for that placement in InterstitialFactory's loader map. If that loader is bidding, a
 * BidNotifyAdapter is attached to pass the result back later; otherwise the adapter is marked not
 * loaded and the bid failure is reported at once.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.BannerAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

/**
 * TradPlus Bid 横幅广告
 */
public final class TradplusBannerBidAdapter extends BaseTradPlusAdapter {

    public final String requestId;

    public TradplusBannerBidAdapter(BannerAdapter impl, String reqId) {
        super(impl);
        this.requestId = reqId;
    }

    @Override
    public final void parsePlacementId(Context mContext, Map extraLoads, Map localLoads, TPBaseAdapter.OnC2STokenListener listener) {
        super.parsePlacementId(mContext, extraLoads, localLoads, listener);
        BiddingAd bidding = (BiddingAd) InterstitialFactory.DEFAULT.loaders.get(placementId);

        if (null != bidding && bidding.isBidding2()) {
            bidding.setBidNotify(new BidNotifyAdapter(this, listener));
        } else {
            loaded = false;
            if (null != listener) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
