package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

/**
 * Events an ad instance (BaseAdInstance) reports to the strategy that loads it.
 *
 * <p>BaseAdInstance calls the first method of each group. The strategies' listeners name their
 * handlers differently (CachedAdWorker's onLoadError, WorkerEventListener's onComplete and
 * AdEventHandler's onLoadResult all handle "load failed"), so the called method fans out by
 * default to every handler name of its event; a listener overrides one of them, and all others
 * stay no-ops.
 */
public interface AdInstanceEventListener {

    // ---- load failed
    default void onLoadFailed(BaseAdInstance ad, OMAdInfoInner adInfo, int code, String message) {
        onLoadError(ad, adInfo, code, message);
        onLoadResult(ad, adInfo, code, message);
        onComplete(ad, adInfo, code, message);
    }

    default void onLoadError(BaseAdInstance ad, OMAdInfoInner adInfo, int code, String message) {
    }

    default void onLoadResult(BaseAdInstance ad, OMAdInfoInner adInfo, int code, String message) {
    }

    default void onComplete(BaseAdInstance ad, OMAdInfoInner adInfo, int code, String message) {
    }

    // ---- loaded while the load was pending
    default void onLoadedWithInfo(BaseAdInstance ad, OMAdInfoInner adInfo) {
        onLoadSuccess(ad, adInfo);
        onSuccess(ad, adInfo);
        onAdLoadSuccess(ad, adInfo, adInfo.rank, adInfo.unitId);
    }

    /** Loaded, with the instance number (the ad's rank) and unit id of the source. */
    default void onAdLoadSuccess(BaseAdInstance ad, OMAdInfoInner adInfo, int instanceId, String adUnitId) {
    }

    default void onLoadSuccess(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }

    default void onSuccess(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }

    // ---- loaded after the load had already timed out: the ad is only cached
    default void onLoaded(BaseAdInstance ad) {
        onStrategyReady(ad);
        onAdCached(ad);
        onLoadFailed(ad);
    }

    default void onStrategyReady(BaseAdInstance ad) {
    }

    default void onLoadFailed(BaseAdInstance ad) {
    }

    // ---- shown
    default void onShowStart(BaseAdInstance ad, OMAdInfoInner adInfo) {
        onShow(ad, adInfo);
        onAdShown(ad, adInfo);
    }

    default void onAdShown(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }

    default void onShow(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }

    // ---- show failed
    default void onShowError(OMAdInfoInner adInfo) {
        onAdInfo(adInfo);
        onAdReady(adInfo);
        onAdRequested(adInfo);
    }

    default void onAdInfo(OMAdInfoInner adInfo) {
    }

    default void onAdReady(OMAdInfoInner adInfo) {
    }

    // ---- closed
    default void onClosed(BaseAdInstance ad, OMAdInfoInner adInfo) {
        onAdClosed(ad, adInfo);
        onAdInvalid(ad, adInfo);
        onAdRemoved(adInfo);
        onAdShown(adInfo);
        onReady(adInfo);
    }

    default void onAdClosed(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }

    default void onAdRemoved(OMAdInfoInner adInfo) {
    }

    default void onAdShown(OMAdInfoInner adInfo) {
    }

    default void onReady(OMAdInfoInner adInfo) {
    }

    // ---- bid price with its status
    default void onBid(double price, int status) {
        onBidFailed(price, status);
        onRevenueAndStatus(price, status);
        onPriceUpdate(price, status);
        onBidResult(price, status);
        onBidSuccess(price, status);
    }

    default void onBidFailed(double price, int status) {
    }

    default void onRevenueAndStatus(double price, int status) {
    }

    default void onPriceUpdate(double price, int status) {
    }

    // ---- network code
    default void onCode(int code) {
        onStatusChanged(code);
        onStatus(code);
        onStateChanged(code);
    }

    default void onStatusChanged(int code) {
    }

    default void onStatus(int code) {
    }

    // ---- load progress of one source
    default void onProgress(int state) {
        onRetry(state);
        onWaterfallStep(state);
    }

    default void onWaterfallStep(int state) {
    }

    /** A waterfall instance started loading; no SDK path raises it at present. */
    default void onStart(int instanceId) {
    }

    default void onRetry(int state) {
    }

    // ---- price event
    default void onPriceEvent(double price, String type) {
        onPriceTag(price, type);
        onBidResult(price, type);
        onPriceReceived(price, type);
    }

    default void onPriceTag(double price, String type) {
    }

    default void onBidResult(double price, String type) {
    }

    // ---- custom event
    default void onCustomEvent(String event) {
        onRequestEvent(event);
        onPlacementLoaded(event);
        onDetail(event);
        onError(event);
    }

    default void onRequestEvent(String event) {
    }

    default void onPlacementLoaded(String event) {
    }

    default void onDetail(String event) {
    }

    // ---- info: a TradPlus custom source is no longer ready
    default void onInfo(String message) {
        onTradplusUnReady(message);
        onTradplusUnready(message);
        onPlacementChanged(message);
        onTag(message);
    }

    default void onTradplusUnReady(String requestId) {
    }

    default void onPlacementChanged(String message) {
    }

    default void onTag(String message) {
    }

    // ---- message: a TopOn custom source is no longer ready
    default void onMessage(String message) {
        onToponUnReady(message);
        onToponUnready(message);
        onAdIdChanged(message);
    }

    default void onToponUnReady(String requestId) {
    }

    default void onAdIdChanged(String message) {
    }

    // ---- detail
    default void onDetail(String code, String message) {
        onPlacementEvent(code, message);
        onAdEvent(code, message);
        onTagPair(code, message);
        onMessage(code, message);
    }

    default void onPlacementEvent(String code, String message) {
    }

    default void onAdEvent(String code, String message) {
    }

    default void onTagPair(String code, String message) {
    }

    // ---- cost
    default void onCost(double cost) {
        onBidPrice(cost);
        onRevenue(cost);
    }

    default void onBidPrice(double cost) {
    }

    default void onBidSuccess(double price, int instanceId) {
    }

    default void onRevenue(double cost) {
    }

    // ---- reward verified / not verified
    default void onVerified(boolean verified) {
        onBiddingState(verified);
        onFlagChanged(verified);
        onBiddingChanged(verified);
        onBidResult(verified);
    }

    default void onBidResult(boolean success) {
    }

    default void onBiddingState(boolean verified) {
    }

    default void onFlagChanged(boolean verified) {
    }

    default void onFailed(boolean failed) {
        onReadyState(failed);
        onReadyChanged(failed);
        onStateChanged(failed);
        onFlag(failed);
    }

    default void onReadyState(boolean failed) {
    }

    default void onReadyChanged(boolean failed) {
    }

    default void onStateChanged(boolean failed) {
    }

    default void onFlag(boolean failed) {
    }


    default void onAdCached(BaseAdInstance ad) {
    }


    default void onAdInvalid(BaseAdInstance ad, OMAdInfoInner adInfo) {
    }


    default void onStateChanged(int code) {
    }


    default void onTradplusUnready(String requestId) {
    }


    default void onError(String event) {
    }


    default void onToponUnready(String requestId) {
    }


    default void onBiddingChanged(boolean verified) {
    }


    default void onMessage(String code, String message) {
    }


    default void onBidResult(double price, int status) {
    }


    default void onPriceReceived(double price, String type) {
    }


    default void onAdRequested(OMAdInfoInner adInfo) {
    }
}
