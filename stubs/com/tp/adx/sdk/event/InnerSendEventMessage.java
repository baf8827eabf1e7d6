// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk.event;

/** Sends the SDK's own tracking events; nothing is sent by this stand-in. */
public class InnerSendEventMessage {
    public void sendShowEndAd(int result) {
    }
}
