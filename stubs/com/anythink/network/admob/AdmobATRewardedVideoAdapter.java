// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.network.admob;

/** TopOn's AdMob adapter; the app only reads its unit group info by reflection. */
public class AdmobATRewardedVideoAdapter {
    public Object unitGroupInfo;

    public Object getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
