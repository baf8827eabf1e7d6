/*
 * AdService for TradPlus. initialize checks for an app context and SdkState.placementKey,
 * registers an InitCallbackAdapter and then starts the SDK. A missing prerequisite or any
 * throwable reports failure through callback.adInitFailed instead. No bidding token is offered
 * (null), and the bid request id, loss notice and bid payload are all empty strings. SegmentHelper
 * switches a per-placement custom flag in TradPlus according to whether ads are allowed.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.OMAdSdk;
import com.tradplus.ads.base.util.SegmentUtils;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class TradPlusAdapter extends AdService {
    /**
     * Thread-synchronized set of placement ids, created empty in the constructor.
     */
    public final Set<String> placements;

    @Override
    public final String getBiddingToken() {
        return null;
    }

    @Override
    public final void initialize(InitCallbackWrapper callback) {
        // Taken before the try so the catch block can report through it. A null callback throws
        // here, outside the try.
        AdService wrapper1 = callback.adInitFailed;

        try {
            Context context = OMAdSdk.getAppContext();
            if (context != null) {
                if (SdkState.placementKey != null) {
                    // Registered before initSdk, so the listener is already in place whenever the
                    // init result is delivered.
                    TradPlusSdk.setTradPlusInitListener(new InitCallbackAdapter(callback));
                    PlacementKey key = SdkState.placementKey;
                    // placementKey is read again. If it has become null since the check, a null id
                    // is passed.
                    TradPlusSdk.initSdk(context, key != null ? key.placementId : null);
                } else {
                    wrapper1.notifyInitResult(false, "init error by empty info");
                }
            } else {
                wrapper1.notifyInitResult(false, "init error by context is null");
            }
        } catch (Throwable e) {
            // The message may be null for throwables created without one.
            wrapper1.notifyInitResult(false, e.getMessage());
        }
    }

    public TradPlusAdapter() {
        this.placements = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    }

    @Override
    public final String getBidRequestId(double price, String placementId) {
        return "";
    }

    @Override
    public final String getLossNotice(String placementId, double price, LossReason reason) {
        return "";
    }

    @Override
    public final String getBidPayload(double price, String placementId) {
        return "";
    }

    public static final class SegmentHelper {

        /** Sets the "custom_nometa" flag for the placement when not allowed and clears it otherwise. */
        public static void applyNoMeta(String placementId) {
            boolean allowed = AdapterRegistry.isAdsAllowed();
            Map<String, String> map = SegmentUtils.customPlacementMap.get(placementId);
            // Acts only when the current state differs from the wanted one. Not allowed with no
            // flag sets it to "1", and allowed with the flag present clears it; the other two
            // cases change nothing. Only the key's presence is checked, not its value.
            if ((map == null || !map.containsKey("custom_nometa")) != allowed) {
                if (!allowed) {
                    SegmentUtils.initPlacementCustomMap(placementId, Collections.singletonMap("custom_nometa", "1"));
                } else {
                    SegmentUtils.initPlacementCustomMap(placementId, MapsKt.<String, String>emptyMap());
                }
            }
        }
    }
}
