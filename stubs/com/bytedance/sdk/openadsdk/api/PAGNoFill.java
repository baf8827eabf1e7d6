// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

/** Helper of this stand-in: the "no fill" answer every load gets (Pangle code 20001). */
public final class PAGNoFill {
    public static final int CODE = 20001;

    private PAGNoFill() {
    }

    public static void answer(final PAGLoadListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(CODE, "no fill"));
    }
}
