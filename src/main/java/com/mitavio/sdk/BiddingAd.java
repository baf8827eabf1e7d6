/*
 * Contract shared by ad loaders: load with a listener, query ready, bidding and loading state,
 * pause or resume, and accept TopOn and TradPlus notifiers.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.listener.OMAdLoadListener;
import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

public interface BiddingAd {
    void load(boolean loadNew, OMAdLoadListener loadListener);
    boolean isReady();
    /** Whether the loader is ready to answer bids. */
    boolean isBidding2();
    boolean isLoading();
    void setPaused(boolean status);
    void setToponNotify(ToponNotify notify);
    void setStrategyNotify(ToponStrategy1Notify notify);
    /**
     * InterstitialBidAdapter and RewardBidAdapter install their bid listener here only after
     * isBidding2 returns true.
     */
    void setBidNotify(TradplusBidNotify notify);

    void start();
}
