/*
 * Reports a client-side bid for a native placement, resolving its BiddingAd from
 * NativeLoaderFactory.DEFAULT.loaders by the "placement_id" value in localExtras.
 * startBiddingRequest stores that id and fails the ATBiddingListener at once when no bidder exists
 * or isBidding2() is false. Otherwise it registers a callback that reports the bidder's getBid()
 * price in USD, or a failure when the callback receives null. Unlike the sibling adapters, it
 * never reads isReady from the notified result.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.BannerNetworkAdapter;
import com.mitavio.sdk.BiddingAd;
import com.mitavio.sdk.NativeLoaderFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Native adapter whose bidder comes from NativeLoaderFactory.DEFAULT by placement id. It
 * keeps no ready flag, so isAdReady always returns false.
 */
public final class NativeAdapterStrategy1 implements BannerNetworkAdapter {
    public final String unitKey;
    public String placementId;
    public final HashMap networkInfoMap;

    public NativeAdapterStrategy1(String unitKey) {
        this.unitKey = unitKey;
        this.placementId = "";
        this.networkInfoMap = MapsKt.hashMapOf(
                new Pair<>("custom", "admob")
        );
    }

    @Override
    public final View getBannerView() {
        return null;
    }

    @Override
    public final HashMap getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    public final String getNetworkPlacementId() {
        return placementId;
    }
    @Override
    public final boolean isAdReady() {
        return false;
    }

    @Override
    public final void startBiddingRequest(Context context,
                                          Map serverExtras,
                                          Map localExtras,
                                          ATBiddingListener biddingListener) {
        // A null localExtras or a missing key becomes "", which is stored as the placement id even
        // when the lookup below finds nothing.
        String pid = (String) (localExtras != null ? localExtras.get("placement_id") : null);
        if (pid == null) pid = "";
        this.placementId = pid;

        BiddingAd bidder = (BiddingAd) NativeLoaderFactory.DEFAULT.loaders.get(pid);

        // There is no ready flag to reset here; the only effect is that a non-null listener is
        // told fail("bid failed") with no cache.
        if (bidder == null || !bidder.isBidding2()) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                );
            }
            return;
        }

        bidder.setStrategyNotify(adLoaderInterface -> {
            // A null listener makes every notification a no-op.
            if (biddingListener == null) return;
            if (adLoaderInterface == null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                );
                return;
            }

            // getBid() is passed through with no 0.0 default. A bid of 2.0, for example, gives
            // success(2.0, USD) with no cache.
            double price = adLoaderInterface.getBid();

            biddingListener.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(
                            price,
                            (String) null,
                            null, ATAdConst.CURRENCY.USD),
                    null
            );
        });
    }
}
