package com.mitavio.sdk;

/**
 * Events a network adapter reports to its ad instance (through AdListenerWrapper and the other
 * adapter bases).
 *
 * <p>Each event has one method the adapters call (the first of each group below). The listeners
 * that forward the events to an instance name their handlers differently (BannerEventListener's
 * onRefresh, AdListenerAdapter's onAdReady and so on are all "loaded"), so the called method fans
 * out by default to every handler name of its event; a listener overrides exactly one of them and
 * receives the event, and all others stay no-ops.
 */
public interface AdEventListener {

    // ---- load failed: instance.onLoadFailed(code, message)
    default void onError(int code, String message) {
        onLoadFailed(code, message);
        onAdError(code, message);
    }

    default void onLoadFailed(int code, String message) {
    }

    default void onAdError(int code, String message) {
    }

    // ---- loaded: instance.onLoadSuccess()
    default void onShow() {
        onAdReady();
        onRefresh();
        onAdDismissed();
        onAdShow();
    }

    default void onAdReady() {
    }

    default void onRefresh() {
    }

    default void onAdDismissed() {
    }

    default void onAdShow() {
    }

    // ---- id of the network that filled the ad: instance.updateAdnId(id)
    default void onCode(int networkId) {
        onAdStatus(networkId);
        onShown(networkId);
        onProgress(networkId);
        onAdState(networkId);
    }

    default void onAdStatus(int networkId) {
    }

    default void onShown(int networkId) {
    }

    default void onProgress(int networkId) {
    }

    default void onAdState(int networkId) {
    }

    // ---- click and close: instance.onAdClick() / onAdClose()
    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    // ---- impression: instance.onAdShow()
    default void onAdShown() {
        onAdAction();
        onImpression();
        onReady();
        onAdEvent();
    }

    default void onAdAction() {
    }

    default void onImpression() {
    }

    default void onReady() {
    }

    default void onAdEvent() {
    }

    // ---- show state: instance.postStateChange(state)
    default void onStateChange(int state) {
        onCodeChanged(state);
        onLoaded(state);
        onAdLoad(state);
    }

    default void onCodeChanged(int state) {
    }

    default void onLoaded(int state) {
    }

    default void onAdLoad(int state) {
    }

    // ---- network code: instance.notifyCode(network, code, placementId)
    default void onNetworkCode(int code, String network, String placementId) {
        onNetworkError(code, network, placementId);
        onShowFailed(code, network, placementId);
        onAdDetail(network, code, placementId);
    }

    default void onNetworkError(int code, String network, String placementId) {
    }

    default void onShowFailed(int code, String network, String placementId) {
    }

    default void onAdDetail(String network, int code, String placementId) {
    }

    // ---- detail: instance.notifyDetail(code, a, b)
    default void onDetail(int code, String first, String second) {
        onAdResponse(code, first, second);
        onAdEvent(code, first, second);
        onAdResult(code, first, second);
    }

    default void onAdResponse(int code, String first, String second) {
    }

    default void onAdEvent(int code, String first, String second) {
    }

    default void onAdResult(int code, String first, String second) {
    }

    // ---- revenue info: instance.onLoadResult(info)
    default void onAdInfo(EcpmInfo info) {
        onAdData(info);
        onTrackEvent(info);
        onEcpmInfo(info);
    }

    default void onAdData(EcpmInfo info) {
    }

    default void onTrackEvent(EcpmInfo info) {
    }

    default void onEcpmInfo(EcpmInfo info) {
    }

    // ---- message: instance.notifyMessage(message)
    default void onMessage(String message) {
        onAdIdChanged(message);
        onTag(message);
        onAdMessage(message);
    }

    default void onAdIdChanged(String message) {
    }

    default void onTag(String message) {
    }

    default void onAdMessage(String message) {
    }

    // ---- bid price with its status: instance.notifyBid(price, status)
    default void onPriceAndRank(double price, int status) {
        onPriceUpdate(price, status);
        onRevenue(price, status);
        onBid(price, status);
        onAdPriceStatus(price, status);
    }

    default void onPriceUpdate(double price, int status) {
    }

