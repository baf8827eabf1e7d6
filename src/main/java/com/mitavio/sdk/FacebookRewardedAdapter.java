/*
 * Loads and shows a bid-based Facebook Audience Network rewarded video. loadAd builds a new ad
 * from the bid payload in extras, and the inner listener turns SDK callbacks into listener
 * reports. adLoaded is set only in onAdLoaded and cleared when a load starts and on error, so
 * showAd and isNotReady both depend on a successful load callback.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.mitavio.sdk.api.OMAdSdk;

import java.util.HashMap;

/**
 * Facebook Bid 激励视频广告
 */
public final class FacebookRewardedAdapter extends RewardedAdapter {

    public RewardedVideoAd rewardedAd;

    private boolean adLoaded;

    public FacebookRewardedAdapter(AdEventListener l) {
        super(l);
    }

    @Override
    public final void loadAd(String placementId, HashMap extras) {
        final Context context = OMAdSdk.getAppContext();
        // Assigned before loading. isNotReady also waits for onAdLoaded before it reports ready.
        adLoaded = false;
        RewardedVideoAd rewardedAd = new RewardedVideoAd(context, placementId);
        this.rewardedAd = rewardedAd;
        try {
            // The bid payload comes from the "B7bTdaPaT" entry of extras; String.valueOf turns a
            // missing entry into the text "null".
            rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                    .withBid(String.valueOf(extras.get("B7bTdaPaT")))
                    .withAdListener(new RewardedAdListener())
                    .withFailOnCacheFailureEnabled(true)
                    .build());
        } catch (Throwable e) {
            // Any exception while building or starting the load, including one from a null extras
            // map, is reported as -10007.
            reportError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        // Returns true only when show was called; otherwise the caller gets false and nothing is
        // shown.
        if (null != rewardedAd && adLoaded) {
            if (null != rewardedAd) {
                rewardedAd.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void destroyAd() {
        if (null != rewardedAd) {
            rewardedAd.destroy();
        }
        // Cleared so isNotReady reports not ready after destroy.
        rewardedAd = null;
    }

    @Override
    public final boolean isNotReady() {
        return null == rewardedAd || !adLoaded;
    }

    @Override
    public final void resetState() {
    }

    public final class RewardedAdListener implements RewardedVideoAdListener {

        @Override
        public final void onAdLoaded(Ad ad) {
            adLoaded = true;
            // A successful load reports code 11 and then calls reportShow, in that order.
            reportCode(11);
            reportShow();
        }

        @Override
        public final void onLoggingImpression(Ad ad) {
            reportAdShown();
        }

        @Override
        public final void onRewardedVideoCompleted() {
            // Completion reaches the listener directly as onLoaded(1), and only when a listener is
            // set.
            if (null != listener) {
                listener.onLoaded(1);
            }
        }

        @Override
        public final void onRewardedVideoClosed() {
            reportClosed();
        }

        @Override
        public final void onError(Ad ad, AdError error) {
            // An error clears readiness, so showAd returns false until another load succeeds.
            adLoaded = false;
            int code = error.getErrorCode();
            String message = error.getErrorMessage();
            reportError(code, message);
        }

        @Override
        public final void onAdClicked(Ad ad) {
            reportClick();
        }
    }
}
