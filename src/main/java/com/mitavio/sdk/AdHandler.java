package com.mitavio.sdk;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

/**
 * The delegate a TradPlus custom adapter (api/tradplusCustom) creates on first use and forwards
 * loading and C2S bidding to; see {@link BaseTradPlusAdapter}.
 */
public interface AdHandler {

    /** Tells TradPlus the custom ad has loaded. */
    void notifyLoaded();

    /** Reads the placement id from the server extras and answers TradPlus's C2S bid request. */
    void parsePlacementId(Context context, Map serverExtra, Map localExtra, TPBaseAdapter.OnC2STokenListener listener);
}
