// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.core.d;

import android.content.Context;

/** The SDK settings store. */
public final class c {
    private static final c INSTANCE = new c();

    public static c a(Context context) {
        return INSTANCE;
    }

    public a_2 b(String appId) {
        return new a_2();
    }
}
