// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.common;

import android.view.View;

import com.tp.adx.sdk.bean.TPPayloadInfo;

/** Impression rules of a bid: whether the view must be visible, covered, and how many checks. */
public final class InnerImpressionUtils {
    private InnerImpressionUtils() {
    }

    public static boolean needViewVisible(TPPayloadInfo payload) {
        return true;
    }

    public static boolean isCover(View view, TPPayloadInfo payload, int imageWidth, int imageHeight) {
        return false;
    }

    public static int getValidCount(TPPayloadInfo payload) {
        return 1;
    }
}
