// Stand-in for an internal class of the TopOn (AnyThink) ad SDK (com.anythink, not served), under
// the short name R8 gave it. Only the members named by androidx/window/embedding/d.java (an R8
// outline helper of the SDK that nothing in the app calls) are here, with no ad behaviour.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.RelativeLayout;

public class ThirdPartyBannerATView extends RelativeLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
