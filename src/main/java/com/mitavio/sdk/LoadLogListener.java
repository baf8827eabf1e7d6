/*
 * TradPlus per-layer load listener whose callbacks all do nothing. The load lifecycle callbacks
 * are final, while bidding start, bidding end and layer load start stay open for subclasses such
 * as BiddingLogListener.
 */
package com.mitavio.sdk;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class LoadLogListener implements LoadAdEveryLayerListener {


    /**
     * Final, so subclasses cannot hook these load events.
     */
    @Override
    public final void onAdAllLoaded(final boolean isAllLoaded) {
    }

    @Override
    public final void oneLayerLoadFailed(final TPAdError tpAdError, final TPAdInfo tpAdInfo) {
    }

    @Override
    public final void onAdStartLoad(final String unitId) {
    }

    @Override
    public final void oneLayerLoaded(final TPAdInfo tpAdInfo) {
    }


    @Override
    public final void onAdIsLoading(final String unitId) {
    }

    @Override
    public void onBiddingStart(final TPAdInfo tpAdInfo) {
    }

    @Override
    public void onBiddingEnd(final TPAdInfo tpAdInfo, final TPAdError tpAdError) {
        // Reads the error code only when an error is given.
        if (null != tpAdError) {
            tpAdError.getErrorCode();
        }
    }

    @Override
    public void oneLayerLoadStart(final TPAdInfo tpAdInfo) {
    }
}
