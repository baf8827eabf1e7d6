/*
 * Shows a native ad taken from this placement's cache. A cached request first gets the listener,
 * request id and scene. It is then reported and checked against adapter init, load state and
 * expiry before rendering is posted to the main thread. Each failed check calls the request's
 * onShowFailed with a negative code. When nothing is cached, the listener is parked on the cache
 * queue and null is returned.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.mitavio.sdk.api.bean.OMAdSceneType;
import com.mitavio.sdk.api.nativead.NativeAdView;
import com.mitavio.sdk.api.listener.OMAdRenderShowListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class NativeAdShower extends AdLoaderBase<AdTaskRouter> {
   @Override
   public final void requestAd(String placementId) {
      // Only reports, with this loader's placementId, the argument and 3; no load starts here.
      AdEventReporter.reportShouldShow(this.placementId, placementId, 3);
   }

   public final AdTaskRouter showNativeAd(Activity context, ViewGroup mainVideoFrame, NativeAdView sdkManagedAds, String requestId, OMAdSceneType screen, OMAdRenderShowListener listener) {
      // Null means nothing is cached; the listener is then handed to addRenderListener below.
      AdTaskRouter req = (AdTaskRouter)this.takeCachedAd(listener);
      AdTaskRouter adWrapper = null;
      if(req != null) {
         req.showListener = listener;
         OMAdInfoInner adInfo = req.adInfo;
         adInfo.requestId = requestId;
         OMAdInfo info = req.publicInfo;

         // Throws NullPointerException if publicInfo is null, after showListener and requestId
         // have already been set.
         info.getClass();
         adInfo.scene = screen;
         adInfo.setFinal(true, info);
         AdEventReporter.reportShowRequest(adInfo);
         AdService adapter = AdapterRegistry.INSTANCE.getAdapter(adInfo.format);
         // Checks run in order: adapter initialized, ad loaded, not expired, handler present. The
         // first one that fails picks the error code.
         if(adapter != null && adapter.isInitialized()) {
            if(!req.isLoaded()) {
               req.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if(req.isExpired()) {
               req.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
               AbstractAdAdapter loadedAd = req.getHandler();
               if(loadedAd != null) {
                  // show the ad on the main thread
                  new android.os.Handler(android.os.Looper.getMainLooper()).post(
                          () -> NativeAdShowCoroutineKt.showNativeAdCoroutine(loadedAd, mainVideoFrame, sdkManagedAds, req));
               } else {
                  req.onShowFailed(-20011, "ERROR_AD_SHOW_NULL");
               }
            }
         } else {
            req.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
         }

         adWrapper = req;
      }

      AdCacheQueue queue = this.cache;
      // Runs even when the show failed above, so a failed request still goes to shouldSkipAd and
      // is still returned.
      if(req != null) {
         queue.shouldSkipAd(req);
      } else {
         queue.addRenderListener(this.placementId, listener);
      }

      return adWrapper;
   }

   public NativeAdShower(String placementId, AdLoaderCache cachePool, AdCacheQueue cacheChecker) {
      super(placementId, cachePool, cacheChecker);
   }
}
