/*
 * Video ad handle whose protected constructor passes a null worker to IOMAd.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.BannerLoadAdapter;
import com.mitavio.sdk.TradplusVideoAd;

public final class OMVideo extends IOMAd<BannerLoadAdapter, TradplusVideoAd> {

    protected OMVideo() {
        super(null);
    }

}
