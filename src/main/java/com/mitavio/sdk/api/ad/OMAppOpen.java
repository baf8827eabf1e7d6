/*
 * App-open ad handle: an IOMAd whose worker produces BiddingInstance ads, with all behaviour
 * inherited.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.BiddingInstance;
import com.mitavio.sdk.ShowableAdManager;

public final class OMAppOpen extends IOMAd<ShowableAdManager, BiddingInstance> {

    public OMAppOpen(AdLoaderBase<BiddingInstance> worker) {
        super(worker);
    }
}
