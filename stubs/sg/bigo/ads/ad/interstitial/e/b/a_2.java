package sg.bigo.ads.ad.interstitial.e.b;

import android.content.Context;
import android.widget.LinearLayout;

// Stand-in for the Bigo Ads SDK (not served): only the members the project's
// com.mbridge.msdk.dycreator.baseview.HelperUtils calls.
public class a_2 extends LinearLayout {
    public a_2(Context context) {
        super(context);
    }
}
