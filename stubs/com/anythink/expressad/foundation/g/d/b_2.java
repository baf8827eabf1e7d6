// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.expressad.foundation.g.d;

import android.content.Context;

/** The SDK's download cache. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a(Context context) {
        return INSTANCE;
    }
}
