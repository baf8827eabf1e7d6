// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.GlobalTradPlus;

import java.util.HashMap;
import java.util.Map;

public class TradPlusSdk {
    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static TradPlusInitListener initListener;
    private static final Map<String, Object> settingData = new HashMap<>();

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    /** Starts at once (there is nothing to start); the init listener hears success. */
    public static void initSdk(Context context, String appId) {
        GlobalTradPlus.getInstance().setContext(context.getApplicationContext());
        final TradPlusInitListener l = initListener;
        if (l != null) new Handler(Looper.getMainLooper()).post(l::onInitSuccess);
    }

    public static void setSettingDataParam(Map<String, Object> params) {
        if (params != null) settingData.putAll(params);
    }
}
