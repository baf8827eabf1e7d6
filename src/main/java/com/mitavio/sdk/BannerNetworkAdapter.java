package com.mitavio.sdk;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;

import java.util.Map;

/**
 * One bidding strategy of a TopOn custom adapter (api/toponCustom): the adapter picks strategy 0
 * or 1 on its first bid request and forwards everything to it. Strategies of formats without a
 * view return null from {@link #getBannerView()}.
 */
public interface BannerNetworkAdapter {

    /** Answers TopOn's C2S bid request through the listener. */
    void startBiddingRequest(Context context, Map<String, ?> serverExtra, Map<String, ?> localExtra, ATBiddingListener biddingListener);

    boolean isAdReady();

    View getBannerView();

    Map<String, Object> getNetworkInfoMap();

    String getNetworkPlacementId();
}
