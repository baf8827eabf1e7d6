// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
