/*
 * Ad instance for TradPlus media video. requestAd builds a MediaVideoAdapter only for format 22
 * and creates a TPMediaVideo for the unit id with ad and bidding-start listeners. It then attaches
 * the shared MediaAdConfig and loads into a new RelativeLayout through a VideoView callback.
 * Errors raised before the TradPlus load go through adapter.onLoadError with -10008. isExpired
 * adds teardown to the base check: once the ad is expired or has no adapter, it destroys the video
 * and clears the show listener.
 */
package com.mitavio.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.mitavio.sdk.api.OMAdSdk;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.tradplus.ads.open.mediavideo.TPMediaVideo;

import java.util.HashMap;

import kotlin.Unit;

public final class TradplusVideoAd extends BaseAdInstance {

    public MediaVideoAdapter videoAd;

    public TradplusVideoAd(OMAdInfoInner adInfo, double bid, AdInstanceEventListener listener) {
        super(adInfo, bid, listener);
    }

    @Override
    public void requestAd(HashMap params) {
        OMAdInfoInner mediaResp = adInfo;
        int mediaType = mediaResp.format;
        TradplusVideoLoadListener eventListener = new TradplusVideoLoadListener(this);

        // Any other format leaves videoAd null, and requestAd returns without reporting an error.
        if (mediaType == 22) {
            final MediaVideoAdapter adapter = new MediaVideoAdapter(eventListener);
            // This empty id is replaced with the unit id once the format check passes.
            adapter.placementId = "";
            videoAd = adapter;
        } else {
            // 不支持
            videoAd = null;
        }
        if (videoAd == null) {
            return;
        }

        final String placementId = mediaResp.unitId;
        TradPlusAdapter.SegmentHelper.applyNoMeta(placementId);

        final MediaVideoAdapter adapter = videoAd;
        adapter.placementId = placementId;

        Context ctx = OMAdSdk.getAppContext();
        // Without an app context, the load fails with -10008 before any TradPlus object is
        // created.
        if (ctx == null) {
            adapter.onLoadError(-10008, "ERROR_LOAD_NULL");
            return;
        }

        TPMediaVideo mediaVideo = adapter.mediaVideo = new TPMediaVideo(ctx, placementId);
        mediaVideo.setAutoLoadCallback(true);
        if (adapter.mediaVideo != null) {
            adapter.mediaVideo.setAdListener(new MediaVideoAdapter.MediaVideoListener(placementId, adapter));
        }
        if (adapter.mediaVideo != null) {
            adapter.mediaVideo.setAllAdLoadListener(new MediaVideoAdapter.BiddingStartListener());
        }

        // lazily created shared instance
        MediaAdConfig adConfig;
        // Locking on the class means the shared MediaAdConfig is created at most once, even when
        // requests run on several threads.
        synchronized (MediaAdConfig.class) {
            if (MediaAdConfig.instance == null) {
                MediaAdConfig.instance = new MediaAdConfig();
            }
            adConfig = MediaAdConfig.instance;
        }
        adapter.adConfig = adConfig;
        if (adConfig != null) {
            // removePlacement is called unless a TPMediaVideo exists and already reports ready. A
            // fresh video that is not ready yet therefore triggers it before loading.
            boolean isRemove = true;
            if (adapter.mediaVideo != null) {
                isRemove = !adapter.mediaVideo.isReady();
            }
            if (isRemove) {
                adapter.removePlacement();
            }
        }

        if (adConfig != null) {
            TPMediaVideo tpMediaVideo = adapter.mediaVideo;
            // Each request puts a new container into the shared config, so the most recent
            // request's container replaces any earlier one.
            adConfig.container = new RelativeLayout(ctx);
            AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            VideoView videoView = new VideoView(ctx);
            VideoViewCallback viewCallback = new VideoViewCallback(videoView);
            // Loads into the container, with a callback that wraps a fresh VideoView.
            tpMediaVideo.loadAd(adConfig.container, viewCallback);
            Unit loadAd = Unit.INSTANCE;
        } else {
            adapter.onLoadError(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public boolean isExpired() {
        // The base class decides expiry; a missing adapter also counts as expired below.
        boolean expired = super.isExpired();
        // An expired ad that still has an adapter gets removePlacement, then destroyVideo, in that
        // order.
        if (expired && null != videoAd) {
            videoAd.removePlacement();
        }
        if (expired || null == videoAd) {
            if (null != videoAd) {
                videoAd.destroyVideo();
            }
            // Clearing the adapter and listener means later calls return true without touching the
            // video again.
            videoAd = null;
            showListener = null;
            return true;
        }
        return false;
    }
}
