// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open;

import java.util.Map;

/** What every TradPlus ad handle of this stand-in shares: settings that change nothing here. */
public abstract class TPAdBase {
    protected final String unitId;
    protected LoadAdEveryLayerListener allAdLoadListener;

    protected TPAdBase(String unitId) {
        this.unitId = unitId;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) { this.allAdLoadListener = listener; }
    public void setAutoLoadCallback(boolean autoLoadCallback) { }
    public void setDefaultConfig(String config) { }
    public void setCustomParams(Map<String, Object> params) { }
    public boolean isReady() { return false; }
    public void onDestroy() { allAdLoadListener = null; }
}
