/*
 * Reward bidding adapter for the AnyThink SDK that finds the BiddingAd loader for the server's
 * unit_id in BannerPoolFactory.DEFAULT. A loader with isBidding2 true gets a notify object via
 * setToponNotify and answers later. A non-bidding or missing loader clears adReady and fails the
 * bid at once with "bid failed" and a null cache. getBannerView always returns null.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.BannerPoolFactory;
import com.mitavio.sdk.BiddingAd;
import com.mitavio.sdk.BannerNetworkAdapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 策略加载器
 */
public final class RewardAdapterStrategy0 implements BannerNetworkAdapter {
   /**
    * Each instance has its own one-entry map, "custom" to "admob", which getNetworkInfoMap returns
    * without copying.
    */
   public final HashMap networkInfoMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("custom", "admob")});
   public String networkPlacementId = "";
   public boolean adReady;


   @Override
   public HashMap getNetworkInfoMap() {
      return this.networkInfoMap;
   }

   @Override
   public String getNetworkPlacementId() {
      return this.networkPlacementId;
   }

   @Override
   public boolean isAdReady() {
      return this.adReady;
   }

   @Override
   public View getBannerView() {
      return null;
   }

   @Override
   public void startBiddingRequest(Context context, Map serverInfo, Map localInfo, ATBiddingListener requestCallback) {
      String unitId = (String)serverInfo.get("unit_id");
      // A missing unit_id becomes an empty string, so networkPlacementId is never null.
      if(unitId == null) {
         unitId = "";
      }
      this.networkPlacementId = unitId;

      BiddingAd wrapper = (BiddingAd)(BannerPoolFactory.DEFAULT.loaders.get(unitId));
      // A loader that exists but is not bidding fails exactly like a missing one.
      if(wrapper != null && !wrapper.isBidding2()) {
         this.adReady = false;
         if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
         }
      } else if(wrapper != null) {
         // Here requestCallback is not answered directly; the notify object gets this adapter and
         // the callback.
         wrapper.setToponNotify(new RewardAdapterStrategy0$startBiddingRequest$1(this, requestCallback));
      } else {
         this.adReady = false;
         if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
         }
      }

   }
}
