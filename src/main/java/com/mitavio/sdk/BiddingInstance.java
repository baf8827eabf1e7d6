/*
 * Ad instance that picks a display adapter by format when asked to load and frees it once it is
 * expired or holds no ad. Until requestAd has run, adapter is null, so isExpired reports true.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

import java.util.HashMap;

/**
 * Bidding 广告
 */
public final class BiddingInstance extends BaseAdInstance {

    public BiddingInstance(OMAdInfoInner adInfo, double throughput, AdInstanceEventListener callback) {
        super(adInfo, throughput, callback);
    }

    public AdapterBase adapter;

    @Override
    public final void requestAd(HashMap options) {
        AdapterBase refAdapterRef;
        OMAdInfoInner refDyadinfo = this.adInfo;
        // Formats 4 and 20 use the same adapter as any unknown format.
        int refAdType = refDyadinfo.format;

        AdListenerAdapter adaptViolation = new AdListenerAdapter(this);
        switch (refAdType) {
            case 4:
            case 20:
            default:
                refAdapterRef = new AdmobAppOpenAdapter(adaptViolation);
                break;
            case 6:
                refAdapterRef = new PangleAppOpenAdapter(adaptViolation);
                break;
            case 22:
                TradplusSplashAdapter wrapTi = new TradplusSplashAdapter(adaptViolation);
                // The TradPlus and Anythink adapters get an empty unit or placement ID and request
                // ID before loading.
                wrapTi.adUnitId = "";
                wrapTi.requestId = "";
                refAdapterRef = wrapTi;
                break;
            case 26:
                AnythinkSplashAd splashAd = new AnythinkSplashAd(adaptViolation);
                splashAd.placementId = "";
                splashAd.requestId = "";
                refAdapterRef = splashAd;
                break;
        }
        // Assigned before load starts, so a later isExpired finds this adapter and can destroy it.
        this.adapter = refAdapterRef;
        refAdapterRef.load(refDyadinfo.unitId, options);
    }

    /**
     * 已过期或适配器不可用时释放适配器
     */
    @Override
    public final boolean isExpired() {
        boolean init = false;
        // An expired instance pauses its adapter first, then goes on to the destroy step below.
        if (super.isExpired()) {
            init = true;
            if (null != adapter) {
                adapter.onPause();
            }
        }
        // A missing adapter, or one holding no ad, also counts as expired: with adapter null, init
        // becomes true.
        if (!init && !(null != adapter ? !adapter.isAdNull() : false)) {
            init = true;
        }
        if (init) {
            if (null != adapter) {
                adapter.destroy();
            }
            // Both references are dropped, so a released instance reports expired on every later
            // call.
            this.adapter = null;
            this.showListener = null;
        }
        return init;
    }
}
