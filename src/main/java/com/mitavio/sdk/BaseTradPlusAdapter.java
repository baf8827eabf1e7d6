/*
 * Base for handlers that sit on top of a TradPlus adapter: it keeps the wrapped adapter, a
 * placement id read from the server parameter map, and a loaded flag, while notifyLoaded tells the
 * wrapped adapter's load listener that loading finished.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;

import java.util.Map;

public abstract class BaseTradPlusAdapter implements AdHandler {
    /** Whether the loader's C2S bid succeeded and its ad is ready. */
    public boolean loaded;
    public final TPBaseAdapter adapter;
    public String placementId;

    public BaseTradPlusAdapter(TPBaseAdapter tPBaseAdapter) {
        this.adapter = tPBaseAdapter;
        this.placementId = "";
    }

    /**
     * Passes null as the ad object, and does nothing while TradPlus has not set a load listener.
     */
    public final void notifyLoaded() {
        TPLoadAdapterListener loadAdapterListener = this.adapter.mLoadAdapterListener;
        if (loadAdapterListener != null) {
            loadAdapterListener.loadAdapterLoaded(null);
        }
    }

    /**
     * Only the first map is read; a missing map or key leaves placementId as "", never null, and a
     * non-String value under "placement_id" throws ClassCastException.
     */
    public void parsePlacementId(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        String id;
        if (map != null) {
            id = (String) map.get("placement_id");
        } else {
            id = null;
        }
        if (id == null) {
            id = "";
        }
        this.placementId = id;
    }
}
