/*
 * Reports a client-side bid for an interstitial placement to an ATBiddingListener, resolving a
 * BiddingAd from InterstitialLoaderFactory.DEFAULT.loaders by the "placement_id" in localExtras.
 * startBiddingRequest fails at once when there is no bidder or isBidding2() is false. Otherwise it
 * registers a callback, which sets ready from the notified result and reports success at that
 * result's getBid() price in USD. getBannerView always returns null; the other getters return the
 * fields written by startBiddingRequest and its callback.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.BannerNetworkAdapter;
import com.mitavio.sdk.InterstitialLoaderFactory;
import com.mitavio.sdk.BiddingAd;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InterstitialAdapterStrategy1 implements BannerNetworkAdapter {
    public final String unitKey;
    public String placementId;
    public boolean ready;
    public final HashMap networkInfoMap;

    public InterstitialAdapterStrategy1(String unitKey) {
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
        return ready;
    }

    @Override
    public final void startBiddingRequest(Context context,
                                          Map serverExtras,
                                          Map localExtras,
                                          ATBiddingListener biddingListener) {
        // A null localExtras or a missing key leaves pid as "", and that empty string is stored
        // and used as the lookup key.
        String pid = (String) (localExtras != null ? localExtras.get("placement_id") : null);
        if (pid == null) pid = "";
        this.placementId = pid;

        BiddingAd bidder = (BiddingAd) InterstitialLoaderFactory.DEFAULT.loaders.get(pid);

        // ready is reset before failing, so isAdReady cannot keep reporting a success from an
        // earlier request.
        if (bidder == null || !bidder.isBidding2()) {
            ready = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                );
            }
            return;
        }

        bidder.setStrategyNotify(adLoaderInterface -> {
            // With a null listener the callback does nothing, and ready keeps its previous value.
            if (biddingListener == null) return;

            if (adLoaderInterface == null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                );
                return;
            }

            ready = adLoaderInterface.isReady();

            double price = 0.0;
            // The notified object is used directly as a ToponBidResult, and its getBid() supplies
            // the price. A value of 0.8, for example, is reported as success(0.8, USD) with no
            // cache.
            com.mitavio.sdk.api.toponCustom.ToponBidResult tappxAd = adLoaderInterface;
            if (tappxAd != null) {
                price = tappxAd.getBid();
            }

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
