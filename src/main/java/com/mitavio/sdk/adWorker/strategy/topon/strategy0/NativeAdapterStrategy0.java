/*
 * Native bidding adapter for the AnyThink SDK that finds the BiddingAd loader for the server's
 * unit_id in NativeLoaderFactory.DEFAULT. A bidding loader gets a notify object via setToponNotify
 * and answers later. Otherwise the bid fails at once with "bid failed". This adapter keeps no
 * ready flag: isAdReady is always false and getBannerView always null.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.NativeLoaderFactory;
import com.mitavio.sdk.BiddingAd;
import com.mitavio.sdk.BannerNetworkAdapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 策略加载器
 */
public final class NativeAdapterStrategy0 implements BannerNetworkAdapter  {
   /**
    * Each instance has its own one-entry map, "custom" to "admob", which getNetworkInfoMap returns
    * without copying.
    */
   public final HashMap networkInfoMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("custom", "admob")});
   public String networkPlacementId = "";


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
      return false;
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

      BiddingAd wrapper = (BiddingAd) NativeLoaderFactory.DEFAULT.loaders.get(unitId);
      // Since no ready flag exists, the failure branches only answer the callback, and only when
      // it is non-null.
      if(wrapper != null && !wrapper.isBidding2()) {
         if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
         }
      } else if(wrapper != null) {
         // Here requestCallback is not answered directly; the notify object gets this adapter and
         // the callback.
         wrapper.setToponNotify(new NativeAdapterStrategy0$startBiddingRequest$1(this, requestCallback));
      } else if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
      }

   }
}
