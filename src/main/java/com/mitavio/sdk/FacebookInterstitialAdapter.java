/*
 * Loads a Meta Audience Network interstitial from the bid string in the request extras and shows
 * it full screen. loadAd makes a new InterstitialAd on each call and attaches an EventListener
 * that reports loads, errors, clicks, impressions and dismissals. Unlike the banner, readiness is
 * not kept in a flag: showAd asks the ad itself whether it is loaded and not invalidated.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mitavio.sdk.api.OMAdSdk;

import java.util.HashMap;

/**
 * Facebook Bid 插屏广告: a Meta Audience Network interstitial loaded from the server's bid
 * payload, as FacebookRewardedAdapter does for rewarded video.
 */
public final class FacebookInterstitialAdapter extends AbstractInterstitialAdapter {

    public InterstitialAd interstitialAd;

    public FacebookInterstitialAdapter(AdEventListener l) {
        super(l);
    }

    @Override
    public void loadAd(String placementId, HashMap<String, Object> extras) {
        final Context context = OMAdSdk.getAppContext();
        if (context == null) {
            reportError(-10008, "ERROR_LOAD_NULL");
            return;
        }
        InterstitialAd ad = new InterstitialAd(context, placementId);
        this.interstitialAd = ad;
        try {
            // A null extras map or any exception from the builder is caught and reported as a load
            // exception.
            ad.loadAd(ad.buildLoadAdConfig()
                    .withBid(String.valueOf(extras.get("B7bTdaPaT")))
                    .withAdListener(new EventListener())
                    .build());
        } catch (Throwable e) {
            reportError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public boolean showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            return interstitialAd.show();
        }
        return false;
    }

    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    @Override
    public boolean isNotReady() {
        // True only before a load or after destroyAd; an ad that is created but not yet loaded, or
        // invalidated, counts as ready here, and showAd's own checks then return false.
        return interstitialAd == null;
    }

    @Override
    public void resetState() {
    }

    public final class EventListener implements InterstitialAdListener {
        @Override
        public void onAdLoaded(Ad ad) {
            // A loaded ad reports the Meta network (11) first, then the load.
            reportCode(11);
            reportShow();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            reportError(adError.getErrorCode(), adError.getErrorMessage());
        }

        @Override
        public void onAdClicked(Ad ad) {
            reportClick();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            reportAdShown();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // A dismissal is the only close report; onInterstitialDisplayed reports nothing
            // because the impression comes through onLoggingImpression.
            reportClosed();
        }
    }
}
