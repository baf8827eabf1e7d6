// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.mgr.splash;

/** The SDK's manager behind a TPSplash (reached only by reflection). */
public class SplashMgr {
}
