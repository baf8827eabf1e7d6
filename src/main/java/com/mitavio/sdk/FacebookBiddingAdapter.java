/*
 * Starts the Meta Audience Network SDK with the app context. The result reaches the AdService
 * through InitCallbackAdapter and the given wrapper, and a missing context or any thrown error is
 * reported to the wrapper as a failed start with its message.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.mitavio.sdk.api.OMAdSdk;

/** The Meta Audience Network (formats 11 and 20): started through AudienceNetworkAds. */
public final class FacebookBiddingAdapter extends AdService {

    @Override
    public void initialize(InitCallbackWrapper callback) {
        try {
            Context context = OMAdSdk.getAppContext();
            if (context == null) {
                callback.onInitFailed("init error by context is null");
                return;
            }
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new InitCallbackAdapter(callback))
                    .initialize();
        } catch (Throwable e) {
            callback.onInitFailed(e.getMessage());
        }
    }
}
