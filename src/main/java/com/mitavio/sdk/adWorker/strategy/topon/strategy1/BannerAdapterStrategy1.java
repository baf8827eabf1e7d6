/*
 * Reports a client-side bid for a banner placement to an ATBiddingListener, using the BiddingAd
 * that InterstitialFactory.DEFAULT.loaders holds under the "placement_id" from localExtras.
 * startBiddingRequest records that id and fails at once when no bidder is registered or
 * isBidding2() is false. Otherwise it registers a callback on the bidder, and that callback later
 * sets the ready flag and reports a USD price. The getters return the fields that this request and
 * its callback write, so they reflect the most recent request.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.BannerNetworkAdapter;
import com.mitavio.sdk.InterstitialFactory;
import com.mitavio.sdk.BiddingAd;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BannerAdapterStrategy1 implements BannerNetworkAdapter {

    public final String unitKey;
    public String placementId;
    /**
     * Set to false when the bidder lookup fails and to isReady() inside the callback; isAdReady
     * returns it.
     */
    public boolean ready;
    public View bannerView;
    /**
     * Built once with a single "custom" entry; getNetworkInfoMap hands out this same instance on
     * every call.
     */
    public final HashMap networkInfoMap;


    public BannerAdapterStrategy1(String unitKey) {
        this.unitKey = unitKey;
        this.placementId = "";
        this.networkInfoMap = MapsKt.hashMapOf(
                new Pair<>("custom", "admob")
        );
    }

    @Override
    public final View getBannerView() {
        return this.bannerView;
    }

    @Override
    public final HashMap getNetworkInfoMap() {
        return this.networkInfoMap;
    }

    @Override
    public final String getNetworkPlacementId() {
        return this.placementId;
    }

    @Override
    public final boolean isAdReady() {
        return this.ready;
    }

    @Override
    public final void startBiddingRequest(Context context,
                                          Map serverExtras,
                                          Map localExtras,
                                          ATBiddingListener biddingListener) {
        // A null localExtras or a missing "placement_id" key becomes "", so both the stored id and
        // the lookup key below are the empty string rather than null.
        String pid = (String) (localExtras != null ? localExtras.get("placement_id") : null);
        if (pid == null) pid = "";
        this.placementId = pid;

        com.mitavio.sdk.BiddingAd bidder = (BiddingAd) InterstitialFactory.DEFAULT.loaders.get(pid);

        // On this fail path ready is cleared and fail("bid failed") is sent with no cache; a null
        // listener is skipped here.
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



        // The bid outcome is delivered from this callback, not from startBiddingRequest, which
        // returns as soon as the callback is registered.
        bidder.setStrategyNotify(adLoaderInterface -> {
            if (adLoaderInterface == null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                );
                return;
            }

            // Any Throwable from isReady or from the listener call lands in the outer catch and is
            // dropped, so that notification sends no further result.
            try {
                this.ready = adLoaderInterface.isReady();

                double price = 0.0;
                try {
                    // The price is read by reflection through a public getBid method on the
                    // notified object's runtime class. If that method is missing, throws, or
                    // returns a non-Number, price stays 0.0; a Float of 1.5, for example, is
                    // reported as 1.5.
                    Object priceObj = adLoaderInterface.getClass().getMethod("getBid").invoke(adLoaderInterface);
                    if (priceObj instanceof Number) {
                        price = ((Number) priceObj).doubleValue();
                    }
                } catch (Throwable ignore) {

                }

                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                                price,
                                (String) null,
                                null, ATAdConst.CURRENCY.USD),
                        null
                );
            } catch (Throwable t) {

            }
        });
    }


}
