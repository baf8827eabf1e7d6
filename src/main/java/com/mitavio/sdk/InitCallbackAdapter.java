/*
 * Bridges the init callbacks of TradPlus and Audience Network to one InitCallbackWrapper, so
 * either SDK's start-up outcome reaches the same handler.
 */
package com.mitavio.sdk;

import com.facebook.ads.AudienceNetworkAds;
import com.tradplus.ads.open.TradPlusSdk;

public final class InitCallbackAdapter implements TradPlusSdk.TradPlusInitListener, AudienceNetworkAds.InitListener {
    public final InitCallbackWrapper callback;

    public InitCallbackAdapter(InitCallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        this.callback.onInitSuccess();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        boolean success = initResult.isSuccess();
        InitCallbackWrapper callback = this.callback;
        // An Audience Network success is forwarded with exceptions from the callback caught and
        // printed; a failure passes the SDK's message to onInitFailed. The TradPlus path above
        // catches nothing.
        if (success) {
            try {
                callback.onInitSuccess();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            callback.onInitFailed(initResult.getMessage());
        }
    }
}
