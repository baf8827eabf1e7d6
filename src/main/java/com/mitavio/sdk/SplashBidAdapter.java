package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.SplashAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

/**
 * TradPlus custom adapter for splash (app-open) C2S bidding, tied to one request id. The bidder
 * is the app-open loader of the placement (AdFactory).
 */
public final class SplashBidAdapter extends BaseTradPlusAdapter {
    public final String requestId;

    public SplashBidAdapter(SplashAdapter adapter, String requestId) {
        super(adapter);
        this.requestId = requestId;
    }

    @Override
    public void parsePlacementId(Context context, Map serviceExtra, Map localExtra, TPBaseAdapter.OnC2STokenListener listener) {
        super.parsePlacementId(context, serviceExtra, localExtra, listener);
        // The bid goes forward only if a loader exists for this placement and is bidding.
        // Otherwise loaded is cleared and TradPlus is told the bid failed.
        final BiddingAd instance = AdFactory.instance.loaders.get(placementId);
        if (null != instance && instance.isBidding2()) {
            instance.setBidNotify(new SplashBidListener(this, listener));
        } else {
            loaded = false;
            if (null != listener) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
