/*
 * Banner bidding adapter for the AnyThink SDK that answers a client-to-server bid by finding the
 * BiddingAd loader registered under the server's unit_id. If that loader exists and isBidding2 is
 * true, the answer is left to the notify object passed to setToponNotify. Otherwise the bid fails
 * at once with "bid failed" and no cached ad. networkPlacementId and adReady keep the state of the
 * latest request.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.BiddingAd;
import com.mitavio.sdk.InterstitialFactory;
import com.mitavio.sdk.BannerNetworkAdapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BannerAdapterStrategy0 implements BannerNetworkAdapter {
   /**
    * Each instance has its own one-entry map, "custom" to "admob", which getNetworkInfoMap returns
    * without copying.
    */
   public final HashMap networkInfoMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("custom", "admob")});
   public String networkPlacementId = "";
   public boolean adReady;
   /**
    * Returned by getBannerView; nothing in this class assigns it, so it stays null unless set from
    * outside.
    */
   public  View bannerView;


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
      return bannerView;
   }

   @Override
   public void startBiddingRequest(Context context, Map serverInfo, Map localInfo, ATBiddingListener requestCallback) {
      String unitId = (String)serverInfo.get("unit_id");
      if(unitId == null) {
         // A missing unit_id becomes an empty string, so networkPlacementId is never null.
         unitId = "";
      }
      this.networkPlacementId = unitId;

      BiddingAd wrapper = (BiddingAd)InterstitialFactory.DEFAULT.loaders.get(unitId);
      // A loader that exists but is not bidding fails exactly like a missing one, and adReady is
      // cleared in both cases.
      if( wrapper != null && !wrapper.isBidding2()) {
         this.adReady = false;
         if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
         }
      } else if(wrapper != null) {
         // This is the only branch that does not answer requestCallback directly; the notify
         // object receives this adapter, the context and the callback.
         wrapper.setToponNotify(new BannerAdapterStrategy0$startBiddingRequest$1(this, context, requestCallback));
      } else {
         this.adReady = false;
         if(requestCallback != null) {
            requestCallback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
         }
      }

   }
}
