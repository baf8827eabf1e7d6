// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.core.common.d;

import android.content.Context;

/** The SDK's global state: app context (g), app id (p) and app key (r). */
public final class t {
    private static final t INSTANCE = new t();
    private Context context;
    private String appId = "";
    private String appKey = "";

    public static t b() {
        return INSTANCE;
    }

    public Context g() {
        return context;
    }

    public String p() {
        return appId;
    }

    public String r() {
        return appKey;
    }
}
