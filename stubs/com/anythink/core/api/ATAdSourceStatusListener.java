// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo adInfo);
    void onAdSourceBiddingFilled(ATAdInfo adInfo);
    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError);
    void onAdSourceAttempt(ATAdInfo adInfo);
    void onAdSourceLoadFilled(ATAdInfo adInfo);
    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