    default void onRevenue(double price, int status) {
    }

    default void onBid(double price, int status) {
    }

    default void onAdPriceStatus(double price, int status) {
    }

    // ---- load progress: instance.notifyProgress(state)
    default void onAdStatusChanged(int state) {
        onStatus(state);
        onLoadProgress(state);
        onAdPrice(state);
    }

    default void onStatus(int state) {
    }

    default void onLoadProgress(int state) {
    }

    default void onAdPrice(int state) {
    }

    // ---- cost: instance.notifyCost(cost)
    default void onRevenue(double cost) {
        onCost(cost);
        onAdCost(cost);
    }

    default void onCost(double cost) {
    }

    default void onAdCost(double cost) {
    }

    // ---- custom event: instance.notifyCustomEvent(event)
    default void onCustomEvent(String event) {
        onPlacementLoaded(event);
        onAdTag(event);
    }

    default void onPlacementLoaded(String event) {
    }

    default void onAdTag(String event) {
    }

    // ---- info: instance.notifyInfo(code, message, extra)
    default void onInfo(String message, int code, String extra) {
        onBidResult(message, code, extra);
        onNotify(message, code, extra);
        onAdInfo(code, message, extra);
    }

    default void onBidResult(String message, int code, String extra) {
    }

    default void onNotify(String message, int code, String extra) {
    }

    default void onAdInfo(int code, String message, String extra) {
    }

    // ---- show failed: instance.onShowFailed(code, message)
    default void onFailure(int code, String message) {
        onAdErrorCode(code, message);
        onFailed(code, message);
        onShowFailed(code, message);
        onAdShowFailed(code, message);
    }

    default void onAdErrorCode(int code, String message) {
    }

    default void onFailed(int code, String message) {
    }

    default void onShowFailed(int code, String message) {
    }

    default void onAdShowFailed(int code, String message) {
    }

    // ---- price event: instance.notifyPriceEvent(type, name, price, value)
    default void onPriceEvent(String type, String name, double price, int value) {
        onAdSourceInfo(type, name, price, value);
        onBid(type, name, price, value);
        onAdBid(type, name, price, value);
    }

    default void onAdSourceInfo(String type, String name, double price, int value) {
    }

    default void onBid(String type, String name, double price, int value) {
    }

    default void onAdBid(String type, String name, double price, int value) {
    }

    // ---- price of the loaded ad: instance.reportBidPrice(price)
    default void onPrice(double price) {
        onPriceLoaded(price);
        onBidPrice(price);
        onAdEcpm(price);
    }

    default void onPriceLoaded(double price) {
    }

    default void onBidPrice(double price) {
    }

    default void onAdEcpm(double price) {
    }

    // ---- an ad source was tried (TopOn: header bidding or not, source id, network, request)
    default void onSourceAttempt(boolean verified, String name, int amount, String message) {
        onRewardVerified(verified, name, amount, message);
        onCallbackA(verified, name, amount, message);
        onResponseResult(verified, name, amount, message);
        onBidResult(verified, name, amount, message);
    }

    default void onRewardVerified(boolean verified, String name, int amount, String message) {
    }

    default void onCallbackA(boolean verified, String name, int amount, String message) {
    }

    default void onResponseResult(boolean verified, String name, int amount, String message) {
    }

    default void onBidResult(boolean verified, String name, int amount, String message) {
    }

    // ---- the result of an ad source
    default void onSourceResult(boolean verified, String code, int type, String message) {
        onRewardFailed(verified, code, type, message);
        onCallbackB(verified, code, type, message);
        onRequestResult(verified, code, type, message);
        onLoadResult(verified, code, type, message);
    }

    default void onRewardFailed(boolean verified, String code, int type, String message) {
    }

    default void onCallbackB(boolean verified, String code, int type, String message) {
    }

    default void onRequestResult(boolean verified, String code, int type, String message) {
    }

    default void onLoadResult(boolean verified, String code, int type, String message) {
    }

    // ---- the user earned the reward
    default void onReward(int amount) {
    }

    default void onRewarded(int amount) {
        onReward(amount);
    }
}
