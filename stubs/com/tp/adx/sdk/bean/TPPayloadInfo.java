// Stand-in for an internal class of the TradPlus ad SDK (com.tp.*, not served by any registry).
// Only the members named by the app's merged dispatchers (tasks/DispatchTask, app/view/click/
// ClickActionListener: copies of the SDK's own impression-check and click lambdas that nothing in
// the app reaches) are here, with no ad behaviour.
package com.tp.adx.sdk.bean;

/** The bid payload an inner ad manager was loaded from. */
public class TPPayloadInfo {
    private Ext ext;

    public Ext getExt() {
        return ext;
    }

    public static class Ext {
        private String aboutAdvertiserLink;
        private String advertiserinfo;

        public String getAboutAdvertiserLink() {
            return aboutAdvertiserLink;
        }

        public String getAdvertiserinfo() {
            return advertiserinfo;
        }
    }
}
