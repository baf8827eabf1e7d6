package com.tradplus.ads.mgr.autoload;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public class AutoLoadManager {
    private static final AutoLoadManager INSTANCE = new AutoLoadManager();

    public static AutoLoadManager getInstance() {
        return INSTANCE;
    }
}
