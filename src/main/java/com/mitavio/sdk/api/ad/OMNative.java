/*
 * Native ad handle: an IOMAd over a worker of AdTaskRouter instances, with nothing added.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.AdTaskRouter;
import com.mitavio.sdk.NativeAdShower;

public final class OMNative extends IOMAd<NativeAdShower, AdTaskRouter> {

    public OMNative(AdLoaderBase<AdTaskRouter> worker) {
        super(worker);
    }
}
