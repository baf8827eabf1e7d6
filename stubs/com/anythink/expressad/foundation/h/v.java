// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.expressad.foundation.h;

import android.content.Context;

public final class v {
    private v() {
    }

    /** [dp] in pixels; a null context gives the value unscaled. */
    public static int b(Context context, float dp) {
        if (context == null) {
            return Math.round(dp);
        }
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
