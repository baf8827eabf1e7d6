package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity;
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController;
import com.health.sleeptracker.ui.sleep.monitor.SleepPermissionGuideActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** SLEEP-*: the sleep jobs from the app's start (Sleep tab first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FullScreenIntentShadow.class, PlayServicesShadow.class})
public class SleepJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /** A new process: no night running (the app's singletons keep it between tests of one JVM). */
    @After public void tearDown() {
        java.util.Timer timer = SleepMonitorController.timer;
        if (timer != null) timer.cancel();
        CacheControl.INSTANCE.setSleepMonitorRunning(false);
        CacheControl.sleepCurEntityId = -1L;
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    /** Splash, gender and age skipped: the main screen with the Sleep tab. */
    private MainActivity main() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Skip");
        app.settle(3000);
        return (MainActivity) app.top();
    }

    private static void grant(String permission) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** The user grants what the top screen asked for in the system permission dialog. */
    private void allowRequested() throws Exception {
        android.app.Activity a = app.top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = Shadows.shadowOf(a).getLastRequestedPermission();
        for (String p : r.requestedPermissions) grant(p);
        int[] ok = new int[r.requestedPermissions.length];
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, ok);
        app.settle(1000);
    }

    /** SLEEP-2: without activity recognition the start opens its guide; allowing it opens the night screen. */
    @Test public void permissionGuideLeadsToNightScreen() throws Exception {
        main();
        app.click("shimmer_layout");
        app.settle(1000);
        android.app.Activity guide = app.top();
        assertTrue(guide instanceof SleepPermissionGuideActivity);
        app.click("guide_image");
        app.settle(500);
        allowRequested();
        assertTrue(guide.isFinishing());
        assertTrue(app.top() instanceof SleepMonitorActivity);
    }

    /** SLEEP-1: the home header's start opens the night screen; holding the circle starts the night. */
    @Test public void startTrackingFromHome() throws Exception {
        grant(Manifest.permission.ACTIVITY_RECOGNITION);
        main();
        app.click("shimmer_layout");
        app.settle(1000);
        SleepMonitorActivity monitor = (SleepMonitorActivity) app.top();
        long t = SystemClock.uptimeMillis();
        monitor.getBinding().touchCircle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        app.settle(5000);
        assertTrue(monitor.monitoring);
        assertTrue(CacheControl.INSTANCE.getSleepMonitorRunning());
        List<SleepEntity> nights = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().queryAllContainShort(c));
        assertEquals(nights.get(nights.size() - 1).getId(), CacheControl.sleepCurEntityId);
    }
}
