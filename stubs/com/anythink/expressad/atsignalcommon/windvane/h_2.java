// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.expressad.atsignalcommon.windvane;

/** Web-bridge bookkeeping; nothing to do in this stand-in. */
public final class h_2 {
    private h_2() {
    }

    public static void a() {
    }
}
