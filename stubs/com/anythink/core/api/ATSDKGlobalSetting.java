// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

import java.util.List;

public class ATSDKGlobalSetting {
    /**
     * Which of the given entries wins against the placement's cached ad. This stand-in caches no
     * ad, so any positive price wins; with none, the placement entry (-1) is the answer.
     */
    public static ATCustomContentInfo customContentReviewResult(List<ATCustomContentInfo> infos) {
        ATCustomContentInfo placement = null;
        for (ATCustomContentInfo info : infos) {
            if (info.getPlacementId() != null) {
                placement = info;
            } else if (info.getCustomContentDouble() > 0.0) {
                return info;
            }
        }
        return placement != null ? placement : new ATCustomContentInfo("", null);
    }
}
