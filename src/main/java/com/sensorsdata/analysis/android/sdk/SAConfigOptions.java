package com.sensorsdata.analysis.android.sdk;

import com.report.ReportInitConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * The analytics SDK's options (one instance: {@link #instance}). The option fields are what the
 * app gives init2; the cached fields are values the SDK caches after reading them from its store:
 * cachedAppKey app key, cachedUserId user id, cachedChannel ad app key (sent as channel),
 * cachedAppLang ad placement key (sent as app_lang), dayTimeZone the GMT-5 zone used for day
 * boundaries; excludedActivities are the activities that do not count as an app start.
 */
public final class SAConfigOptions {

    public static final SAConfigOptions instance = new SAConfigOptions();

    /** Install channel; "" keeps what an earlier run stored. */
    public String channel = "";
    /** The app's id at the event server; 0 = not set. */
    public int appId;
    /** Key the event batches are signed with; not part of this build (placeholder). */
    public String appKey = "YOUR_APP_KEY";
    /** AppsFlyer dev key; null = read the stored one, empty = no AppsFlyer. */
    public String afKey;
    public String adPlacementKey = "";
    public String adAppKey = "";
    /** Reporting settings run once analytics has started; null = none. */
    public ReportInitConfig reportConfig;
    public final Set<String> excludedActivities = new HashSet<String>();

    public String cachedAppKey;
    public String cachedUserId;
    public String cachedChannel;
    public String cachedAppLang;
    public TimeZone dayTimeZone;

    public int getAppId() {
        return appId;
    }
}
