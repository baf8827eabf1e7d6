// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.ads;

import com.tp.adx.sdk.event.InnerSendEventMessage;

/** Reports the media url of a shown ad; nothing is reported by this stand-in. */
public final class x_2 {
    private x_2() {
    }

    public static void f(Object context, InnerSendEventMessage message, String mediaUrl) {
    }
}
