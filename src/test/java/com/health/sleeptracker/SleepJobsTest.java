package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.dp.table.SleepSoundEntity;
import com.health.sleeptracker.dp.table.SleepSoundFileEntity;
import com.health.sleeptracker.record.SleepRecordHelper;
import com.health.sleeptracker.record.SleepRecordService;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.pay.ui.SubscribeActivity;
import com.health.sleeptracker.ui.sleep.bg.MonitorBgChooseActivity;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity;
import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialActivity;
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity;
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

/** The sleep jobs from the app's start (Sleep tab first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FullScreenIntentShadow.class, PlayServicesShadow.class})
public class SleepJobsTest {
    private final AppLauncher app = new AppLauncher();
    /** The app opened again from the launcher, while the first start's screens are still there. */
    private final AppLauncher again = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /** A new process: no night running (the app's singletons keep it between tests of one JVM). */
    @After public void tearDown() throws Exception {
        // the process ends: its screens are destroyed (their observers of app-wide LiveData go)
        again.closeAll();
        java.lang.reflect.Field f = AppLauncher.class.getDeclaredField("stack");
        f.setAccessible(true);
        java.util.List<org.robolectric.android.controller.ActivityController<?>> stack =
                (java.util.List<org.robolectric.android.controller.ActivityController<?>>) f.get(app);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) stack.get(i).pause().stop().destroy();
        }
        if (!MusicPlayerManager.playerController.getStopped()) MusicPlayerManager.stop(); // a track left (a paused one too) would be listed in the next test's My music history, a row a tap by its name finds first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // delivers the stop's LiveData post
        java.util.Timer timer = SleepMonitorController.timer;
        if (timer != null) timer.cancel();
        CacheControl.INSTANCE.setSleepMonitorRunning(false);
        CacheControl.sleepCurEntityId = -1L;
        // its downloads end with it: one still under way would hold the next test's request for that file (the night screen fetches the backgrounds' files)
        java.util.Map<String, kotlinx.coroutines.Job> downloads = com.health.sleeptracker.network.download.DownLoadPool.INSTANCE.getPool();
        for (kotlinx.coroutines.Job d : downloads.values()) d.cancel((java.util.concurrent.CancellationException) null);
        for (int i = 0; i < 200 && !downloads.isEmpty(); i++) Thread.sleep(50); // a cancelled one ends when its read returns
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        // Robolectric gives the next test fresh settings (a new install): its database starts empty too
        Thread clear = new Thread(SQLDatabase.getInstance()::clearAllTables);
        clear.start();
        clear.join();
    }

    /** Splash, gender and age skipped: the main screen with the Sleep tab. */
    private MainActivity main() throws Exception {
        return main(app);
    }

    private static MainActivity main(AppLauncher app) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Continue");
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

    /** Without activity recognition the start opens its guide; allowing it opens the night screen. */
    @Test public void permissionGuideLeadsToNightScreen() throws Exception {
        main();
        app.click("shimmer_layout");
        app.settle(1000);
        android.app.Activity guide = app.top();
        assertTrue(guide instanceof SleepPermissionGuideActivity);
        assertTrue(onScreen(AppLauncher.find(guide.getWindow().getDecorView(), "Allow")));
        app.click("guide_image");
        app.settle(500);
        allowRequested();
        assertTrue(guide.isFinishing());
        assertTrue(app.top() instanceof SleepMonitorActivity);
    }

    /** From the Sleep tab's header start to the night screen (activity recognition allowed). */
    private SleepMonitorActivity nightScreen() throws Exception {
        grant(Manifest.permission.ACTIVITY_RECOGNITION);
        main();
        app.click("shimmer_layout");
        app.settle(1000);
        return (SleepMonitorActivity) app.top();
    }

    /** Holds the night screen's circle until the night starts. */
    private SleepMonitorActivity startNight() throws Exception {
        SleepMonitorActivity monitor = nightScreen();
        long t = SystemClock.uptimeMillis();
        monitor.getBinding().touchCircle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        app.settle(5000);
        return monitor;
    }

    /** The first night screen shows its tip on the screen; Don't show again hides it for the nights after. */
    @Test public void nightTipDontShowAgain() throws Exception {
        SleepMonitorActivity monitor = nightScreen();
        android.view.View never = AppLauncher.find(monitor.getWindow().getDecorView(), "Don't show again");
        assertTrue(never != null && onScreen(never));
        app.click("Don't show again");
        app.settle(500);
        assertNull(AppLauncher.find(monitor.getWindow().getDecorView(), "Don't show again"));
        assertTrue(CacheControl.sleepShowTips);
    }

    /** The home header's start opens the night screen; holding the circle starts the night. */
    @Test public void startTrackingFromHome() throws Exception {
        SleepMonitorActivity monitor = startNight();
        assertTrue(monitor.monitoring);
        assertTrue(CacheControl.INSTANCE.getSleepMonitorRunning());
        List<SleepEntity> nights = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().queryAllContainShort(c));
        assertEquals(nights.get(0).getId(), CacheControl.sleepCurEntityId); // newest first (nights of earlier tests stay)
    }

    /** After a night tracked, leaving the sleep challenge without the microphone lists its row. */
    @Test public void trackedNightChallengeAsksMicrophone() throws Exception {
        CacheControl.sleepSwitchReported = false; // a new install's (the settings object outlives earlier tests' apps): Leave closes the night screen
        startNight();
        app.click("close_icon");
        app.settle(1000);
        app.click("Leave");
        app.settle(2000);
        android.app.Dialog sheet = ShellJobsTest.leaveSleepChallenge(app);
        assertTrue("no permission sheet", sheet != null);
        assertTrue(onScreen(AppLauncher.find(sheet.getWindow().getDecorView(), "tvMicrophone")));
    }

    /** The background picker lists the server's materials; the free one is set for the night. */
    @Test public void chooseFreeBackground() throws Exception {
        SleepMonitorActivity monitor = nightScreen();
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night")); // the materials load off the main thread, in real time
        assertTrue(app.top() instanceof MonitorBgChooseActivity);
        app.click("Select");
        app.settle(2000);
        app.click("Change playback mode"); // a new user's player plays the list: the repeat-mode tip asks first
        app.settle(1000);
        assertEquals(monitor, app.top());
        assertTrue(CacheControl.INSTANCE.getSelectedMoodTag().endsWith("/video/material/stars.mp4"));
    }

    /** The background picker's 'Start' is its button: a finger on its word plays the shown background's sound again. */
    @Test public void backgroundStartWordReplaysSound() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        com.kunminx.player.PlayingInfoManager.RepeatMode mode = MusicPlayerManager.playerController.getInfoManager().getRepeatMode();
        nightScreen();
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night")); // the materials load off the main thread, in real time
        app.click("imageTwo"); // Rain on glass: its sound is Delta waves
        app.settle(2000);
        assertTrue(MusicPlayerManager.isPlaying());
        MusicPlayerManager.stop();
        finger(app.top().getWindow().getDecorView(), app.top().getString(R.string.start_playing));
        app.settle(1000);
        assertTrue(MusicPlayerManager.isPlaying());
        assertEquals("Delta waves", MusicPlayerManager.getCurrentMusic().title);
        MusicPlayerManager.stop();
        MusicPlayerManager.setRepeatMode(mode); // the preview's single-track mode would outlive this test's app
    }

    /** The background picker opened while the night screen still fetches the backgrounds' videos lists them once that fetch ends. */
    @Test public void pickerDuringNightScreenDownload() throws Exception {
        BusinessJobsTest.post("/debug/holdNext", "{\"path\":\"/video/material/stars.mp4\",\"ms\":4000}"); // a slow network
        nightScreen(); // its background's video is not stored yet: 3 s later it fetches the backgrounds' files
        String video = System.getProperty("sleeptracker.server") + "/video/material/stars.mp4";
        for (int i = 0; i < 100 && !com.health.sleeptracker.network.download.DownLoadPool.INSTANCE.getPool().containsKey(video); i++) Thread.sleep(100);
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night"));
    }

    /** A VIP background stays locked without VIP: Select opens the subscription page and keeps the old one. */
    @Test public void vipBackgroundStaysLocked() throws Exception {
        nightScreen();
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night")); // the materials load off the main thread, in real time
        String before = CacheControl.INSTANCE.getSelectedMoodTag();
        app.click("imageTwo");
        app.settle(2000);
        app.click("Select");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
        assertEquals(before, CacheControl.INSTANCE.getSelectedMoodTag());
    }

    /** Closing a night under 30 minutes asks; "Leave" ends it and drops its record. */
    @Test public void shortNightEndsWithoutRecord() throws Exception {
        SleepMonitorActivity monitor = startNight();
        long night = CacheControl.sleepCurEntityId;
        app.click("close_icon");
        app.settle(1000);
        app.click("Leave");
        app.settle(2000);
        assertFalse(monitor.monitoring);
        assertFalse(CacheControl.INSTANCE.getSleepMonitorRunning());
        assertEquals(-1L, CacheControl.sleepCurEntityId);
        assertNull(DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().query(night, c)));
    }

    /** The short night's sheet draws its choices on an opaque ground of its own, readable on it (contrast 3:1 or more), not over the night screen. */
    @Test public void shortNightSheetHasItsOwnGround() throws Exception {
        SleepMonitorActivity monitor = startNight();
        app.click("close_icon");
        app.settle(1000);
        android.view.View sheet = monitor.getSupportFragmentManager().findFragmentByTag("SleepMonitorShortQuitDialog").requireView();
        android.graphics.drawable.Drawable bg = sheet.getBackground();
        assertTrue("sheet ground " + bg, bg instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) bg).getAlpha() == 255);
        int ground = ((android.graphics.drawable.ColorDrawable) bg).getColor();
        for (String word : new String[]{"Leave", "Stop tracking", "Keep tracking"}) {
            int color = ((android.widget.TextView) AppLauncher.find(sheet, word)).getCurrentTextColor();
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(color, ground);
            assertTrue(word + " " + Integer.toHexString(color) + " on " + Integer.toHexString(ground) + ": " + contrast, contrast >= 3);
        }
    }

    /** The app opened again during a night offers it; going back opens the night screen again. */
    @Test public void runningNightIsOfferedOnNextStart() throws Exception {
        startNight();
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        again.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        again.settle(15000); // a returning user: the splash goes straight to the main screen
        MainActivity main = (MainActivity) again.top();
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("SleepMonitoringDialog");
        AppLauncher.find(offer.requireView(), "monitoringTitleText").performClick();
        again.settle(2000);
        SleepMonitorActivity monitor = (SleepMonitorActivity) again.top();
        assertEquals(SleepMonitorActivity.OpenFrom.ReStart, monitor.getOpenFrom());
        assertTrue(monitor.monitoring);
    }

    /** The app opened again during a night offers it; "Stop tracking" ends the night. */
    @Test public void stopTrackingEndsRunningNight() throws Exception {
        startNight();
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        again.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        again.settle(15000);
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment)
                ((MainActivity) again.top()).getSupportFragmentManager().findFragmentByTag("SleepMonitoringDialog");
        AppLauncher.find(offer.requireView(), "Stop tracking").performClick();
        for (int i = 0; i < 50 && CacheControl.sleepCurEntityId != -1L; i++) { Thread.sleep(100); again.settle(100); } // the night is closed on the app's IO threads
        assertTrue(again.top() instanceof MainActivity);
        assertFalse(CacheControl.INSTANCE.getSleepMonitorRunning());
        assertEquals(-1L, CacheControl.sleepCurEntityId);
    }

    /** The user turns a number picker to value. */
    private static void turn(android.widget.NumberPicker picker, int value) throws Exception {
        java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(picker, value, true);
    }

    /** The night screen's alarm icon opens the wake-up alarm; a picked time is kept on leaving. */
    @Test public void wakeUpAlarmTimeIsSet() throws Exception {
        grant(Manifest.permission.POST_NOTIFICATIONS);
        nightScreen();
        app.click("alarm_icon");
        app.settle(2000);
        SleepAlarmSettingActivity alarm = (SleepAlarmSettingActivity) app.top();
        turn(alarm.getBinding().hourPicker, 7);
        turn(alarm.getBinding().minutePicker, 15);
        app.settle(500);
        assertEquals("07:15", alarm.getBinding().timeText.getText().toString());
        assertTrue(onScreen(alarm.getBinding().actionLayout) && onScreen(alarm.getBinding().firstSwitchLayout));
        app.click("backImageView");
        app.settle(2000);
        assertTrue(alarm.isFinishing());
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(CacheControl.wakeupAlarmTime);
        assertEquals(7 * 60 + 15, c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE));
    }

    /** Sleep tab start, Me tab, Favorite music, then the Soothing music page. */
    private void soothingMusic() throws Exception {
        main();
        app.click("navigation_me");
        app.settle(1000);
        app.click("Favorite music");
        app.settle(2000);
        app.click("Soothing music");
        app.settle(2000);
    }

    /** A free track of the server's soothing music plays and opens the player. */
    @Test public void freeTrackPlays() throws Exception {
        soothingMusic();
        app.click("Piano lullaby");
        app.settle(2000);
        assertTrue(app.top() instanceof MusicPlayerActivity);
        assertEquals("Piano lullaby", MusicPlayerManager.getCurrentMusic().title);
        assertTrue(onScreen(((MusicPlayerActivity) app.top()).getViewBinding().controlImageViewSix)); // its play control
    }

    /** A track's player: a finger on the play-mode icon moves list loop on to repeat one, on the same page. */
    @Test public void playerModeIconSwitchesMode() throws Exception {
        CacheControl.INSTANCE.setMusicPlayMode("LIST_CYCLE"); // the settings object outlives this test's app
        soothingMusic();
        app.click("Ambient drift");
        app.settle(2000);
        MusicPlayerActivity player = (MusicPlayerActivity) app.top();
        android.view.View mode = player.getViewBinding().controlImageViewFour;
        int[] at = new int[2];
        mode.getLocationInWindow(at);
        app.finger(at[0] + mode.getWidth() / 2f, at[1] + mode.getHeight() / 2f, 0);
        app.settle(1000);
        assertEquals(player, app.top());
        assertEquals("SINGLE_CYCLE", CacheControl.INSTANCE.getMusicPlayMode());
        assertEquals(com.kunminx.player.PlayingInfoManager.RepeatMode.SINGLE_CYCLE, MusicPlayerManager.INSTANCE.readRepeatMode());
        CacheControl.INSTANCE.setMusicPlayMode("LIST_CYCLE");
    }

    /**
     * Back on the main screen with a track playing, the playing bar and the mini
     * bar stand above the tabs; the mini bar's Bedtime home opens the night-time mini home.
     */
    @Test public void playingBarOpensMiniHome() throws Exception {
        soothingMusic();
        app.click("Piano lullaby");
        app.settle(3000);
        app.top().onBackPressed();
        app.settle(2000);
        app.top().onBackPressed();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        int[] bar = new int[2], tabs = new int[2];
        android.view.View playing = AppLauncher.find(app.top().getWindow().getDecorView(), "musicPlayControl");
        playing.getLocationInWindow(bar);
        AppLauncher.find(app.top().getWindow().getDecorView(), "bottomNavigation").getLocationInWindow(tabs);
        assertTrue(bar[1] + playing.getHeight() <= tabs[1]);
        app.click("Bedtime home");
        app.settle(3000);
        com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity sub = (com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity) app.top();
        assertTrue(sub.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment);
        MusicPlayerManager.stop(); // a new process: nothing plays, no album chosen
        MusicPlayerManager.playerController.getInfoManager().setMusicAlbum(null);
    }

    /** Each track of a music list, dragged by a finger to its end, is its picture with its lock beside it and its name and minutes under it; a finger on a free one plays it. */
    @Test public void musicRowsNameUnderPicture() throws Exception {
        soothingMusic();
        android.view.ViewGroup list = (android.view.ViewGroup) app.await("musicList");
        app.until(() -> list.getChildCount() > 0); // the tracks load off the main thread, in real time
        app.finger(360, 1000, -800);
        app.settle(1000);
        int[] c = new int[2], t = new int[2];
        android.view.View free = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View cover = AppLauncher.find(list.getChildAt(i), "music_cover"), name = AppLauncher.find(list.getChildAt(i), "music_name_tv"), lock = AppLauncher.find(list.getChildAt(i), "lock_iv");
            if (cover == null) continue; // an ad row
            int blank = list.getChildAt(i).getHeight() - cover.getHeight() - 2 * name.getHeight(); // the name and the minutes under the picture
            assertTrue("blank " + blank, blank < name.getHeight());
            cover.getLocationInWindow(c);
            if (lock != null) lock.getLocationInWindow(t);
            assertTrue("lock at " + t[1], lock == null || t[1] >= c[1] && t[1] < c[1] + cover.getHeight());
            if (lock == null) free = name;
        }
        free.getLocationInWindow(t);
        app.finger(t[0] + free.getWidth() / 2f, t[1] + free.getHeight() / 2f, 0);
        app.settle(2000);
        assertEquals(((android.widget.TextView) free).getText().toString(), MusicPlayerManager.getCurrentMusic().title);
    }

    /** A VIP track stays locked without VIP: the subscription page opens and nothing plays. */
    @Test public void vipTrackStaysLocked() throws Exception {
        soothingMusic();
        Object before = MusicPlayerManager.getCurrentMusic();
        // the row in the list (an earlier test's player may name the next track in the play bar)
        android.view.View list = app.await("musicList");
        app.until(() -> AppLauncher.find(list, "Delta waves") != null); // the tracks load off the main thread, in real time
        android.view.View row = AppLauncher.find(list, "Delta waves");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        row.performClick();
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
        assertEquals(before, MusicPlayerManager.getCurrentMusic());
    }

    /** Me > My recording shows the All and Favorites pages; without the microphone it asks for it. */
    @Test public void myRecordingsAskForMicrophone() throws Exception {
        main();
        app.click("navigation_me");
        app.settle(1000);
        app.click("My recordings");
        app.settle(2000);
        assertTrue(app.top() instanceof SleepMyRecordActivity);
        android.view.View root = app.top().getWindow().getDecorView();
        assertTrue(AppLauncher.find(root, "All") != null && AppLauncher.find(root, "Favorites") != null);
        assertTrue(AppLauncher.find(root, "record_permission_layout") != null);
        assertTrue(onScreen(AppLauncher.find(root, "Allow microphone")));
    }

    /** Me > My recordings > Allow microphone, denied: the microphone page opens; back leaves it for My recordings. */
    @Test public void microphonePageClosesOnBack() throws Exception {
        main();
        app.click("navigation_me");
        app.settle(1000);
        app.click("My recordings");
        app.settle(2000);
        android.app.Activity records = app.top();
        app.click("Allow microphone");
        app.settle(500);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = Shadows.shadowOf(records).getLastRequestedPermission();
        records.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.PermissionRecordSettingActivity);
        app.top().onBackPressed();
        app.settle(1000);
        assertEquals(records, app.top());
    }

    /** The view is laid out with a size and lies within the 640 dp screen. */
    static boolean onScreen(android.view.View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.getHeight() > 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** Me > tutorial shows the six steps of sleep tracking. */
    @Test public void tutorialShowsSixSteps() throws Exception {
        main();
        app.click("navigation_me");
        app.settle(1000);
        app.click("Tutorial");
        app.settle(1000);
        assertTrue(app.top() instanceof SleepTutorialActivity);
        for (int step = 1; step <= 6; step++) {
            String title = app.top().getString(R.string.Sleep_Guide_Step, String.valueOf(step));
            assertTrue(title, app.await(title) != null);
        }
    }

    /** The interruption guide opened from the abort push gives its tip's 6 h 25 min as an example, not as the user's night. */
    @Test public void interruptionGuideReadsHoursAndMinutes() throws Exception {
        main();
        // as the abort push's confirm opens it while the app runs (SleepAbortPushActivity.unlockAndDoNext)
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity.class).putExtra("key_from", "Push"));
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity);
        assertTrue(app.await("For example, an interrupted night may record only 6 h 25 min") != null);
    }

    /** During a night the interruption guide's button says it resumes tracking, and tapping it opens the night screen. */
    @Test public void interruptionGuideResumesTracking() throws Exception {
        SleepMonitorActivity before = startNight();
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity.class).putExtra("key_from", "Push"));
        app.settle(2000);
        app.click("Resume tracking");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof SleepMonitorActivity && app.top() != before);
    }

    /** The microphone: a loud tone for the first loudMs of the recording, silence after; read in real time. */
    private static void microphone(long loudMs) {
        microphone(loudMs, 6000);
    }

    private static void microphone(long loudMs, int amplitude) {
        long[] first = {0};
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] buf, int off, int n, boolean blocking) {
                if (first[0] == 0) first[0] = System.currentTimeMillis();
                boolean loud = System.currentTimeMillis() - first[0] < loudMs;
                for (int i = 0; i < n; i++) buf[off + i] = (short) (loud ? amplitude * Math.sin(i * Math.PI / 40) : 0);
                try { Thread.sleep(n / 16); } catch (InterruptedException e) { return 0; }
                return n;
            }
        });
    }

    /** Waits (real time, up to 40 s) for what the app does on its own threads, running the services it starts as a phone would. */
    private void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(200);
            app.settle(200);
            for (Intent s; (s = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (s.getComponent() != null && s.getComponent().getClassName().equals(SleepRecordService.class.getName()))
                    org.robolectric.Robolectric.buildService(SleepRecordService.class, s).create().startCommand(0, 1);
            }
        }
    }

    /** The clips of the running night stored as classified with type, as the recordings lists query them. */
    private static List<SleepSoundFileEntity> clips(int type) throws Exception {
        List<SleepSoundEntity> sounds = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSound(CacheControl.sleepCurEntityId, c));
        return sounds.isEmpty() ? java.util.Collections.emptyList()
                : DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSoundId(sounds.get(0).getId(), type, true, c));
    }

    /** A night with the microphone fetches the server's snore model; a loud stretch is kept as a snoring clip. */
    @Test public void loudStretchIsClassifiedAsSnoring() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        microphone(12000);
        startNight();
        try {
            // the quiet after the loud stretch closes its clip, whose file is then written; the model row is stored on its own thread
            await(() -> clips(1).stream().anyMatch(SleepSoundFileEntity::fileExistLocal)
                && DatabaseTest.run(c -> SQLDatabase.getInstance().snoreModelDao().querySnoreModelEntity(c)) != null);
            com.health.sleeptracker.dp.table.SnoreModelEntity model = DatabaseTest.run(c -> SQLDatabase.getInstance().snoreModelDao().querySnoreModelEntity(c));
            assertTrue(model.snoreFileExist());
            assertTrue(clips(1).stream().anyMatch(clip -> clip.getFilePath().endsWith(".wav") && clip.fileExistLocal()));
        } finally {
            SleepRecordHelper.getInstance().stop();
            org.robolectric.shadows.ShadowAudioRecord.clearSource();
        }
    }

    /** A clip recorded while the snore model was missing is classified once the model comes: it is kept as snoring, its file a .wav. */
    @Test public void undetectedClipIsClassifiedWhenModelComes() throws Exception {
        main();
        long end = System.currentTimeMillis();
        long night = trackedNight(end - 7 * 3600_000L, end);
        com.health.sleeptracker.dp.table.SleepSoundDao dao = SQLDatabase.getInstance().sleepSoundDao();
        long sound = DatabaseTest.<List<Long>>run(c -> dao.insertSleepSound(new SleepSoundEntity[]{new SleepSoundEntity(null, night, end - 3600_000L, null, null, 0, 1, 1)}, c)).get(0);
        java.io.File pcm = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.pcm");
        java.nio.ByteBuffer tone = java.nio.ByteBuffer.allocate(64000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32000; i++) tone.putShort((short) (6000 * Math.sin(i * Math.PI / 40))); // as loud as microphone(..)'s snoring
        java.nio.file.Files.write(pcm.toPath(), tone.array());
        SleepSoundFileEntity clip = new SleepSoundFileEntity(null, sound, pcm.getPath(), end - 3600_000L, 0f, false, 0, 0, false, false, false, 1, null, 0L, null, 0, 1, 1);
        DatabaseTest.run(c -> dao.insertSleepSoundFile(new SleepSoundFileEntity[]{clip}, c));
        // the model was still missing when the clip was kept, though the start may have fetched it since
        com.health.sleeptracker.dp.table.SnoreModelEntity had = DatabaseTest.run(c -> SQLDatabase.getInstance().snoreModelDao().querySnoreModelEntity(c));
        if (had != null) had.getSnoreFile().delete();
        CacheControl.INSTANCE.setSleepAiDownloadRetryDetected(false); // a new install's (the settings object outlives earlier tests' apps)
        // a later start fetches the model still missing (retryDownloadFailedAiModel)
        DatabaseTest.run(c -> com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository.INSTANCE.loadSnoreModel(null, null, c));
        await(() -> !DatabaseTest.<List<SleepSoundFileEntity>>run(c -> dao.querySleepSoundFileWithSoundId(sound, 1, true, c)).isEmpty());
        List<SleepSoundFileEntity> kept = DatabaseTest.run(c -> dao.querySleepSoundFileWithSoundId(sound, 1, true, c));
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getFilePath().endsWith(".wav") && kept.get(0).fileExistLocal());
    }

    /** On a new user's first night the snore labels come with the session, so a stretch at talking loudness is kept as sleep talking. */
    @Test public void firstNightKeepsSleepTalking() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        microphone(12000, 1900);
        startNight();
        try {
            await(() -> clips(2).stream().anyMatch(SleepSoundFileEntity::fileExistLocal));
            assertTrue(clips(2).stream().anyMatch(SleepSoundFileEntity::fileExistLocal));
        } finally {
            SleepRecordHelper.getInstance().stop();
            org.robolectric.shadows.ShadowAudioRecord.clearSource();
        }
    }

    /** Who listens to the recording service's requests: the app-wide LiveData's observers and the event bus's. */
    private static int recordRequestListeners() throws Exception {
        java.lang.reflect.Field f = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        f.setAccessible(true);
        return ((androidx.arch.core.internal.SafeIterableMap<?, ?>) f.get(com.health.sleeptracker.record.SleepRecordManager.liveData)).size()
                + com.common.android.flowbus.ApplicationScopeViewModelProvider.getEventBus().getEventObserverCount(com.health.sleeptracker.record.SleepRecordManager.ServiceOptEvent.class.getName());
    }

    /** The recording service, made and ended on each of three nights, leaves none of its listeners behind. */
    @Test public void endedRecordServicesLeaveNoListeners() throws Exception {
        int before = recordRequestListeners();
        for (int night = 0; night < 3; night++) org.robolectric.Robolectric.buildService(SleepRecordService.class).create().destroy();
        Thread.sleep(1000); // the service's bus listener starts (and ends) on the app's IO threads
        assertEquals(before, recordRequestListeners());
    }

    /** A volume that comes while the recording service stores a batch is kept for the next batch, under the next index. */
    @Test public void volumeDuringBatchStoreIsKept() throws Exception {
        long night = System.currentTimeMillis();
        CacheControl.sleepCurEntityId = night;
        org.robolectric.android.controller.ServiceController<SleepRecordService> controller = org.robolectric.Robolectric.buildService(SleepRecordService.class).create();
        SleepRecordService service = controller.get();
        try {
            DatabaseTest.run(c -> service.saveSound2Volumes(30, night + 1000, 0, c));
            DatabaseTest.<kotlin.Unit>run(c -> service.saveVolumes2Db(c));
            DatabaseTest.run(c -> service.saveSound2Volumes(31, night + 2000, 0, c));
            // the batch's end (onIndexEnd) and the next volume (onSampleVolume) as the app's IO threads can take them: the volume comes while the batch is written
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, k) -> service.saveVolumes2Db(k));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, k) -> service.saveSound2Volumes(32, night + 3000, 0, k));
                return kotlin.Unit.INSTANCE;
            });
            DatabaseTest.<kotlin.Unit>run(c -> service.saveVolumes2Db(c));
            List<com.health.sleeptracker.dp.table.SleepSoundVolumeEntity> rows = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolumeBySleepId(night, c));
            assertEquals("[1000:0, 2000:1, 3000:2]", rows.stream().sorted(java.util.Comparator.comparingLong(v -> v.getTime()))
                    .map(v -> (v.getTime() - night) + ":" + v.getSleepIndex()).collect(java.util.stream.Collectors.toList()).toString());
        } finally {
            controller.destroy();
        }
    }

    /** Recording started with no night running (a start the system asks to come to the foreground) still shows its notification in time. */
    @Test public void recordingWithoutNightComesToForeground() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        com.health.sleeptracker.record.SleepRecordManager.prepareRecording(null, "1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SleepRecordService.class).putExtra("action_type", 1); // START
        org.robolectric.android.controller.ServiceController<SleepRecordService> service =
                org.robolectric.Robolectric.buildService(SleepRecordService.class, start).create().startCommand(0, 1);
        try {
            assertNotNull(Shadows.shadowOf(service.get()).getLastForegroundNotification());
        } finally {
            SleepRecordHelper.getInstance().stop();
            service.destroy();
        }
    }

    /** Recording started from the background and then stopped lets go of the recording service, so the stop ends it. */
    @Test public void backgroundRecordingStopReleasesService() throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        SleepRecordService.startRecording(ctx); // no screen is shown: the app is in the background
        assertTrue(Shadows.shadowOf(ctx).getBoundServiceConnections().contains(SleepRecordService.Companion.getServiceConnection()));
        SleepRecordService.stopRecording(ctx);
        assertFalse(Shadows.shadowOf(ctx).getBoundServiceConnections().contains(SleepRecordService.Companion.getServiceConnection()));
    }

    /** The stand-in server answers the next count calls of path with an error (0: none). */
    private static void failNext(String path, int count) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("sleeptracker.server") + "/debug/failNext").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"path\":\"" + path + "\",\"code\":500,\"count\":" + count + "}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** The sound labels failing to load leave the classifier's labels not ready, so that a later start fetches them again. */
    @Test public void failedSoundLabelsStayNotReady() throws Exception {
        java.lang.reflect.Field ready = com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository.class.getDeclaredField("labelMapReady");
        ready.setAccessible(true);
        ready.setBoolean(null, false); // a new process's
        failNext("/api/content/sleepSoundTypes", 100);
        try {
            main();
            DatabaseTest.run(c -> com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository.INSTANCE.loadAiLabel(null, c));
            assertFalse(com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository.INSTANCE.isLabelMapReady());
        } finally {
            failNext("/api/content/sleepSoundTypes", 0);
        }
    }

    /** The morning report's lock-screen page (the push's full-screen page) shows last night, 7 hours ending now. */
    @Test public void lockScreenReportShowsLastNight() throws Exception {
        long end = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 7 * 3600_000L, end, false, 0L, false, false, 0, 1, 1, null, 0)}, c));
        main();
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity.class));
        app.settle(3000);
        com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity page = (com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity) app.top();
        assertFalse(page.isFinishing());
        assertEquals(com.health.sleeptracker.utils.DateFormatUtil.formatTimeShort(end), page.mViewBind.subtitleText.getText().toString());
        assertTrue(onScreen(page.mViewBind.contentLayout) && onScreen(page.mViewBind.confirmText));
    }

    /**
     * Play services' update after a gap in tracking (the app's process and its
     * minute timer stopped) posts the interrupted-night push; the app opened again offers the guide
     * through the interrupted-night dialog's close control.
     */
    @Test public void interruptedNightPushesAndOpensGuide() throws Exception {
        grant(Manifest.permission.POST_NOTIFICATIONS);
        startNight();
        SleepMonitorController.timer.cancel();
        com.health.sleeptracker.utils.MMKVUtils.putLong(System.currentTimeMillis() - 6 * 60_000L, "KEY_LAST_RECEIVE_SLEEP_SEGMENT_TIME", true);
        java.util.ArrayList<byte[]> events = new java.util.ArrayList<>();
        events.add(com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToBytes(
                new com.google.android.gms.location.SleepClassifyEvent((int) (System.currentTimeMillis() / 1000), 80, 2, 1, 0, 0, 0, false, 0)));
        new com.health.sleeptracker.ui.sleep.monitor.SleepReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT", events));
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        java.util.function.BooleanSupplier pushed = () -> java.util.Arrays.stream(nm.getActiveNotifications())
                .anyMatch(n -> n.getId() == com.health.sleeptracker.notify.model.PushType.SLEEP_ABORT1.getNotifyId() * 1000);
        for (int i = 0; i < 25 && !pushed.getAsBoolean(); i++) { Thread.sleep(200); app.settle(200); }
        assertTrue(pushed.getAsBoolean());
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        again.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)); // a returning user: on to Main
        again.settle(15000);
        again.settle(2000);
        // the interrupted-night dialog's close control shows a picture and takes a finger
        again.until(() -> AppLauncher.dialog() != null); // it comes once the app's threads are done, in real time
        android.view.View sheet = AppLauncher.dialog().getWindow().getDecorView();
        android.widget.ImageView close = (android.widget.ImageView) AppLauncher.find(sheet, "closeIcon");
        assertTrue("closeIcon blank or off screen", close.getDrawable() != null && onScreen(close));
        AppLauncher.fingerTap(sheet, close);
        // the guide opens once the app's threads are done (a busy machine takes a while)
        again.until(() -> again.top() instanceof com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity);
        assertTrue("on " + again.top(), again.top() instanceof com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity);
    }

    /** From a new mood entry (Report > mood summary > add), the tag delete page: a tapped tag leaves the page and the tag table. */
    @Test public void deletedMoodTagIsGone() throws Exception {
        long end = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 1200_000L, end, false, 0L, false, true, 0, 1, 1, null, 0)}, c));
        main();
        for (String tap : new String[]{"Report", "image_view", "linear", "Calm", "boldNextTextView", "tv_8", "Work"}) {
            app.click(tap);
            app.settle(3000);
        }
        assertTrue(onScreen(app.await("Done")));
        assertNull(AppLauncher.find(app.top().getWindow().getDecorView(), "Work"));
        Thread.sleep(500); // the tag table is written on the app's IO threads
        com.health.sleeptracker.dp.table.MoodTagEntity work = DatabaseTest.run(c -> SQLDatabase.getInstance().getMoodDao().queryTagsByTag("work", c));
        assertEquals(com.health.sleeptracker.dp.table.MoodTagEntity.LOCAL_DELETE, work.isLocalDelete());
    }

    /** Last night (7 hours ending a minute ago) with one classified sleep update; its id. */
    static long trackedNight() throws Exception {
        long end = System.currentTimeMillis() - 60_000L;
        return trackedNight(end - 7 * 3600_000L, end);
    }

    /** A night from start to end with one classified sleep update an hour before its end; its id. */
    static long trackedNight(long start, long end) throws Exception {
        List<Long> ids = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(start, end, false, 0L, false, false, 0, 1, 1, null, 0)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(new com.health.sleeptracker.dp.table.SleepClassifyEventEntity[]{
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(ids.get(0), 90, 1, end - 3600_000L, 1, 0L, 1, 1, null, 0)}, c));
        return ids.get(0);
    }

    /** The Report tab's sleep animal card lists a night of two days ago; tapping it opens that night's day report, not today's. */
    @Test public void animalCardNightOpensDayReport() throws Exception {
        long end = System.currentTimeMillis() - 2 * 86_400_000L;
        trackedNight(end - 7 * 3600_000L, end);
        main();
        app.click("Report");
        app.settle(4000);
        android.view.View card = app.await("animalView");
        androidx.recyclerview.widget.RecyclerView nights = (androidx.recyclerview.widget.RecyclerView) AppLauncher.find(card, "recyclerView");
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) nights.getAdapter();
        int night = 0;
        while (((SleepEntity) rows.getData().get(night)).isEmptyEvent()) night++;
        rows.getOnItemClickListener().onItemClick(rows, nights, night); // the row's tap (the card's list is laid out by the Report tab's pager)
        app.settle(3000);
        com.health.sleeptracker.ui.main.report.SleepDayReportActivity day = (com.health.sleeptracker.ui.main.report.SleepDayReportActivity) app.top();
        assertTrue(day.getSupportFragmentManager().findFragmentById(R.id.bodyLayout) instanceof com.health.sleeptracker.ui.main.report.SleepReportDayFragment);
        assertEquals(com.health.sleeptracker.utils.DateUtils.INSTANCE.formatTimestamp(end, com.health.sleeptracker.utils.DateUtils.fullDatePattern) + " >>",
                ((android.widget.TextView) app.await("t_42")).getText().toString()); // the page's date
    }

    /** A new user's Report tab: the sleep animal card stands no empty picture or empty words: whatever it shows has its content. */
    @Test public void animalCardShowsNoEmptyParts() throws Exception {
        main();
        app.click("Report");
        app.settle(4000);
        android.view.View card = app.await("animalView");
        assertEquals("px of empty pictures and words", "", empty(card));
        assertTrue(((android.widget.TextView) AppLauncher.find(card, "animalValueTextView")).length() > 0 && AppLauncher.find(card, "recyclerView").getHeight() > 0);
    }

    /** The shown views under v (not a list's rows) with a size and nothing in them: an image without picture, a text without words. */
    private static String empty(android.view.View v) {
        if (!v.isShown() || v.getHeight() == 0 || v instanceof androidx.recyclerview.widget.RecyclerView) return "";
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null
                || v instanceof android.widget.TextView && ((android.widget.TextView) v).length() == 0)
            return AppLauncher.idName(v) + " " + v.getHeight() + "; ";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(empty(((android.view.ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The day page's stage card names each stage beside its time (7 hours of deep sleep) and the night's start and end. */
    @Test public void stageCardNamesEachStage() throws Exception {
        trackedNight();
        main();
        app.click("Report");
        app.settle(4000);
        for (int i = 0; i < 50 && AppLauncher.find(app.top().getWindow().getDecorView(), "Deep sleep") == null; i++) {
            Thread.sleep(100); // the night loads on the app's IO threads
            app.settle(100);
        }
        android.view.View card = app.await("record_view_3");
        assertNotNull(AppLauncher.find((android.view.View) AppLauncher.find(card, "Deep sleep").getParent(), "7H"));
        assertNotNull(AppLauncher.find((android.view.View) AppLauncher.find(card, "Awake").getParent(), "0M"));
        assertNull(AppLauncher.find(card, "Why are there no sleep stages?"));
    }

    /** A night without sleep updates keeps the tags saved on its report day page under its own id. */
    @Test public void nightWithoutUpdatesKeepsItsTags() throws Exception {
        long end = System.currentTimeMillis() - 60_000L;
        long night = DatabaseTest.<List<Long>>run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 7 * 3600_000L, end, true, 0L, false, false, 0, 1, 1, null, 0)}, c)).get(0);
        // a night with sound but no updates is ended with one empty update (SleepDao.deleteOrUpdateSleepEntity)
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(new com.health.sleeptracker.dp.table.SleepClassifyEventEntity[]{
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(night, 0, 0, 0L, 0, 0L, 1, 1, null, 0)}, c));
        main();
        for (String tap : new String[]{"Report", "Add a tag", "Coffee"}) {
            app.click(tap);
            app.settle(3000);
        }
        AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "subtitleText").performClick();
        app.settle(2000);
        Thread.sleep(500); // the tag row is written on the app's IO threads
        assertFalse(DatabaseTest.<List<com.health.sleeptracker.dp.table.SleepNewTagRecordEntity>>run(c -> SQLDatabase.getInstance().recordDao().queryRecordByReportId(night, c)).isEmpty());
    }

    /** Last night (7 hours ending now) with one snoring clip of 5 s as a recorded night leaves it: its file, its rows and volumes. */
    static android.net.Uri nightWithClip() throws Exception {
        nightWithClips(1);
        return android.net.Uri.fromFile(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.wav"));
    }

    /** Last night (7 hours ending now, one sleep update) with a clip of 5 s of each type (1 snoring, 2 sleep talking), a minute apart, as a recorded night leaves them; the night's id. */
    static long nightWithClips(int... types) throws Exception {
        long end = System.currentTimeMillis();
        com.health.sleeptracker.dp.table.SleepSoundDao dao = SQLDatabase.getInstance().sleepSoundDao();
        long night = trackedNight(end - 7 * 3600_000L, end);
        long sound = DatabaseTest.<List<Long>>run(c -> dao.insertSleepSound(new SleepSoundEntity[]{new SleepSoundEntity(null, night, end - 3600_000L, null, null, 0, 1, 1)}, c)).get(0);
        for (int i = 0; i < types.length; i++) {
            long t = end - 3600_000L + i * 60_000L;
            java.io.File wav = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), i == 0 ? "clip.wav" : "clip" + i + ".wav");
            byte[] bytes = new byte[160000];
            java.nio.ByteBuffer.wrap(bytes).putLong(System.nanoTime()); // each clip its own sound
            java.nio.file.Files.write(wav.toPath(), bytes);
            SleepSoundFileEntity clip = new SleepSoundFileEntity(null, sound, wav.getPath(), t, 0.8f, false, types[i], types[i], true, false, true, 1, null, 0L, null, 0, 1, 1);
            long file = DatabaseTest.<List<Long>>run(c -> dao.insertSleepSoundFile(new SleepSoundFileEntity[]{clip}, c)).get(0);
            DatabaseTest.run(c -> dao.insertSleepSoundVolume(new com.health.sleeptracker.dp.table.SleepSoundVolumeEntity[]{
                    new com.health.sleeptracker.dp.table.SleepSoundVolumeEntity(null, file, night, 60, 0, t, 0, null, 0L, 0, 1, 1),
                    new com.health.sleeptracker.dp.table.SleepSoundVolumeEntity(null, file, night, 70, 0, t + 5000, 0, null, 0L, 0, 1, 1)}, c));
        }
        return night;
    }

    /** Me > My recording lists last night's clip; its play button plays it and its menu opens the actions. */
    @Test public void recordingRowPlaysAndOpensActions() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        android.net.Uri clip = nightWithClip();
        // the phone's player reads the clip (5 s)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        main();
        for (String tap : new String[]{"navigation_me", "My recordings", "iv_play"}) {
            app.click(tap);
            app.settle(3000);
        }
        assertEquals(clip, com.health.sleeptracker.record.play.AudioPlayManager.getInstance().getCurrentUri());
        app.click("iv_collection");
        app.settle(1000);
        android.widget.PopupWindow actions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(actions.isShowing() && AppLauncher.find(actions.getContentView(), "Favorite") != null);
    }

    /** A clip's actions control shows a picture, and a finger on it opens the actions, on the night's recordings page and in Me > My recordings. */
    @Test public void recordingActionsControlShowsAndOpens() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClip();
        main();
        for (String[] way : new String[][]{{"Report", "All recordings"}, {"navigation_me", "My recordings"}}) {
            for (String tap : way) {
                app.click(tap);
                app.settle(3000);
            }
            android.widget.ImageView control = (android.widget.ImageView) app.await("iv_collection");
            assertTrue(way[1], control.getDrawable() != null && control.getDrawable().getIntrinsicWidth() > 0);
            finger(app.top().getWindow().getDecorView(), "iv_collection");
            android.widget.PopupWindow actions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(way[1], actions != null && actions.isShowing() && AppLauncher.find(actions.getContentView(), "Favorite") != null);
            actions.dismiss();
            app.top().onBackPressed();
            app.settle(1000);
        }
    }

    /** A clip's row on the Report day card shows its mark (liked_image) before its play control. */
    @Test public void recordingRowMarkShows() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClip();
        main();
        app.click("Report");
        app.settle(3000);
        android.widget.ImageView mark = (android.widget.ImageView) app.await("liked_image");
        assertTrue("the mark shows nothing", mark.isShown() && mark.getDrawable() != null && mark.getDrawable().getIntrinsicWidth() > 0);
    }

    /** A clip loud for its first half and quiet for its second: its row's bars are tall, then short, in My recordings and on the night's recordings page. */
    @Test public void recordingWaveformFollowsItsVolumes() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        long night = nightWithClips(1);
        com.health.sleeptracker.dp.table.SleepSoundDao dao = SQLDatabase.getInstance().sleepSoundDao();
        com.health.sleeptracker.dp.table.SleepSoundVolumeEntity start = DatabaseTest.<List<com.health.sleeptracker.dp.table.SleepSoundVolumeEntity>>run(c -> dao.querySleepSoundVolumeBySleepId(night, c)).get(0);
        com.health.sleeptracker.dp.table.SleepSoundVolumeEntity[] stretches = new com.health.sleeptracker.dp.table.SleepSoundVolumeEntity[18];
        for (int i = 0; i < 18; i++) { // 100 from 0.25 s to 2.25 s, 10 from 2.75 s to 4.75 s
            stretches[i] = new com.health.sleeptracker.dp.table.SleepSoundVolumeEntity(null, start.getSoundFileId(), night, i < 9 ? 100 : 10, 0, start.getTime() + 250 * (i + (i < 9 ? 1 : 2)), 0, null, 0L, 0, 1, 1);
        }
        DatabaseTest.run(c -> dao.insertSleepSoundVolume(stretches, c));
        main();
        for (String[] way : new String[][]{{"navigation_me", "My recordings"}, {"Report", "All recordings"}}) {
            for (String tap : way) {
                app.click(tap);
                app.settle(3000);
            }
            com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar bar = (com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar) app.await("waveformSeekBar");
            app.until(() -> bar.getWaveform() != null); // the volumes load off the main thread, in real time
            com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar.Waveform bars = bar.getWaveform();
            int n = bars.getCount();
            StringBuilder seen = new StringBuilder(n + " bars:");
            for (int i = 0; i < n; i++) seen.append(' ').append(bars.getSample(i));
            for (int i = n / 10; i < n * 4 / 10; i++) assertTrue(way[1] + " loud: " + seen, bars.getSample(i) >= 80);
            for (int i = n * 6 / 10; i < n * 9 / 10; i++) assertTrue(way[1] + " quiet: " + seen, bars.getSample(i) <= 20);
            app.top().onBackPressed();
            app.settle(1000);
        }
    }

    /** Report > All recordings shows its four top controls; a finger on the recordings one opens My recordings. */
    @Test public void nightRecordingsTopControlsShow() throws Exception {
        main();
        for (String tap : new String[]{"Report", "All recordings"}) {
            app.click(tap);
            app.settle(3000);
        }
        android.view.View bar = app.await("top_bar");
        for (String id : new String[]{"first_image", "second_image", "third_image", "fourth_image"}) {
            assertNotNull(id + " shows nothing", ((android.widget.ImageView) AppLauncher.find(bar, id)).getDrawable());
        }
        finger(app.top().getWindow().getDecorView(), "second_image");
        assertTrue("on " + app.top(), app.top() instanceof SleepMyRecordActivity);
    }

    /** The Report tab's day page shows its mood control (image_view); a finger on it opens the mood summary. */
    @Test public void reportDayMoodControlShows() throws Exception {
        main();
        app.click("Report");
        app.settle(3000);
        android.widget.ImageView mood = (android.widget.ImageView) AppLauncher.find(app.await("view_pager_day"), "image_view");
        assertNotNull("the mood control shows nothing", mood.getDrawable());
        finger(app.top().getWindow().getDecorView(), "image_view");
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSummaryActivity);
    }

    /** A night of 8 snoring clips: Report > All recordings, its list dragged by a finger to its end, shows its last row whole. */
    @Test public void nightRecordingsShowLastRowWhole() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClips(1, 1, 1, 1, 1, 1, 1, 1);
        main();
        for (String tap : new String[]{"Report", "All recordings"}) {
            app.click(tap);
            app.settle(3000);
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.await("secondRecycler");
        for (int i = 0; i < 3; i++) {
            app.finger(360, 1000, -600);
            app.settle(1000);
        }
        android.view.View last = list.findViewHolderForAdapterPosition(7).itemView;
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertTrue(at[1] + " + " + last.getHeight(), at[1] + last.getHeight() <= app.top().getWindow().getDecorView().getHeight());
    }

    /** A night of three snoring clips: Report > All recordings, edit, a finger on two clips' select boxes, then Delete removes those two (rows, database, files) and keeps the third. */
    @Test public void nightRecordingsDeleteTwoSelected() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        long night = nightWithClips(1, 1, 1);
        main();
        for (String tap : new String[]{"Report", "All recordings"}) {
            app.click(tap);
            app.settle(3000);
        }
        android.view.View window = app.top().getWindow().getDecorView();
        finger(window, "first_image");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.await("secondRecycler");
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView box = (android.widget.ImageView) AppLauncher.find(list.findViewHolderForAdapterPosition(i).itemView, "select_image");
            assertNotNull("select box " + i + " shows nothing", box.getDrawable());
            int[] at = new int[2];
            box.getLocationInWindow(at);
            app.finger(at[0] + box.getWidth() / 2f, at[1] + box.getHeight() / 2f, 0);
            app.settle(1000);
        }
        android.widget.TextView delete = (android.widget.TextView) AppLauncher.find(window, "label_text");
        assertTrue(delete.getText() + ", enabled " + delete.isEnabled(), delete.isEnabled() && delete.getText().toString().contains("Delete"));
        assertEquals("Select recordings", ((android.widget.TextView) AppLauncher.find(window, "value_text")).getText().toString());
        finger(window, "label_text");
        finger(AppLauncher.dialog().getWindow().getDecorView(), "Delete");
        app.until(() -> list.getAdapter().getItemCount() == 1); // the clips are deleted off the main thread, in real time
        com.health.sleeptracker.dp.table.SleepSoundDao dao = SQLDatabase.getInstance().sleepSoundDao();
        long sound = DatabaseTest.<List<SleepSoundEntity>>run(c -> dao.querySleepSound(night, c)).get(0).getId();
        List<SleepSoundFileEntity> kept = DatabaseTest.run(c -> dao.querySleepSoundFileWithSoundId(sound, 1, true, c));
        java.io.File dir = RuntimeEnvironment.getApplication().getFilesDir();
        long files = java.util.stream.Stream.of("clip.wav", "clip1.wav", "clip2.wav").filter(f -> new java.io.File(dir, f).exists()).count();
        assertEquals("rows " + list.getAdapter().getItemCount() + ", clips " + kept.size() + ", files " + files, "1 1 1",
                list.getAdapter().getItemCount() + " " + kept.size() + " " + files);
        assertTrue(new java.io.File(kept.get(0).getFilePath()).exists());
    }

    /** A night with a snoring clip: Report > All recordings opens titled as the state it starts in (enterEditMode's words). */
    @Test public void nightRecordingsPageOpensTitled() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClips(1);
        main();
        for (String tap : new String[]{"Report", "All recordings"}) {
            app.click(tap);
            app.settle(3000);
        }
        assertEquals("Sleep sounds", ((android.widget.TextView) app.await("value_text")).getText().toString());
    }

    /** The wake-up alarm's sound picker lists the alarm sounds. */
    @Test public void alarmSoundPickerListsSounds() throws Exception {
        nightScreen();
        app.click("alarm_icon");
        app.settle(2000);
        app.click("actionLayout");
        app.settle(2000);
        android.view.View picker = AppLauncher.dialog().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(picker, "Morning birds"));
        assertNotNull(AppLauncher.find(picker, "Off")); // the choice of no sound
    }

    /** The Report tab's month calendar scores last night (7 hours with a classified event): today is not "0". */
    @Test public void monthCalendarScoresLastNight() throws Exception {
        long end = System.currentTimeMillis() - 60_000L;
        List<Long> ids = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 7 * 3600_000L, end, false, 0L, false, false, 0, 1, 1, null, 0)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(new com.health.sleeptracker.dp.table.SleepClassifyEventEntity[]{
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(ids.get(0), 90, 1, end - 3600_000L, 1, 0L, 1, 1, null, 0)}, c));
        main();
        app.click("Report");
        app.settle(3000);
        app.click("Month");
        app.settle(5000);
        Object calendar = ((com.health.sleeptracker.ui.main.report.view.ReportMonthView) app.await("reportMonthView")).getBinding().calendarView;
        java.lang.reflect.Field schemes = calendar.getClass().getDeclaredField("mSchemeMap");
        schemes.setAccessible(true);
        java.util.Calendar today = java.util.Calendar.getInstance();
        com.haibin.calendarview.Calendar day = ((java.util.Map<String, com.haibin.calendarview.Calendar>) schemes.get(calendar)).values().stream()
                .filter(c -> c.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH) && c.getMonth() == today.get(java.util.Calendar.MONTH) + 1).findFirst().get();
        assertFalse("0".equals(day.getScheme()));
    }

    /** The Report tab's month page, mostly charts, scrolls under a finger dragged up on a chart and comes back under one dragged down. */
    @Test public void monthPageScrollsUnderFingerOnChart() throws Exception {
        main();
        app.click("Report");
        app.settle(3000);
        app.click("Month");
        app.settle(3000);
        android.view.View page = app.await("reportMonthView");
        while (!(page instanceof androidx.core.widget.NestedScrollView)) page = (android.view.View) page.getParent();
        android.view.View chart = AppLauncher.find(page, "barChart3"); // the month's first chart, brought to the page's top
        page.scrollTo(0, chart.getTop());
        app.settle(500);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        float x = at[0] + chart.getWidth() / 2f, y = at[1] + chart.getHeight() / 2f;
        for (float dy : new float[]{-300, 300}) { // up: the page goes on; down: it comes back
            int before = page.getScrollY();
            android.view.View window = app.top().getWindow().getDecorView();
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
            app.settle(1000);
            assertTrue(before + " -> " + page.getScrollY(), dy < 0 ? page.getScrollY() > before : page.getScrollY() < before);
        }
    }

    /** A tracked night with a loud stretch, ended, shows on the Report tab's day page: the snoring chip counts its clips, which are listed. */
    @Test public void recordedNightShowsOnReportDay() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        microphone(12000);
        startNight();
        long night = CacheControl.sleepCurEntityId, t0 = System.currentTimeMillis();
        try {
            await(() -> System.currentTimeMillis() - t0 > 20000 && !clips(1).isEmpty() && clips(1).stream().allMatch(SleepSoundFileEntity::fileExistLocal));
            int snoring = clips(1).size();
            // the night began 7 hours ago
            CacheControl.INSTANCE.setSleepMonitorStartTime(CacheControl.INSTANCE.getSleepMonitorStartTime() - 7 * 3600_000L);
            SleepEntity e = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().query(night, c));
            e.setStartTime(e.getStartTime() - 7 * 3600_000L);
            DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().update(e, c));
            app.click("close_icon");
            app.settle(2000);
            app.click("Report");
            app.settle(4000);
            android.view.View day = app.await("record_view_1");
            assertNotNull(AppLauncher.find(day, "Snoring(" + snoring + ")"));
            assertTrue(((androidx.recyclerview.widget.RecyclerView) AppLauncher.find(day, "secondRecycler")).getChildCount() > 0);
            // the snoring card of this night without sleep updates draws its clips too
            android.view.View snoreCard = app.await("record_view_4");
            assertNull(AppLauncher.find(snoreCard, "No snoring was detected during your sleep"));
            assertNotNull(AppLauncher.find(snoreCard, "chartView"));
        } finally {
            org.robolectric.shadows.ShadowAudioRecord.clearSource();
        }
    }

    /** Of two clips, one made a favourite from its menu: the Favorites page's snoring chip counts it alone, All counts both. */
    @Test public void favoritesChipCountsFavourites() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClip();
        nightWithClip();
        android.view.View favorite = recordingAction("Favorite");
        while (!favorite.isClickable()) favorite = (android.view.View) favorite.getParent();
        favorite.performClick();
        app.settle(3000);
        app.click("Favorites");
        app.settle(3000);
        List<androidx.fragment.app.Fragment> pages = ((SleepMyRecordActivity) app.top()).getFragments();
        assertNotNull(AppLauncher.find(pages.get(1).requireView(), "Snoring(1)"));
        assertNotNull(AppLauncher.find(pages.get(0).requireView(), "Snoring(2)"));
    }

    /** Last night's clips of three labels: in My recordings a finger on a label chip lists that label's clips and the loading closes. */
    @Test public void labelChipListsItsClips() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClips(1, 2, 2, 4);
        main();
        for (String tap : new String[]{"navigation_me", "My recordings"}) {
            app.click(tap);
            app.settle(3000);
        }
        com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment all = (com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment) ((SleepMyRecordActivity) app.top()).getFragments().get(0);
        for (Object[] chip : new Object[][]{{"Sleep talking(2)", 2, 2}, {"Noise(1)", 4, 1}}) {
            finger(app.top().getWindow().getDecorView(), (String) chip[0]);
            assertTrue(chip[0] + " lists " + all.getRecordAdapter().getData().size() + " rows", app.until(() -> all.getRecordAdapter().getData().stream()
                    .filter(r -> r.getRecordPlayBean() != null && r.getRecordPlayBean().getFileEntity().getSnoreType() == (int) chip[1]).count() == (int) chip[2]
                    && all.getRecordAdapter().getData().stream().allMatch(r -> r.getRecordPlayBean() == null || r.getRecordPlayBean().getFileEntity().getSnoreType() == (int) chip[1])));
            assertFalse(chip[0] + ": loading still up", all.getLoadingPopup().isShow());
        }
    }

    /** The playing mix's sheet (the playing bar) sets its timer and saves the mix under a name, each tapped by a finger. */
    @Test public void mixSheetTimesAndSavesMix() throws Exception {
        try {
            android.view.View sheet = mixSheet();
            finger(sheet, "Timer");
            finger("15 minutes"); // the choices stand one under another: "Timer off" is not on top of them
            assertEquals("MIN15", CacheControl.noiseTimerType);
            finger(sheet, "Save"); // the sheet, still open under the closed timer sheet
            ((android.widget.EditText) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "noise_name_input")).setText("Evening");
            finger("Save");
            assertTrue(app.until(() -> com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.findCurrentCollect(true) != null));
            assertEquals("Evening", com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.findCurrentCollect(true).getName());
        } finally {
            com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer(); // a new process: nothing plays
        }
    }

    /** Report > the mood card: the mood summary; there a new entry (Calm, Work, a note) saved by watching an ad. */
    private void savedMoodEntry() throws Exception {
        main();
        for (String tap : new String[]{"Report", "Record mood", "Record mood", "Calm", "boldNextTextView", "Work"}) {
            app.click(tap);
            app.settle(3000);
        }
        ((android.widget.EditText) app.await("edt_")).setText("Slept well");
        for (String tap : new String[]{"tv_9", "Watch an ad to save"}) {
            app.click(tap);
            app.settle(5000);
        }
    }

    /** The summary's row of a saved entry shows its tag and opens the entry; the heading counts the entries. */
    @Test public void moodEntryRowShowsTagAndOpens() throws Exception {
        savedMoodEntry();
        android.view.View tag = AppLauncher.find(app.await("view_record_list"), "Work");
        assertTrue(tag != null && tag.getHeight() > 0);
        assertNotNull(app.await("Mood entries recorded: 1"));
        app.click("Slept well");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity);
    }

    /** The mood tags are loaded at start, before the Report tab's cards; a new entry's page lists each once. */
    @Test public void moodTagsAreListedOnce() throws Exception {
        main();
        assertTrue(app.until(() -> {
            try {
                return !DatabaseTest.<List<com.health.sleeptracker.dp.table.MoodTagEntity>>run(c -> SQLDatabase.getInstance().moodDao().queryTags(c)).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        for (String tap : new String[]{"Report", "Record mood", "Record mood", "Calm", "boldNextTextView"}) {
            app.click(tap);
            app.settle(3000);
        }
        androidx.recyclerview.widget.RecyclerView tags = (androidx.recyclerview.widget.RecyclerView) app.await("list_tag");
        app.until(() -> tags.getChildCount() > 0); // the tags load off the main thread, in real time
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < tags.getChildCount(); i++) names.add(((android.widget.TextView) AppLauncher.find(tags.getChildAt(i), "tagText")).getText().toString());
        assertEquals(5, names.size()); // the server's five tags
        assertEquals(5, tags.getAdapter().getItemCount());
    }

    /** Views shown on one screen or sheet, each with a size and none drawn over another. */
    static void assertApart(android.view.View... views) {
        android.graphics.Rect[] at = new android.graphics.Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            android.view.View v = views[i];
            assertTrue("view " + i + " not shown", v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            at[i] = new android.graphics.Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
            for (int j = 0; j < i; j++) {
                assertFalse(AppLauncher.idName(v) + " over " + AppLauncher.idName(views[j]), android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
    }

    /** A night sound picked while the player plays the list asks to repeat one track, naming the mode; its words stand apart, "Don't show again" ticks the box, "Change playback mode" repeats the track and stops the tip. */
    @Test public void repeatModeTipChoices() throws Exception {
        nightScreen();
        MusicPlayerManager.INSTANCE.setRepeatMode(com.kunminx.player.PlayingInfoManager.RepeatMode.LIST_CYCLE); // as the player's mode button does
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night")); // the materials load off the main thread, in real time
        app.click("Select");
        app.settle(1000);
        android.view.View tip = AppLauncher.dialog().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(tip, "Playback is set to list loop. Change it to play one track?"));
        android.view.View box = AppLauncher.find(tip, "closeImage");
        assertApart(AppLauncher.find(tip, "titleText"), box, AppLauncher.find(tip, "secondaryText"), AppLauncher.find(tip, "remindHintText"),
                AppLauncher.find(tip, "Change playback mode"), AppLauncher.find(tip, "OK"));
        app.click("Don't show again");
        app.settle(500);
        assertTrue(box.isSelected());
        app.click("Change playback mode");
        app.settle(1000);
        assertNull(AppLauncher.dialog());
        assertEquals("SINGLE_CYCLE", CacheControl.INSTANCE.getMusicPlayMode());
        assertFalse(com.health.sleeptracker.utils.MMKVUtils.getBoolean("key_sleep_music_single_circle_tip_show", true, true));
    }

    /** Me > Favorite music > White noise > Mixes: "Rainy forest" plays; its playing bar opens the mix's sheet (callers clear the players). */
    private android.view.View mixSheet() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        main();
        for (String tap : new String[]{"navigation_me", "Favorite music", "White noise", "Mixes"}) {
            app.click(tap);
            app.settle(1000);
        }
        Thread.sleep(600); // the list ignores taps within 500 ms (wall clock) of its refresh
        app.click("Rainy forest");
        app.until(() -> com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.INSTANCE.getPlayers().size() == 2); // the sounds download
        app.click("cardLayout");
        app.settle(1000);
        return AppLauncher.dialog().getWindow().getDecorView();
    }

    /** A finger on the middle of the view with that text or id in window: whatever lies on top there takes the tap. */
    private void finger(android.view.View window, String what) throws Exception {
        android.view.View v = AppLauncher.find(window, what);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        app.settle(1000);
    }

    /** A finger on the newest dialog, else on the top screen. */
    private void finger(String what) throws Exception {
        android.app.Dialog d = AppLauncher.dialog();
        finger((d != null ? d.getWindow() : app.top().getWindow()).getDecorView(), what);
    }

    /** With "30 minutes" picked on the playing mix's sheet, the sheet's time beside "Timer" counts down from 30:00. */
    @Test public void mixSheetCountsDown() throws Exception {
        try {
            android.view.View sheet = mixSheet();
            finger(sheet, "Timer");
            finger("30 minutes");
            android.widget.TextView time = (android.widget.TextView) AppLauncher.find(sheet, "textView_4");
            boolean counts = false; // the pick reaches the mix's timer through the app's event bus, off the main thread, on a dispatcher as wide as the machine's cores (two loaded runs did not show it within 10 s)
            for (int wait = 0; wait < 3 && !counts; wait++) counts = app.until(() -> time.getText().toString().matches("29:\\d\\d"));
            assertTrue("shows " + time.getText(), counts);
        } finally {
            com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer();
        }
    }

    /** The mix's timer sheet marks the chosen time ("60 minutes" at first) on a ground of its own, its word reading there (contrast 3:1 or more). */
    @Test public void mixTimerChoiceReads() throws Exception {
        try {
            finger(mixSheet(), "Timer");
            android.widget.TextView chosen = (android.widget.TextView) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "60 minutes");
            int ground = ((android.graphics.drawable.ColorDrawable) ((android.view.View) chosen.getParent()).getBackground()).getColor();
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(chosen.getCurrentTextColor(), ground);
            assertTrue(Integer.toHexString(chosen.getCurrentTextColor()) + " on " + Integer.toHexString(ground) + ": " + contrast, contrast >= 3);
        } finally {
            com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer();
        }
    }

    /** Saving the playing mix under a blank name ("   ") is refused: no mix is stored and the name sheet stays open. */
    @Test public void mixBlankNameIsRefused() throws Exception {
        try {
            android.view.View sheet = mixSheet();
            finger(sheet, "Save");
            android.app.Dialog name = AppLauncher.dialog();
            ((android.widget.EditText) AppLauncher.find(name.getWindow().getDecorView(), "noise_name_input")).setText("   ");
            finger("Save");
            app.settle(2000);
            assertNull(com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.findCurrentCollect(true));
            assertTrue(name.isShowing());
        } finally {
            com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer();
        }
    }

    /** A finger on a sound's "Remove" on the playing mix's sheet takes it out of the mix and off the sheet's list. */
    @Test public void mixSheetRemovesSound() throws Exception {
        try {
            android.view.View sheet = mixSheet();
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppLauncher.find(sheet, "recyclerView_9");
            assertEquals(2, list.getChildCount());
            finger(sheet, "Remove");
            assertTrue(app.until(() -> com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.getPlayingEntities().size() == 1));
            assertTrue("rows: " + list.getChildCount(), app.until(() -> list.getChildCount() == 1));
        } finally {
            com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer();
        }
    }

    /** A saved entry's page marks its chosen tag apart from the others; its own delete (the red icon) asks for the entry and deletes it. */
    @Test public void moodEntryDeletesFromItsOwnDelete() throws Exception {
        savedMoodEntry();
        app.click("Slept well");
        app.settle(3000);
        android.app.Activity entry = app.top();
        androidx.recyclerview.widget.RecyclerView tags = (androidx.recyclerview.widget.RecyclerView) app.await("list_tag");
        android.view.View work = null, other = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.view.View chip = tags.getChildAt(i);
            if (AppLauncher.find(chip, "Work") != null) work = chip; else other = chip;
        }
        assertTrue(work.isSelected() && !other.isSelected());
        assertTrue(work.getBackground().getCurrent() != other.getBackground().getCurrent());
        finger("ic_3");
        assertNotNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "Delete this entry?"));
        finger("Delete");
        app.settle(3000);
        assertTrue(entry.isFinishing());
        assertEquals(0, DatabaseTest.<List<com.health.sleeptracker.dp.table.RecordMoodEntity>>run(c -> SQLDatabase.getInstance().getRecordMoodDao().queryAllBySync(c)).get(0).isLocalDelete());
    }

    /** On a new mood entry, "Add a tag" > "Travel" > Add: the entry's tags show "Travel" (picked). */
    @Test public void ownMoodTagShowsItsName() throws Exception {
        main();
        for (String tap : new String[]{"Report", "Record mood", "Record mood", "Calm", "boldNextTextView"}) {
            app.click(tap);
            app.settle(3000);
        }
        finger("Add a tag");
        ((android.widget.EditText) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "tagEditText")).setText("Travel");
        finger("Add");
        app.settle(2000);
        android.view.View travel = AppLauncher.find(app.await("list_tag"), "Travel");
        assertTrue(travel != null && travel.getHeight() > 0);
    }

    /** Re-editing a night tagged Coffee and Alcohol (server tags) shows both chosen; Alcohol tapped off, Coffee is saved. */
    @Test public void reEditedNightKeepsServerTags() throws Exception {
        long night = trackedNight();
        main();
        for (String tap : new String[]{"Report", "Add a tag", "Coffee", "Alcohol", "subtitleText", "Edit"}) {
            app.click(tap);
            app.settle(3000);
        }
        com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog edit = (com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog)
                ((androidx.appcompat.app.AppCompatActivity) app.top()).getSupportFragmentManager().findFragmentByTag("SleepQualityBottomSheet");
        assertEquals(2, edit.mAdapter.getSelectedTags().size());
        app.click("Alcohol");
        app.settle(1000);
        app.click("subtitleText");
        app.settle(2000);
        Thread.sleep(500); // the tag row is written on the app's IO threads
        String tags = DatabaseTest.<List<com.health.sleeptracker.dp.table.SleepNewTagRecordEntity>>run(c -> SQLDatabase.getInstance().recordDao().queryRecordByReportId(night, c)).get(0).getTags();
        assertEquals("Coffee", DatabaseTest.<List<com.health.sleeptracker.dp.table.SleepNewTagEntity>>run(c -> SQLDatabase.getInstance().tagDao().queryTagByLocalId(Long.parseLong(tags), 1, c)).get(0).getValidContent());
    }

    /** A night without tags, its tag sheet opened by SleepTagAttachHandler: Coffee picked, Save attaches it to the night. */
    @Test public void savedTagsAttachToUntaggedNight() throws Exception {
        long night = trackedNight();
        main();
        androidx.appcompat.app.AppCompatActivity top = (androidx.appcompat.app.AppCompatActivity) app.top();
        new com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagAttachHandler(night, new kotlin.jvm.internal.Ref.ObjectRef<>(),
                new com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRecordView(top), top, false).invoke(null);
        app.settle(2000);
        app.click("Coffee");
        app.settle(1000);
        app.click("subtitleText"); // Save
        app.settle(2000);
        Thread.sleep(500); // the tag row is written on the app's IO threads
        List<com.health.sleeptracker.dp.table.SleepNewTagRecordEntity> rows = DatabaseTest.run(c -> SQLDatabase.getInstance().recordDao().queryRecordByReportId(night, c));
        assertEquals(1, rows.size());
        assertEquals("Coffee", DatabaseTest.<List<com.health.sleeptracker.dp.table.SleepNewTagEntity>>run(c -> SQLDatabase.getInstance().tagDao().queryTagByLocalId(Long.parseLong(rows.get(0).getTags()), 1, c)).get(0).getValidContent());
    }

    /** A waiting dialog (My recordings, with the microphone allowed, loads its clips) shows its words under a progress mark, where the popup was a blank box. */
    @Test public void waitingDialogShowsItsWords() throws Exception {
        main();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.click("navigation_me");
        app.settle(1000);
        app.click("My recordings");
        app.settle(3000);
        android.app.Dialog waiting = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tv_title) != null).findFirst().get(); // shown while the clips load
        android.view.View words = AppLauncher.find(waiting.getWindow().getDecorView(), "Loading...");
        assertTrue(words != null && words.getHeight() > 0);
    }

    /** The night-time mini home made again by a turn of the phone holds one page, not the restored one and a new one over it. */
    @Test public void miniHomeTurnedKeepsOnePage() throws Exception {
        soothingMusic();
        app.click("Piano lullaby");
        app.settle(3000);
        app.top().onBackPressed();
        app.settle(2000);
        app.top().onBackPressed();
        app.settle(3000);
        app.click("Bedtime home");
        app.settle(3000);
        android.app.Activity sub = app.top();
        assertTrue("on " + sub, sub instanceof com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity);
        sub.recreate();
        app.settle(3000);
        assertTrue(app.until(() -> app.top() != sub));
        int pages = 0;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment) pages++;
        }
        assertEquals(1, pages);
        com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity.Companion.setCurrentNight(false); // a new process
        MusicPlayerManager.stop(); // a new process: nothing plays, no album chosen
        MusicPlayerManager.playerController.getInfoManager().setMusicAlbum(null);
    }

    /** With three tags picked, a tag typed in takes the place of the first pick: three stay picked, the new one last. */
    @Test public void typedTagReplacesFirstOfThreePicks() throws Exception {
        trackedNight();
        main();
        for (String tap : new String[]{"Report", "Add a tag", "Coffee", "Alcohol", "Workout"}) {
            app.click(tap);
            app.settle(3000);
        }
        com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog sheet = (com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog)
                ((androidx.appcompat.app.AppCompatActivity) app.top()).getSupportFragmentManager().findFragmentByTag("SleepQualityBottomSheet");
        finger("Add a tag");
        ((android.widget.EditText) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "tagEditText")).setText("Travel");
        finger("Add");
        app.settle(2000);
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (com.health.sleeptracker.dp.table.SleepNewTagEntity tag : sheet.mAdapter.getSelectedTags()) picked.add(tag.getValidContent());
        assertEquals(java.util.Arrays.asList("Alcohol", "Workout", "Travel"), picked);
    }

    /** The lock-screen report's chart shows a stretch of the night that went unnoticed (the hour after a sleep update that is not the last) as that long. */
    @Test public void lockScreenReportShowsUndetectedStretch() throws Exception {
        long end = System.currentTimeMillis() - 60_000L, start = end - 7 * 3600_000L;
        long night = DatabaseTest.<List<Long>>run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(start, end, false, 0L, false, false, 0, 1, 1, null, 0)}, c)).get(0);
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(new com.health.sleeptracker.dp.table.SleepClassifyEventEntity[]{
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(night, 60, 1, start + 2 * 3600_000L, 1, 0L, 1, 1, null, 0),
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(night, 90, 1, end - 3600_000L, 1, 0L, 1, 1, null, 0)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepUnDetectEntity(new com.health.sleeptracker.dp.table.SleepUnDetectEntity[]{
                new com.health.sleeptracker.dp.table.SleepUnDetectEntity(night, start + 2 * 3600_000L - 60_000L, start + 3 * 3600_000L, true, 0L, 1, 1, null, 0)}, c));
        main();
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity.class));
        app.settle(3000);
        com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity page = (com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity) app.top();
        long undetected = 0;
        for (com.health.sleeptracker.model.SleepStagesBean stage : page.mViewBind.sleepChart.getStages()) {
            if (stage.getConfidence() == -1) undetected += stage.getEndTime() - stage.getStartTime();
        }
        assertEquals(3600_000L, undetected);
    }

    /** A finger on the track that plays, back in its list, opens its player and the track goes on, not from its start again. */
    @Test public void playingTrackTappedAgainGoesOn() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        soothingMusic();
        android.view.ViewGroup list = (android.view.ViewGroup) app.await("musicList");
        app.until(() -> AppLauncher.find(list, "Piano lullaby") != null); // the tracks load off the main thread
        android.media.MediaPlayer player = com.kunminx.player.helper.MediaPlayerHelper.getInstance().getMediaPlayer();
        int[] at = new int[2];
        int before = 0;
        for (int tap = 0; tap < 2; tap++) {
            android.view.View row = AppLauncher.find(list, "Piano lullaby"); // the row, not the playing bar's title
            row.getLocationInWindow(at);
            before = player.getCurrentPosition();
            app.finger(at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0);
            app.settle(2000);
            assertTrue("on " + app.top(), app.top() instanceof MusicPlayerActivity);
            if (tap == 0) {
                app.top().onBackPressed();
                app.settle(3000);
            }
        }
        assertTrue(before > 0);
        assertTrue("at " + player.getCurrentPosition() + ", was " + before, player.getCurrentPosition() > before);
    }

    /** Last night's day report counts an undetected break that holds a sleep update: its hour shows beside the stages, not 0M. */
    @Test public void reportDayCountsUndetectedBreak() throws Exception {
        long end = System.currentTimeMillis() - 60_000L;
        long night = trackedNight(end - 7 * 3600_000L, end);
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(new com.health.sleeptracker.dp.table.SleepClassifyEventEntity[]{
                new com.health.sleeptracker.dp.table.SleepClassifyEventEntity(night, 90, 1, end - 5 * 3600_000L, 1, 0L, 1, 1, null, 0)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepUnDetectEntity(new com.health.sleeptracker.dp.table.SleepUnDetectEntity[]{
                new com.health.sleeptracker.dp.table.SleepUnDetectEntity(night, end - 5 * 3600_000L - 1800_000L, end - 4 * 3600_000L, true, 0L, 1, 1, null, 0)}, c));
        main();
        app.click("Report");
        app.settle(4000);
        android.view.View stages = app.await("record_view_3");
        assertEquals("1H", ((android.widget.TextView) AppLauncher.find(stages, "lightPercent")).getText().toString());
    }

    /** A night's report page (a tag row's tap opens it) made again by a turn of the phone holds one report, not the restored one and a new one over it. */
    @Test public void subReportTurnedKeepsOneReport() throws Exception {
        trackedNight();
        main();
        com.health.sleeptracker.ui.main.report.SubSleepReportActivity.Companion.start(app.top());
        app.settle(4000);
        android.app.Activity page = app.top();
        assertTrue("on " + page, page instanceof com.health.sleeptracker.ui.main.report.SubSleepReportActivity);
        page.recreate();
        app.settle(4000);
        assertTrue(app.until(() -> app.top() != page));
        int reports = 0;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.health.sleeptracker.ui.main.report.SleepReportFragment) reports++;
        }
        assertEquals(1, reports);
    }

    /** The night-time mini home's story row, on the app's first start, lists each of the server's stories once. */
    @Test public void miniHomeStoriesListedOnce() throws Exception {
        main();
        com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity.Companion.start(app.top());
        app.settle(3000);
        android.view.View[] row = new android.view.View[1];
        app.until(() -> (row[0] = AppLauncher.find(app.top().getWindow().getDecorView(), "The Quiet Lighthouse")) != null);
        while (!(row[0] instanceof com.health.sleeptracker.business.story.view.StoryAssemblyViewHor)) row[0] = (android.view.View) row[0].getParent();
        androidx.recyclerview.widget.RecyclerView list = ((com.health.sleeptracker.business.story.view.StoryAssemblyViewHor) row[0]).getBinding().list;
        app.settle(2000);
        assertEquals(2, list.getAdapter().getItemCount()); // content.json's two stories
    }

    /** The day page's loading callback shows its loading popup for true and closes it for false. */
    @Test public void dayPageLoadingShowsAndCloses() throws Exception {
        trackedNight();
        main();
        app.click("Report");
        app.settle(4000);
        java.util.ArrayDeque<androidx.fragment.app.Fragment> all = new java.util.ArrayDeque<>(((MainActivity) app.top()).getSupportFragmentManager().getFragments());
        androidx.fragment.app.Fragment f = all.poll();
        for (; !(f instanceof com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment); f = all.poll()) all.addAll(f.getChildFragmentManager().getFragments());
        com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment day = (com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment) f;
        new com.health.sleeptracker.ui.main.report.SleepReportDayPartCallback(day, 4).invoke(true);
        app.settle(500);
        assertTrue(day.getLoadingPopup() != null && day.getLoadingPopup().isShow());
        new com.health.sleeptracker.ui.main.report.SleepReportDayPartCallback(day, 4).invoke(false);
        app.settle(500);
        assertFalse(day.getLoadingPopup().isShow());
    }

    /** Me > My recordings > a clip's Share without Premium: the Premium sheet turned with the phone still says why, and its Subscribe opens the Premium page. */
    @Test public void shareVipSheetTurnedSubscribes() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClip();
        recordingAction("popFifthLayout").performClick();
        app.settle(1000);
        android.app.Activity page = app.top();
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        android.view.View sheet = AppLauncher.dialog().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(sheet, "Get Premium to share recordings"));
        AppLauncher.find(sheet, "tvConfirm").performClick();
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
    }

    /** The wake-up alarm's sound picker turned with the phone closes (its caller's sound and answer are gone), it does not end the app. */
    @Test public void alarmSoundPickerTurnedCloses() throws Exception {
        nightScreen();
        app.click("alarm_icon");
        app.settle(2000);
        SleepAlarmSettingActivity alarm = (SleepAlarmSettingActivity) app.top();
        app.click("actionLayout");
        app.settle(2000);
        assertNotNull(alarm.getSupportFragmentManager().findFragmentByTag("AlarmSoundSelectDialog"));
        alarm.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != alarm));
        assertTrue("on " + app.top(), app.top() instanceof SleepAlarmSettingActivity);
        assertNull(((SleepAlarmSettingActivity) app.top()).getSupportFragmentManager().findFragmentByTag("AlarmSoundSelectDialog"));
    }

    /** Me > My recordings > a clip's Delete: the asking sheet turned with the phone closes (its caller's clip and answer are gone), it does not end the app. */
    @Test public void recordDeleteSheetTurnedCloses() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        nightWithClip();
        recordingAction("popSecondLayout").performClick();
        app.settle(1000);
        android.app.Activity page = app.top();
        assertNotNull(AppLauncher.dialog());
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        assertEquals(page.getClass(), app.top().getClass());
        assertNull(AppLauncher.dialog());
    }

    /** The background picker's repeat-mode tip turned with the phone closes (its caller's answer is gone), it does not end the app. */
    @Test public void repeatModeTipTurnedCloses() throws Exception {
        nightScreen();
        app.click("video_container");
        app.settle(3000);
        assertNotNull(app.await("Starry night"));
        app.click("Select");
        app.settle(2000);
        android.app.Activity page = app.top();
        assertTrue(page instanceof MonitorBgChooseActivity);
        assertNotNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "Change playback mode"));
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        assertTrue(app.top() instanceof MonitorBgChooseActivity);
        assertNull(AppLauncher.dialog());
    }

    /** A day of a night and a short nap, its day report opened from the Report tab's animal card: the nap's tip sheet turned with the phone closes (its caller's nap and answers are gone), it does not end the app. */
    @Test public void dayReportTipSheetTurnedCloses() throws Exception {
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.add(java.util.Calendar.DAY_OF_MONTH, -2);
        noon.set(java.util.Calendar.HOUR_OF_DAY, 12);
        long end = noon.getTimeInMillis();
        trackedNight(end - 7 * 3600_000L, end);
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end + 2 * 3600_000L, end + 2 * 3600_000L + 1200_000L, false, 0L, false, true, 0, 1, 1, null, 0)}, c));
        main();
        app.click("Report");
        app.settle(4000);
        androidx.recyclerview.widget.RecyclerView nights = (androidx.recyclerview.widget.RecyclerView) AppLauncher.find(app.await("animalView"), "recyclerView");
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) nights.getAdapter();
        int night = 0;
        while (((SleepEntity) rows.getData().get(night)).isEmptyEvent()) night++;
        rows.getOnItemClickListener().onItemClick(rows, nights, night); // the row's tap
        app.settle(3000);
        android.app.Activity day = app.top();
        assertTrue(day instanceof com.health.sleeptracker.ui.main.report.SleepDayReportActivity);
        app.click("t_44"); // the nap's tip (the longest sleep's page shows none)
        app.settle(1000);
        assertNotNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "Edit time"));
        day.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != day));
        assertTrue(app.top() instanceof com.health.sleeptracker.ui.main.report.SleepDayReportActivity);
        assertNull(AppLauncher.dialog());
    }

    /** Me > My recordings > the first clip's actions menu: its view named item. */
    private android.view.View recordingAction(String item) throws Exception {
        main();
        for (String tap : new String[]{"navigation_me", "My recordings", "iv_collection"}) {
            app.click(tap);
            app.settle(3000);
        }
        return AppLauncher.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }
}
