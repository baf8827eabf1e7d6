package com.mitavio.sdk;

import android.content.Context;

import com.health.sleeptracker.network.ServerHosts;
import com.mitavio.sdk.api.OMAdSdk;
import com.mitavio.sdk.api.bean.OMAdConfig;
import com.mitavio.sdk.api.bean.OMAdInfoInner;
import com.mitavio.sdk.api.listener.OMAdReportListener;

import java.util.Calendar;
import java.util.HashMap;


/**
 * Process-wide mutable state shared as plain statics, with no synchronization.
 */
public final class SdkState {

    public static SettingKeyPair settingKeyPair;
    public static boolean initialized;
    public static String sessionId = "";
    public static AdConfigManager configManager = null;

    public static String appKey = "";
    public static String appName = "";
    public static String mediationName = "";
    public static String mediationVersion = "";
    public static String version = "";
    public static String region = "";

    public static boolean needRefresh = false;

    public static long lastUpdateTime = 0;
    /** The SDK server (config /shell/ga/dinit, bidding /dbid); ServerHosts points it at the local server when one is set. */
    public static String baseUrl = ServerHosts.url("https://adsdk.sleepdata.example/");
    public static PlacementKey placementKey = null;
    public static AdUnitId adUnitId = null;
    public static OMAdReportListener initOptions = null;

    public static final HashMap<String, Object> extras = new HashMap<>();

    public static OMAdInfoInner currentAdInfo = null;

    /** Bundled config asset (AdConfigManager.assetPath) and the network adapters' asset folder. */
    public static String assetDir = "";
    public static String appId = "";
    /** Device ids the app hands over at init (IAdPolyInitCallback.getDeviceID): Google advertising id and AppsFlyer id. */
    public static String gaid = "";
    public static String afId = "";
    /** Refresh a stale config in the background (ConfigRetryJob) instead of at once. */
    public static boolean autoRefresh = false;
    /** Spread loads that start at minute 0 of the hour over the next 2-20 minutes. */
    public static boolean isRandomDelayEnabled = false;
    /** Start AdMob muted. */
    public static boolean muted = false;
    /** Width (px) to take off the screen width for the adaptive banner of a placement. */
    public static final HashMap<String, Integer> bannerOffsets = new HashMap<>();
    /** Values of the signed request parameters (bundle id and the two base parameters). */
    public static String requestBundle = "";
    public static String baseParamPrimary = "";
    public static String baseParamSecondary = "";
    /** TopOn local strategy asset, kept with the TopOn key pair. */
    public static String settingSecret = "";
    public static long lastClickTime = 0;
    public static OMAdInfoInner lastClickAd = null;

    /**
     * Returns null when there is no manager, no app context, or still no placements after both
     * loading attempts.
     */
    public static OMAdConfig.OMAdPlacement getPlacement(String placementId) {
        AdConfigManager manager = configManager;
        OMAdConfig.OMAdPlacement placement = null;
        if (null != manager) {
            Context context = OMAdSdk.getAppContext();
            if (null != context) {
                HashMap placements = manager.getPlacements();
                // The stored config is tried first. The network is asked only if that leaves the
                // map empty.
                if (placements.isEmpty()) {
                    manager.loadConfig(context);
                }
                if (placements.isEmpty()) {
                    manager.requestConfig(context, false);
                }
                // The lookup runs only if placements is non-empty at this point. An asynchronous
                // fill arrives too late for this call.
                if (!placements.isEmpty()) {
                    if (AdConfigManager.isConfigStale(context)) {
                        // When needRefresh is set and the current minute is 0, the refresh runs as
                        // a ConfigRetryJob coroutine instead of a direct request.
                        if (needRefresh && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                            new AdConfigManager.ConfigRetryJob(manager, context).launch();
                        } else {
                            manager.requestConfig(context, false);
                        }
                    }
                    placement = (OMAdConfig.OMAdPlacement) placements.get(placementId);
                }
            }
        }
        return placement;
    }
}
