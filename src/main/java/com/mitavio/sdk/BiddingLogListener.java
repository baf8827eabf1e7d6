/*
 * Load listener that overrides the bidding-start callback with an empty body.
 */
package com.mitavio.sdk;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class BiddingLogListener extends LoadLogListener {

    @Override
    public void onBiddingStart(final TPAdInfo tpAdInfo) {
    }
}
