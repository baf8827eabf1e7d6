/*
 * Entry point of the analytics SDK: init2 stores configuration in SASpUtils, decides from a
 * persisted start flag whether tracking is active, starts the event dispatcher, runs initSdk,
 * registers the activity lifecycle tracker and schedules a task every 60 seconds. While the flag
 * is unset, optedOut is true and initSdk only loads identities; handleActivityState sets the flag
 * on the first non-excluded type 1 activity event and reruns initSdk. initSdk queues register,
 * interact-launch, launch and update events through startModule and starts AppsFlyer with
 * ConversionListener2, and startModule skips a task whose class name is already in
 * ReportTask.runningTasks.
 */
package com.sensorsdata.analysis.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.ad.AdControl;
import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.poly.control.Polymerization;
import com.report.ReportInitConfig;
import com.sensorsdata.analysis.android.sdk.data.DispatcherInitTask;
import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * sdk api
 */
public class SensorsDataAPI {

    /**
     * Singleton used by handleActivityState to rerun initSdk.
     */
    public static final SensorsDataAPI sInstance = new SensorsDataAPI();
    public Context appContext;
    public ScheduledFuture flushTask;

    /**
     * True until the persisted start flag is set; initSdk, onActivityState and trackRetention skip
     * tracking while it holds.
     */
    public static boolean optedOut;

    public static boolean started;

    /**
     * Returns null for an empty id; the sid is added only when non-empty, e.g. ("a", "") gives
     * {"sub_behavior_id":"a"}.
     */
    public static JsonObject buildSubBehavior(String subBehaviorId, String subBehaviorSid) {
        if (!TextUtils.isEmpty(subBehaviorId)) {
            JsonObject subBehavior = new JsonObject();
            subBehavior.addProperty("sub_behavior_id", subBehaviorId);
            if (!TextUtils.isEmpty(subBehaviorSid)) {
                subBehavior.addProperty("sub_behavior_sid", subBehaviorSid);
            }
            return subBehavior;
        }
        return null;
    }

    public static void trackEvent(String event, JsonObject properties) {
        EventDispatcher.INSTANCE.trackBuildIn(event, properties, 0L, false);
    }

    /**
     * Activity started (2), stopped (3) or destroyed (4), off the main thread. When the first
     * activity becomes visible again (back from the background) the interact-launch and launch
     * events are started; each sends only when its own time window allows.
     */
    final void onActivityState(int type, String activityName, Context context) {
        if (type != 2 || optedOut) {
            return;
        }
        if (ActivityLifecycleTracker.INSTANCE.activityCount != 1) {
            return;
        }
        startModule(new InteractLaunchEvent());
        LaunchEvent launchEvent = new LaunchEvent();
        // Marks a return from the background; the cold-start launch in initSdk sets false.
        launchEvent.fromBackground = true;
        startModule(launchEvent);
    }

