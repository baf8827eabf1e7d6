/*
 * Forwards each ad-network event to one InterstitialShowManager. Unlike the banner listener, it
 * keeps no counters, so every load success, load failure and impression is passed on as is. On
 * close it also hands the manager to ReleaseAdCoroutine, except for format 22. On impression it
 * pushes the stored price for formats 6 and 11.
 */
package com.mitavio.sdk;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * 广告事件回调，关闭后（格式 22 除外）释放广告
 */
public final class BannerRefreshListener implements AdEventListener {

    public BannerRefreshListener(InterstitialShowManager manager) {
        this.banner = manager;
    }

    /**
     * The manager receives every forwarded event; the listener holds no other state.
     */
    public final InterstitialShowManager banner;

    @Override
    public final void onBid(String requestId, String placementId, double price, int code) {
        this.banner.notifyPriceEvent(requestId, placementId, price, code);
    }

    @Override
    public final void onBidPrice(double price) {
        this.banner.reportBidPrice(price);
    }

    @Override
    public final void onRefresh() {
        this.banner.onLoadSuccess();
    }

    @Override
    public final void onShowFailed(int code, String cause, String offerId) {
        this.banner.notifyCode(cause, code, offerId);
    }

    @Override
    public final void onFailed(int code, String cause) {
        this.banner.onShowFailed(code, cause);
    }

    @Override
    public final void onLoaded(int i) {
        this.banner.postStateChange(i);
    }

    @Override
    public final void onLoadFailed(int code, String cause) {
        this.banner.onLoadFailed(code, cause);
    }

    @Override
    public final void onShown(int i) {
        this.banner.updateAdnId(i);
    }

    @Override
    public final void onAdClosed() {
        this.banner.onAdClose();

        // Format 22 ads are kept after close; any other format is handed to ReleaseAdCoroutine
        // after onAdClose has been called.
        if (this.banner.adInfo.format != 22) {
            new ReleaseAdCoroutine(banner).launch();
        }
    }

    @Override
    public final void onRevenue(double price, int i) {
        this.banner.notifyBid(price, i);
    }

    @Override
    public final void onAdClicked() {
        this.banner.onAdClick();
    }

    @Override
    public final void onTag(String message) {
        this.banner.notifyMessage(message);
    }

    @Override
    public final void onCustomEvent(String data) {
        this.banner.notifyCustomEvent(data);
    }

    @Override
    public final void onAdEvent(int code, String cause, String data) {
        this.banner.notifyDetail(code, cause, data);
    }

    @Override
    public final void onCost(double price) {
        this.banner.notifyCost(price);
    }

    @Override
    public final void onNotify(String cause, int code, String data) {
        // cause and code swap places between this callback and notifyInfo.
        this.banner.notifyInfo(code,cause, data);
    }

    @Override
    public final void onStatus(int i) {
        this.banner.notifyProgress(i);
    }

    @Override
    public final void onImpression() {
        this.banner.onAdShow();

        int format = this.banner.adInfo.format;
        // The price update follows onAdShow, so the show is reported first.
        if (format == 6 || format == 11) {
            this.banner.onPriceUpdate(this.banner.adInfo.price);
        }
    }

    @Override
    public final void onTrackEvent(EcpmInfo state) {
        banner.onLoadResult(state);
    }

    /**
     * Both extra callbacks are ignored.
     */
    @Override
    public final void onCallbackA(boolean arg1, String arg2, int arg3, String arg4) {
    }

    @Override
    public final void onCallbackB(boolean arg1, String arg2, int arg3, String arg4) {
    }
}
