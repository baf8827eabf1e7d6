/*
 * Shows a Meta Audience Network banner 50 dp high, loaded from a bid string in the request extras.
 * loadAd destroys any earlier view, builds a new AdView and attaches an EventListener. That
 * listener's onAdLoaded sets the loaded flag that showAd and isNotReady read, and its other
 * callbacks report errors, clicks and impressions. showAd needs a finished load, then moves the
 * view into the given container.
 */
package com.mitavio.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mitavio.sdk.api.OMAdSdk;

import java.util.HashMap;

/**
 * Facebook Bid 横幅广告: the banner of the formats without their own adapter (Meta, 11 and 20),
 * loaded from the server's bid payload.
 */
public final class DefaultBannerAdapter extends BannerAdapter2 {

    public AdView adView;
    private boolean loaded;

    public DefaultBannerAdapter(AdEventListener l) {
        super(l);
    }

    @Override
    public void loadAd(String placementId, boolean mediationLoad, HashMap<String, Object> extras) {
        final Context context = OMAdSdk.getAppContext();
        if (context == null) {
            reportError(-10008, "ERROR_LOAD_NULL");
            return;
        }
        // Cleared before the old view is destroyed, so a show between this load and its onAdLoaded
        // returns false instead of showing a view that has not loaded.
        loaded = false;
        if (adView != null) {
            adView.destroy();
        }
        AdView view = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        this.adView = view;
        try {
            // A null extras map or any exception from the Meta builder lands in the catch and is
            // reported as a load exception; failures after the request is sent come through
            // onError instead.
            view.loadAd(view.buildLoadAdConfig()
                    .withBid(String.valueOf(extras.get("B7bTdaPaT")))
                    .withAdListener(new EventListener())
                    .build());
        } catch (Throwable e) {
            reportError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup container) {
        AdView view = adView;
        if (view == null || !loaded) {
            return false;
        }
        // Detached from any earlier parent first, because addView throws for a view that already
        // has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    @Override
    public void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        loaded = false;
    }

    @Override
    public boolean isNotReady() {
        return adView == null || !loaded;
    }

    @Override
    public void resetState() {
    }

    public final class EventListener implements AdListener {
        @Override
        public void onAdLoaded(Ad ad) {
            loaded = true;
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
    }
}
