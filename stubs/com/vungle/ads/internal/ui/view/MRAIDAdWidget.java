// Stand-in for the Vungle (Liftoff Monetize) SDK (com.vungle.ads, not served): only the members the
// project calls. No Vungle ad is ever loaded, so no widget is ever shown.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** The view an MRAID (HTML) ad is rendered in. */
public class MRAIDAdWidget extends RelativeLayout {

    public MRAIDAdWidget(Context context) {
        super(context);
    }

    /**
     * The widget's touch handler (an R8-outlined lambda in the real SDK). It lets every touch
     * through unconsumed.
     */
    public static boolean a(MRAIDAdWidget widget, View view, MotionEvent event) {
        return false;
    }
}
