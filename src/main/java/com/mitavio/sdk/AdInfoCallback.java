/*
 * Reports auction outcomes for one bid item by sending HTTP GET notifications. onAdResult handles
 * the creative-URL and deal-ID strings, and onAdPrice handles the ad-markup string. Each looks up
 * an AdService by the winning ad's format through AdapterRegistry and lets it build the final URL
 * from a price and the stored string. When there is no ad info or no adapter for its format, the
 * stored strings are requested unchanged. An empty URL from an adapter means no request is sent.
 */
package com.mitavio.sdk;

import android.text.TextUtils;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

/**
 * 报价结果
 */
public final class AdInfoCallback implements BidResultListener {

    /**
     * adHolder supplies every URL string used by both callbacks.
     */
    public AdInfoCallback(BidItem2 refMap) {
        this.adHolder = refMap;
    }

    public final BidItem2 adHolder;

    @Override
    public final void onAdResult(OMAdInfoInner omAdInfo) {
        // A null string becomes "" so the length checks below need no null handling; an empty
        // string is never requested.
        String notifyBuc = adHolder.getCreativeUrl();
        if (null == notifyBuc) {
            notifyBuc = "";
        }
        String notifyFacebook = adHolder.getDealId();
        if (null == notifyFacebook) {
            notifyFacebook = "";
        }
        // With no ad info there is no price to fill in, so each non-empty stored string is sent as
        // it is.
        if (null == omAdInfo) {
            if (notifyBuc.length() > 0) {
                HttpUtil.sendGetRequest(notifyBuc);
            }
            if (notifyFacebook.length() > 0) {
                HttpUtil.sendGetRequest(notifyFacebook);
            }
            return;
        }
        AdService adapter = AdapterRegistry.INSTANCE.getAdapter(omAdInfo.format);
        if (null == adapter) {
            if (notifyBuc.length() > 0) {
                HttpUtil.sendGetRequest(notifyBuc);
            }
            if (notifyFacebook.length() > 0) {
                HttpUtil.sendGetRequest(notifyFacebook);
            }
            return;
        }
        String resultUrl;
        if (notifyBuc.length() > 0) {
            // The adapter turns the price and string into a URL; AnythinkInitAdapter, for example,
            // returns "", so nothing is sent for its format.
            resultUrl = adapter.buildBidToken(omAdInfo.price, notifyBuc);
            if (resultUrl.length() > 0) {
                HttpUtil.sendGetRequest(resultUrl);
            }
        }
        if (notifyFacebook.length() > 0) {
            resultUrl = adapter.notifyBidResult(omAdInfo.price, notifyFacebook);
            if (resultUrl.length() > 0) {
                HttpUtil.sendGetRequest(resultUrl);
            }
        }
    }

    @Override
    public final void onAdPrice(OMAdInfoInner win, OMAdInfoInner lost, LossReason losReason) {
        // Nothing is reported when the markup is null or empty.
        if (TextUtils.isEmpty(adHolder.getAdMarkup())) {
            return;
        }
        if (null == win) {
            HttpUtil.sendGetRequest(adHolder.getAdMarkup());
            return;
        }
        AdService adapter = AdapterRegistry.INSTANCE.getAdapter(win.format);
        if (null == adapter) {
            HttpUtil.sendGetRequest(adHolder.getAdMarkup());
        } else {
            // The cost defaults to the winner's price plus 0.2, and a losing ad's price replaces
            // it when one is given: a win of 1.5 with lost null gives 1.7, and with lost at 1.2
            // gives 1.2.
            double cost = win.price + 0.2D;
            if (null != lost) {
                cost = lost.price;
            }
            String lossUrl = adapter.buildBidRequest(adHolder.getAdMarkup(), cost, losReason);
            if (lossUrl.length() > 0) {
                HttpUtil.sendGetRequest(lossUrl);
            }
        }
    }

}
