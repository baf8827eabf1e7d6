/*
 * TradPlus adapter for interstitial client-to-server bidding. After the base class parses the
 * placement id, it looks up that id's loader in InterstitialLoaderFactory.DEFAULT. If the loader
 * is bidding, it gets an InterstitialBidListener that reports the outcome to TradPlus; otherwise
 * the bid fails at once.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.InterstitialAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

public final class InterstitialBidAdapter extends BaseTradPlusAdapter {
    /**
     * InterstitialBidListener.getRequestId returns this value.
     */
    public final String requestId;

    public InterstitialBidAdapter(InterstitialAdapter adapter, String requestId) {
        super(adapter);
        this.requestId = requestId;
    }

    @Override
    public void parsePlacementId(Context context, Map serviceExtra, Map localExtra, TPBaseAdapter.OnC2STokenListener listener) {
        super.parsePlacementId(context, serviceExtra, localExtra, listener);
        // placementId is read only after super.parsePlacementId has run.
        final BiddingAd instance = (BiddingAd) InterstitialLoaderFactory.DEFAULT.loaders.get(placementId);
        if (null != instance && instance.isBidding2()) {
            final InterstitialBidListener interstitialListener = new InterstitialBidListener(this, listener);
            instance.setBidNotify(interstitialListener);
        } else {
            // A missing or non-bidding loader clears loaded and reports failure with an empty
            // code. With a null listener, only the flag changes.
            loaded = false;
            if (null != listener) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }

}
