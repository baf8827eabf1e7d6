/*
 * Rewarded ad handle: an IOMAd typed to RewardedShowManager and InterstitialShowManager that adds
 * no members of its own.
 */
package com.mitavio.sdk.api.ad;

import com.mitavio.sdk.AdLoaderBase;
import com.mitavio.sdk.InterstitialShowManager;
import com.mitavio.sdk.RewardedShowManager;

public final class OMReward extends IOMAd<RewardedShowManager, InterstitialShowManager> {

    public OMReward(AdLoaderBase<InterstitialShowManager> worker) {
        super(worker);
    }


}