    public final void init2(CustomApp context, SAConfigOptions options) {
        final Context appContext = AppUtils.getAppContext(context);
        this.appContext = appContext;

        // SASpUtils must be initialized before any of the reads and writes below.
        SASpUtils.init(appContext);
        if (!TextUtils.isEmpty(options.channel)) {
            SASpUtils.putString("eswyl7CK", options.channel);
        }

        int appId = options.appId;
        if (appId != 0 && !TextUtils.isEmpty("XRBOVQZK")) {
            try {
                // Failures writing the app id are ignored so the rest of init still runs.
                SASpUtils.getStore().putInt(appId, "XRBOVQZK");
            } catch (Throwable t) {
            }
        }

        if (!TextUtils.isEmpty(options.appKey)) {
            SASpUtils.putString("CqEip4cf", options.appKey);
        }
        if (!TextUtils.isEmpty(options.afKey)) {
            SASpUtils.putString("BrZKJ_Af", options.afKey);
        }
        if (!TextUtils.isEmpty(options.adPlacementKey)) {
            SASpUtils.putString("R8rR6v53", options.adPlacementKey);
        }
        if (!TextUtils.isEmpty(options.adAppKey)) {
            SASpUtils.putString("OxqY8LF5", options.adAppKey);
        }

        // The assignment copies the persisted flag into started; when it is unset optedOut becomes
        // true, so initSdk below only loads identities.
        if (started = SASpUtils.isFlagSet("nDRAc119")) {
            ReportInitConfig reportConfig = SAConfigOptions.instance.reportConfig;
            if (null != reportConfig) {
                runOnMainThread(new SplashDispatchTask(reportConfig, 7));
            }
        } else {
            optedOut = true;
        }

        // init event dispatcher
        EventDispatcher dispatcher = EventDispatcher.INSTANCE;
        // initialized is set before submitting so a repeated init2 does not queue a second
        // DispatcherInitTask.
        if (!dispatcher.initialized) {
            dispatcher.initialized = true;
            Context dispatcherContext = dispatcher.context = AppUtils.getAppContext(appContext);
            dispatcher.executor.submit(new DispatcherInitTask(dispatcher, dispatcherContext));
        }

        initSdk(appContext);

        ActivityLifecycleTracker lifecycleTracker = ActivityLifecycleTracker.INSTANCE;
        try {
            Application application = (Application) (!(appContext instanceof Application)
                    ? appContext.getApplicationContext() : appContext);
            // Unregistering first keeps a repeated init2 from registering the tracker twice.
            application.unregisterActivityLifecycleCallbacks(lifecycleTracker);
            application.registerActivityLifecycleCallbacks(lifecycleTracker);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Schedules only when no task exists or the previous one has finished; the first run comes
        // after 60 s, then every 60 s.
        if (null == flushTask || flushTask.isDone()) {
            SplashDispatchTask flushRunnable = new SplashDispatchTask(this, 8);
            Random random = HashUtils.random;
            flushTask = dispatcher.executor.scheduleAtFixedRate(flushRunnable, 60000L, 60000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Posts the task to the main thread, running it directly if posting fails.
     */
    private static void runOnMainThread(Runnable task) {
        ThreadPoolExecutor executor = TaskExecutor.executor;
        try {
            // If posting to the main looper throws, the task runs on the current thread instead.
            new Handler(Looper.getMainLooper()).post(task);
        } catch (Throwable t) {
            try {
                task.run();
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
    }

    public final void initSdk(Context context) {
        if (optedOut) {
            // While opted out, identities load without a callback and no events are queued.
            Identities.INSTANCE.load(context, null);
            return;
        }
        Identities.INSTANCE.load(context, new IdentityCallback(this, 0));

        // check register
        RegisterEvent registerEvent;
        if (!optedOut) {
            // A RegisterEvent is built only when not yet registered; a null task makes startModule
            // do nothing.
            if (!RegisterEvent.isRegistered()) {
                registerEvent = new RegisterEvent();
            } else {
                registerEvent = null;
            }
        } else {
            boolean registered = RegisterEvent.registered;
            registerEvent = null;
        }
        startModule(registerEvent);

        String versionName = String.valueOf(AppUtils.getVersion(appContext));
        // False on first install, since only a stored, different version counts as an update.
        boolean isNewVersion = checkSpAppVersion(versionName);

        // interactLaunch: enqueue send
        if (isNewVersion) {
            checkInteractLaunch();
        }

        // launch: enqueue send
        LaunchEvent launchEvent;
        if (optedOut) {
            int launchType = LaunchEvent.DEFAULT_TYPE;
            launchEvent = null;
        } else {
            launchEvent = new LaunchEvent();
            // Cold start launch, as opposed to the return-from-background launch in
            // onActivityState.
            launchEvent.fromBackground = false;
        }
        startModule(launchEvent);

        // check update
        if (isNewVersion || checkOsUpdate()) {
            JsonObject data = new JsonObject();
            data.addProperty("event", "updateVersion");
            // The event name is null; the "updateVersion" name travels in the properties instead.
            trackEvent(null, data);
        }

        // init af
        SAConfigOptions options = SAConfigOptions.instance;
        int appId = options.getAppId();
        String guidKey = AttributionTracker.guidKey;
        // AppsFlyer is started at most once per process, and not at all once conversion data has
        // arrived.
        if (context != null && !optedOut
                && !AttributionTracker.conversionReceived && !AttributionTracker.appsFlyerStarted) {
            String afKey = options.afKey;
            // A null key falls back to the stored value, which is written back so later calls skip
            // the lookup; an empty result only logs an error.
            if (null == afKey) {
                afKey = SASpUtils.getString("BrZKJ_Af", "");
                options.afKey = afKey;
            }
            if (TextUtils.isEmpty(afKey)) {
                Log.e("AppsFlyer", "AF-Key is empty!");
            } else {
                final Context afContext = AppUtils.getAppContext(context);

                AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
                appsFlyerLib.setDebugLog(false);
                appsFlyerLib.init(afKey, new ConversionListener2(afContext), afContext);
                try {
                    JsonObject json = new JsonObject();
                    json.addProperty("app_id", appId);
                    // The customer user id is a JSON string such as {"app_id":5}; failures are
                    // ignored so start still runs.
                    appsFlyerLib.setCustomerUserId(json.toString());
                } catch (Throwable t) {
                }

                // init registers the conversion listener before start begins the session.
                appsFlyerLib.start(afContext);

                AttributionTracker.appsFlyerStarted = true;

                Identities.INSTANCE.load(afContext, new IdentityCallback(afContext, 1));
            }
        }
    }

    /**
     * Sends the interact-launch event when the last interaction was on the same day.
     */
    private void checkInteractLaunch() {
        final int cacheType = InteractLaunchEvent.DEFAULT_TYPE;

        boolean inRegular = false;
        // 0 when no interaction day was stored, which leaves inRegular false.
        long lastInteractDay = SASpUtils.getLong("u5d2m2S3", 0L);

        if (lastInteractDay != 0) {
            inRegular = HashUtils.isSameDay(System.currentTimeMillis(), lastInteractDay);
        }

        // Removed whatever the result, so each stored day is checked only once.
        SASpUtils.remove("u5d2m2S3");
        // A null task is ignored by startModule.
        startModule(inRegular && !optedOut ? new InteractLaunchEvent() : null);

        final int launchType = LaunchEvent.DEFAULT_TYPE;
        SASpUtils.remove("dA28YKEy");
    }

    /**
     * Returns true only when a stored version exists and differs, e.g. stored "1.2" and new "1.3"
     * stores "1.3" and returns true; an empty stored value is filled in and returns false.
     */
    private static boolean checkSpAppVersion(String newVersion) {
        boolean result = false;
        final String key = "MJNJQAPl";
        String oldVersion = SASpUtils.getString(key, "");
        if (TextUtils.isEmpty(oldVersion)) { // first install
            SASpUtils.putString(key, newVersion);
        } else if (!newVersion.equals(oldVersion)) { // updated
            SASpUtils.putString(key, newVersion);
            result = true;
        }
        return result;
    }

    static boolean checkOsUpdate() {
        // SDK level and release string are concatenated, e.g. 33 and "13" give "3313".
        String newVersion = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
        final String key = "B3YUajpoo";
        String oldVersion = SASpUtils.getString(key, "");
        if (TextUtils.isEmpty(oldVersion)) { // first
            SASpUtils.putString(key, newVersion);
        } else if (!newVersion.equals(oldVersion)) {
            SASpUtils.putString(key, newVersion);
            return true;
        }
        return false;
    }

    public final void handleActivityState(Activity activity, int type) {
        final Context context = AppUtils.getAppContext(activity);
        Random random = HashUtils.random;
        String activityName = null;
        try {
            activityName = activity.getClass().getName();
        } catch (Throwable t) {
        }
        if (type == 1) {
            SAConfigOptions options = SAConfigOptions.instance;
            // Excluded activities never trigger the first start.
            if (options.excludedActivities.contains(activityName)) {
                return;
            }

            // The start happens once per install; the persisted flag makes later calls return
            // here.
            if (started || SASpUtils.isFlagSet("nDRAc119")) {
                return;
            }
            started = true;
            SASpUtils.setFlag("nDRAc119");
            // Cleared before initSdk so that call queues events and starts AppsFlyer.
            optedOut = false;
            SensorsDataAPI.sInstance.initSdk(context);
            ReportInitConfig reportConfig = options.reportConfig;
            if (null != reportConfig) {
                runOnMainThread(new SplashDispatchTask(reportConfig, 7));
            }
        } else if (!optedOut) {
            final String name = activityName;
            // Other event types run on TaskExecutor, off the calling thread, and only while not
            // opted out.
            TaskExecutor.execute(() -> onActivityState(type, name, context));
        }
    }

    /**
     * 由于产生事件，启动数据上报
     */
    public final void startModule(ReportTask task) {
        if (null == task) {
            return;
        }

        // Tasks are deduplicated by class name, so a second instance of a class still listed in
        // runningTasks is dropped.
        String modName = task.getClass().getName();
        if (ReportTask.runningTasks.contains(modName)) {
            return;
        }

        try {
            // A task that reports it cannot retry is dropped without being listed.
            if (!task.canRetry()) {
                task = null;
            } else if (!TextUtils.isEmpty(modName)) {
                ReportTask.runningTasks.add(modName);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (null != task && !TextUtils.isEmpty(modName)) {
                // On failure the name is removed again so later tasks of this class are not
                // blocked.
                ReportTask.runningTasks.remove(modName);
            }
            task = null;
        }

        if (null != task) {
            final ReportTask finalTask = task;
            Context appContext = this.appContext;
            if (finalTask.data == null) {
                // The JSON is built once and reused if the task already holds data.
                finalTask.data = finalTask.buildJson(appContext);
            }
            if (finalTask.data != null) {
                EventDispatcher.INSTANCE.trackWithRetry(finalTask.data, finalTask);

                // Register events also read the report config's ad settings; any error there is
                // printed and ignored.
                if (finalTask instanceof RegisterEvent) {
                    SAConfigOptions options = SAConfigOptions.instance;
                    ReportInitConfig reporterConfig = options.reportConfig;
                    if (null != reporterConfig) {
                        try {
                            if (null != reporterConfig.settings.adConfig) {
                                AdControl adControl = AdControl.instance;
                                Polymerization polymerization = Polymerization.instance;
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
