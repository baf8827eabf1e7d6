/*
 * Banner ad handle: an IOMAd over a worker of BannerAd instances, adding nothing of its own.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.BannerAd;
import com.mitavio.sdk.BannerAdapter3;

public final class OMBanner extends IOMAd<BannerAdapter3, BannerAd> {

    public OMBanner(AdLoaderBase<BannerAd> worker) {
        super(worker);
    }
}
