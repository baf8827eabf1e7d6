/*
 * Routes events from a banner's ad network back to its BannerAd and tells the first load and first
 * impression apart from later auto-refreshes. refreshCount counts load failures and fillCount
 * counts fills; only while both are zero is a load success or failure forwarded as the banner's
 * own load outcome. After that, each fill sends a "banner_fill_refresh" report. In the same way,
 * showCount lets the first impression call onAdShow, while each later one cancels the expiry
 * timer, sends "banner_show_refresh" with revenue and posts a ShowListenerTask to the main thread.
 * Other callbacks are forwarded one-to-one.
 */
package com.mitavio.sdk;

import com.google.gson.JsonObject;
import com.mitavio.sdk.api.bean.OMAdInfoInner;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * 横幅广告刷新、展示回调
 */
public final class BannerEventListener implements AdEventListener {

    public final BannerAd banner;

    public BannerEventListener(BannerAd refBannerAd) {
        this.banner = refBannerAd;
    }

    /**
     * Counts load failures; with fillCount it marks whether the banner has had any load outcome
     * yet.
     */
    public int refreshCount;

    /**
     * Counts fills received through onRefresh; it is never reset here.
     */
    public int fillCount;

    /**
     * Counts impressions; 0 means the next impression is the first.
     */
    public int showCount;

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
        // Only the first outcome counts as the load result: after one failure, refreshCount is 1,
        // so a later fill is sent as a refresh report, not as load success.
        if (fillCount == 0 && refreshCount == 0) {
            this.banner.onLoadSuccess();
        } else {
            BannerRefreshEvent event = new BannerRefreshEvent();
            // placementId starts as "" and is then overwritten from adInfo.extraData.
            event.placementId = "";
            BaseAdInstance banner = this.banner;
            OMAdInfoInner adInfo = banner.adInfo;
            event.timestamp = adInfo.timestamp;
            event.adnId = adInfo.format;
            // rank fills both adType and placementAdType.
            int placementAdType = adInfo.rank;
            event.placementAdType = placementAdType;
            event.adType = placementAdType;
            event.subAdnId = adInfo.state;
            event.placementId = adInfo.extraData;

            // The JSON keys are the report's field names; adInfo's timestamp goes out as
            // instance_id.
            JsonObject message = new JsonObject();
            message.addProperty("event", "banner_fill_refresh");
            message.addProperty("timestamp", event.eventTime);
            message.addProperty("ad_app_id", event.appId);
            message.addProperty("instance_id", event.timestamp);
            message.addProperty("adn_id", event.adnId);
            message.addProperty("ad_type", event.adType);
            message.addProperty("placement_ad_type", event.placementAdType);
            message.addProperty("sub_adn_id", event.subAdnId);
            // The raw extraData string is passed through parsePlacementId before sending.
            message.addProperty("placement_id", AdEventReporter.parsePlacementId(event.placementId));
            AdEventReporter.sendEvent(message);
        }
        // Incremented after reporting, so the first fill still sees fillCount 0.
        fillCount++;
    }

    @Override
    public final void onShowFailed(int code, String cause, String offerId) {
        banner.notifyCode(cause, code, offerId);
    }

    @Override
    public final void onFailed(int code, String cause) {
        this.banner.onShowFailed(code, cause);
    }

    @Override
    public final void onLoadFailed(int code, String cause) {
        // Later failures only raise the counter, so they are not forwarded as a load failure.
        if (fillCount == 0 && refreshCount == 0) {
            banner.onLoadFailed(code, cause);
        }
        refreshCount++;
    }

    @Override
    public final void onLoaded(int i) {
        this.banner.postStateChange(i);
    }

    @Override
    public final void onShown(int i) {
        this.banner.updateAdnId(i);
    }

    @Override
    public final void onAdClosed() {
        this.banner.onAdClose();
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
    public final void onTag(String cause) {
        this.banner.notifyMessage(cause);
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
        this.banner.notifyInfo(code, cause, data);
    }

    @Override
    public final void onStatus(int i) {
        this.banner.notifyProgress(i);
    }

    @Override
    public final void onImpression() {
        if (showCount == 0) {
            this.banner.onAdShow();

            int format = this.banner.adInfo.format;
            // On the first impression, only formats 6 and 11 push the stored price.
            if (format == 6 || format == 11) {
                this.banner.onPriceUpdate(this.banner.adInfo.price);
            }
        } else {
            // Repeat impression: the expiry timer is cancelled before the refresh show report is
            // built.
            this.banner.cancelExpireTimer();

            String requestId = this.banner.requestId.toString();
            BannerShowEvent event = new BannerShowEvent();
            event.sceneName = "";
            event.requestId = "";
            event.placementId = "";
            BannerAd banner = this.banner;
            OMAdInfoInner adInfo = banner.adInfo;
            event.timestamp = adInfo.timestamp;
            event.adnId = adInfo.format;
            event.adType = adInfo.rank;
            event.placementAdType = event.adType;
            event.sceneName = adInfo.requestId;
            event.requestId = requestId;
            event.placementId = adInfo.extraData;
            event.subAdnId = adInfo.state;
            // The price is divided by 1000 to nine decimal places, rounding half-up: a price of
            // 2.5 gives a revenue of 0.0025.
            BigDecimal bigDecimal = new BigDecimal(adInfo.price).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP);
            event.revenue = bigDecimal.doubleValue();

            JsonObject message = new JsonObject();
            message.addProperty("event", "banner_show_refresh");
            message.addProperty("timestamp", event.eventTime);
            message.addProperty("ad_app_id", event.appId);
            message.addProperty("instance_id", event.timestamp);
            message.addProperty("adn_id", event.adnId);
            message.addProperty("ad_type", event.adType);
            message.addProperty("placement_ad_type", event.placementAdType);
            message.addProperty("scene_name", event.sceneName);
            message.addProperty("sub_adn_id", event.subAdnId);
            message.addProperty("request_id", event.requestId);
            message.addProperty("revenue", event.revenue);
            message.addProperty("placement_id", AdEventReporter.parsePlacementId(event.placementId));
            AdEventReporter.sendEvent(message);
            // The task is queued on the main looper, so it runs there after this callback returns,
            // not on the callback's thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new ShowListenerTask(banner)::run);
        }
        // Incremented after the branch, so the first impression sees 0.
        showCount++;
    }

    @Override
    public final void onTrackEvent(EcpmInfo state) {
        banner.onLoadResult(state);
    }

    /**
     * Both extra callbacks are ignored for banners.
     */
    @Override
    public final void onCallbackA(boolean arg1, String arg2, int arg3, String arg4) {
    }

    @Override
    public final void onCallbackB(boolean arg1, String arg2, int arg3, String arg4) {
    }
}
