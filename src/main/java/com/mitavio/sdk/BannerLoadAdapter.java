/*
 * Loader whose requestAd only reports the placement and request ID with code 10 to
 * AdEventReporter; the constructor passes nulls to the base class.
 */
package com.mitavio.sdk;

public final class BannerLoadAdapter extends AdLoaderBase<TradplusVideoAd> {


    protected BannerLoadAdapter() {
        super(null, null, null);
    }

    @Override
    public final void requestAd(String requestId) {
        AdEventReporter.reportShouldShow(placementId, requestId, 10);
    }
}
