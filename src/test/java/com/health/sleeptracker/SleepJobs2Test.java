package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.RecordMoodEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.pay.ui.SubscribeActivity;
import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.ui.sleep.article.SleepFaqActivity;
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodReminderSettingActivity;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSummaryActivity;
import com.health.sleeptracker.ui.sleep.monitor.mood.VipTipDialog;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the app's start: the mood diary and its music card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FullScreenIntentShadow.class, PlayServicesShadow.class})
public class SleepJobs2Test {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /** A new process: its screens closed, nothing playing. */
    @After public void tearDown() {
        app.closeAll();
        FullScreenIntentShadow.allowed = true;
        if (musicService != null) musicService.destroy();
        if (!MusicPlayerManager.playerController.getStopped()) MusicPlayerManager.stop(); // a paused track too
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // delivers the stop's LiveData post: one left pending would hold back every later post
        com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.clearPlayer();
        MusicPlayerManager.playerController.getInfoManager().setMusicAlbum(null); // no album chosen yet
        kotlinx.coroutines.Job sync = com.health.sleeptracker.ui.main.me.SyncRepository.syncJob;
        if (sync != null) sync.cancel((java.util.concurrent.CancellationException) null); // a sync still under way would turn away the next test's (startSyncFlow returns while one is active)
    }

    /** A short sleep of 20 minutes ending now (the report's day page shows it), then Splash, gender and age skipped. */
    private MainActivity mainWithNap() throws Exception {
        long end = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 1200_000L, end, false, 0L, false, true, 0, 1, 1, null, 0)}, c));
        return main();
    }

    /** Splash, gender and age skipped: the main screen. */
    private MainActivity main() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Continue");
        app.settle(3000);
        return (MainActivity) app.top();
    }

    /** Report > the night's share icon: the mood summary. */
    private RecordMoodSummaryActivity moodSummary() throws Exception {
        mainWithNap();
        app.click("Report");
        app.settle(3000);
        app.click("image_view");
        app.settle(3000);
        return (RecordMoodSummaryActivity) app.top();
    }

    private View find(String what) throws Exception {
        return app.await(what);
    }

    /** The report opens the mood summary: this month's calendar, the day's list and the reminders. */
    @Test public void summaryFromReport() throws Exception {
        RecordMoodSummaryActivity summary = moodSummary();
        assertNotNull(find("month_view"));
        assertNotNull(find("view_record_list"));
        assertNotNull(find("view_reminder"));
    }

    /**
     * The summary's add: a mood, a tag and a note; without VIP the save asks
     * first (watch an ad and save; the ad has no fill); the entry is listed and synced with the account.
     */
    @Test public void recordMoodAndSync() throws Exception {
        moodSummary();
        app.click("Record mood");
        app.settle(3000);
        app.click("Calm");
        app.settle(500);
        app.click("boldNextTextView");
        app.settle(3000);
        app.click("Work");
        ((EditText) find("edt_")).setText("Slept well");
        app.click("tv_9");
        app.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && ((androidx.appcompat.app.AppCompatActivity) app.top()).getSupportFragmentManager().findFragmentByTag("VipTipDialog") instanceof VipTipDialog);
        View adChoice = AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "Watch an ad to save");
        assertTrue(((View) adChoice.getParent()).getHeight() > 0); // its tip choice (firstLayout) shows
        app.click("Watch an ad to save");
        app.settle(5000);
        assertTrue(app.top() instanceof RecordMoodSummaryActivity);
        assertNotNull(find("Slept well"));
        RecordMoodEntity mood = DatabaseTest.run(c -> SQLDatabase.getInstance().recordMoodDao().queryLatest(UserControl.userId(), 1, c));
        assertEquals("calm", mood.getDbMoodIconBean().getTag());
        assertEquals("work", mood.getDbMoodTagBeans().get(0).getTag());
        // uploaded, then pulled back with the server's record id
        assertEquals(2, mood.isSynced());
        assertTrue(mood.getRecordId() > 0);
    }

    /** The summary's music card lists the server's tracks; a free one plays and opens the player. */
    @Test public void musicCardPlaysFreeTrack() throws Exception {
        moodSummary();
        app.click("Piano lullaby");
        app.settle(2000);
        assertTrue(app.top() instanceof MusicPlayerActivity);
        assertEquals("Piano lullaby", MusicPlayerManager.getCurrentMusic().title);
    }

    /** Without VIP the card's VIP track stays locked: its lock shows, the subscription page opens, nothing plays. */
    @Test public void musicCardVipTrackStaysLocked() throws Exception {
        moodSummary();
        View title = find("Delta waves");
        assertEquals(View.VISIBLE, ((View) title.getParent()).findViewById(com.health.sleeptracker.R.id.lockIv).getVisibility());
        Object before = MusicPlayerManager.getCurrentMusic();
        app.click("Delta waves");
        app.settle(2000);
        assertTrue(app.top() instanceof SubscribeActivity);
        assertEquals(before, MusicPlayerManager.getCurrentMusic());
    }

    /** Scrolls the home list until a row showing text is laid out, and taps it. */
    private void tapHomeRow(String text) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) find("view_recycler");
        for (int i = rv.getAdapter().getItemCount() - 1; i >= 0 && AppLauncher.find(app.top().getWindow().getDecorView(), text) == null; i--) {
            rv.scrollToPosition(i);
            app.settle(200);
        }
        app.click(text);
        app.settle(3000);
    }

    /** The home's sleep articles (server guides): one opens its text; the section title opens the list. */
    @Test public void sleepArticlesFromHome() throws Exception {
        mainWithNap();
        tapHomeRow("How much sleep do you need?");
        assertTrue(app.top() instanceof SleepFaqDetailActivity);
        assertNotNull(find("Most adults need seven to nine hours of sleep a night."));
        app.top().onBackPressed();
        app.settle(2000);
        tapHomeRow("Sleep science");
        assertTrue(app.top() instanceof SleepFaqActivity);
        assertNotNull(find("How much sleep do you need?"));
    }

    /** A row of the Sleep science list opens its article. */
    @Test public void sleepScienceRowOpensArticle() throws Exception {
        mainWithNap();
        tapHomeRow("Sleep science");
        app.click("How much sleep do you need?");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof SleepFaqDetailActivity);
    }

    /** The summary's Afternoon reminder: switched on at 3:30 PM and saved, it is kept for the summary and the reminder push. */
    @Test public void setMoodReminder() throws Exception {
        moodSummary();
        app.click("Afternoon");
        app.settle(2000);
        RecordMoodReminderSettingActivity setting = (RecordMoodReminderSettingActivity) app.top();
        setting.binding.reminderSwitch.setChecked(true);
        setting.binding.pickerOne.setValue(3);
        setting.binding.pickerTwo.setValue(30);
        app.click("Save");
        app.settle(2000);
        assertTrue(app.top() instanceof RecordMoodSummaryActivity);
        // what the summary's reminder block shows once the result is back
        assertTrue(com.health.sleeptracker.utils.MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_on", false, false));
        long time = com.health.sleeptracker.cache.CacheControl.INSTANCE.getAfternoonMoodReminderTime();
        assertEquals(15, com.health.sleeptracker.utils.DateUtils.INSTANCE.getHourOfDay(time));
        assertEquals(30, com.health.sleeptracker.utils.DateUtils.INSTANCE.getMinute(time));
    }

    /**
     * Me > Favorite music: the music pages; the host's media player plays any sound it is given, for
     * ten minutes (no track ends and moves the list on while a test runs).
     */
    private void musicPages() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        mainWithNap();
        app.click("navigation_me");
        app.settle(1000);
        app.click("Favorite music");
        app.settle(2000);
    }

    /** Plays the server's first track from its list: the player opens. */
    private void playTrack() throws Exception {
        app.click("Soothing music");
        app.settle(2000);
        app.click("Piano lullaby");
        app.settle(3000);
        assertTrue(app.top() instanceof MusicPlayerActivity);
    }

    /**
     * A free mix pauses the music and plays one player per sound; the bar shows it,
     * its dialog sets a sound's volume; the noise service is bound and posts its notification.
     */
    @Test public void freeMixPlaysAndIsTuned() throws Exception {
        musicPages();
        playTrack();
        app.top().onBackPressed();
        app.settle(2000);
        app.click("White noise");
        app.settle(1000);
        app.click("Mixes");
        app.settle(1000);
        View strip = AppLauncher.find(app.top().getWindow().getDecorView(), "magicIndicator"); // unselected "All" reads on its strip
        assertTrue(((android.widget.TextView) AppLauncher.find(strip, "All")).getCurrentTextColor() != ((android.graphics.drawable.ColorDrawable) strip.getBackground()).getColor());
        Thread.sleep(600); // the list ignores taps within 500 ms (wall clock) of its refresh
        app.click("Rainy forest");
        java.util.Map<String, com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.PlayerItem> players =
                com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.INSTANCE.getPlayers();
        for (int i = 0; i < 50 && players.size() < 2; i++) {
            Thread.sleep(100); // the sounds download on the app's IO threads
            app.settle(200);
        }
        app.settle(1000);
        assertEquals(2, players.size());
        for (com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.PlayerItem p : players.values()) {
            assertTrue(p.getKey().endsWith(".mp3") && org.robolectric.Shadows.shadowOf(p.getPlayer()).isReallyPlaying());
        }
        assertTrue(!MusicPlayerManager.isPlaying());
        // the mix no longer counts as downloading: it can be tapped again
        assertTrue(com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.getPlayedKeys().isEmpty());
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        assertTrue(org.robolectric.Shadows.shadowOf(ctx).getBoundServiceConnections()
                .contains(com.health.sleeptracker.player.multiple.MultiplePlayersManager.serviceConnection));
        // the system creates the bound service, which posts the mix's notification at once
        org.robolectric.android.controller.ServiceController<?> service =
                org.robolectric.Robolectric.buildService(com.health.sleeptracker.player.multiple.MultiplePlayerService.class).create();
        app.settle(500);
        android.app.Notification n = org.robolectric.Shadows.shadowOf((android.app.NotificationManager) ctx.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getNotification(com.health.sleeptracker.notify.model.PushType.MEDIA_MUSIC.getNotifyId());
        service.destroy();
        assertEquals("Rainy forest", n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertTrue(java.util.Arrays.stream(n.actions).anyMatch(a -> "pure_noise.multiple.pause".equals( // playing: its button pauses
            org.robolectric.Shadows.shadowOf(a.actionIntent).getSavedIntent().getAction())
            && "Play or pause".contentEquals(a.title)));
        app.click("cardLayout");
        app.settle(1000);
        View seek = AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "seekBar");
        long t = android.os.SystemClock.uptimeMillis();
        float y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, seek.getWidth() * 0.2f, y, 0));
        seek.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, seek.getWidth() * 0.2f, y, 0));
        app.settle(500);
        float volume = org.robolectric.Shadows.shadowOf(players.values().iterator().next().getPlayer()).getLeftVolume();
        assertTrue("volume " + volume, volume > 0.05f && volume < 0.4f);
        app.click("fourth_image"); // the dialog's pause (fourthImage)
        app.settle(1000);
        assertTrue(players.values().stream().noneMatch(p -> org.robolectric.Shadows.shadowOf(p.getPlayer()).isReallyPlaying()));
    }

    /** Two tracks played go into Playing history, newest first; the bar shows the playing track. */
    @Test public void playedTracksGoIntoHistory() throws Exception {
        musicPages();
        playTrack();
        app.click("controlImageViewFive"); // next
        app.settle(2000);
        app.top().onBackPressed();
        app.settle(2000);
        View bar = find("musicPlayControl");
        assertEquals("Ambient drift", ((android.widget.TextView) AppLauncher.find(bar, "titleText")).getText().toString());
        java.util.List<com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.MyMusicHistory> history =
                com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.getMyMusicHistoryList();
        assertEquals(2, history.get(0).getId());
        assertEquals(1, history.get(1).getId());
        app.top().onBackPressed();
        app.settle(2000);
        app.click("Play history");
        String shown = "";
        for (int i = 0; i < 30 && !shown.contains("Ambient drift;Piano lullaby;"); i++) { // the list loads on a background thread
            app.settle(500);
            shown = titles(find("vp_content")); // the Playing history page lists both, newest first
        }
        assertTrue(shown, shown.contains("Ambient drift;Piano lullaby;"));
        assertTrue(SleepJobsTest.onScreen(AppLauncher.find(find("vp_content"), "Piano lullaby"))); // the card's title reads on the first screen
    }

    /** A Premium user's two taps on a collected track's download icon (My collection) fetch it once into the music folder: downloading, then downloaded. */
    @Test public void collectedTrackDownloadsOnce() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        try {
            signedInVip(); // inside: a sign-in that fails part way is still signed out
            app.click("Favorite music");
            app.settle(2000);
            playTrack();
            app.click("collectImageView");
            app.top().onBackPressed();
            app.settle(2000);
            app.click("My music");
            app.click("My collection");
            app.settle(2000);
            BusinessJobsTest.post("/debug/holdNext", "{\"path\":\"/audio/music/1.mp3\",\"ms\":3000}"); // a slow network: the second tap comes while it runs
            View icon = find("iv_download");
            AppLauncher.fingerTap(app.top().getWindow().getDecorView(), icon);
            app.settle(1000);
            Thread.sleep(600);
            AppLauncher.fingerTap(app.top().getWindow().getDecorView(), icon);
            assertTrue(app.until(() -> icon.getVisibility() == View.GONE)); // downloaded: the done icon shows, then goes
            java.util.List<android.widget.Toast> toasts = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            assertEquals(1, toasts.stream().filter(t -> AppLauncher.find(t.getView(), "Downloading...") != null).count()); // one fetch: the second tap starts none
            assertTrue(toasts.stream().anyMatch(t -> AppLauncher.find(t.getView(), "Download complete") != null));
            assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("music_aids"), "Piano lullaby_1.mp3").length() > 0);
        } finally {
            signOut();
        }
    }

    /** The texts of the rows' titles (titleTv) under v, lists in their items' order. */
    private static String titles(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if ("titleTv".equals(AppLauncher.idName(v))) return ((android.widget.TextView) v).getText() + ";";
        String s = "";
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null) s += titles(h.itemView);
            }
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s += titles(((android.view.ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** The music service's media notification reads the playing track's title. */
    @Test public void mediaNotificationShowsTrack() throws Exception {
        musicPages();
        playTrack();
        // the system creates the service the app bound (and ends it with the app's process)
        org.robolectric.android.controller.ServiceController<?> service =
                org.robolectric.Robolectric.buildService(com.health.sleeptracker.player.MusicPlayerService.class).create();
        app.settle(3000);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification(com.health.sleeptracker.notify.model.PushType.MEDIA_MUSIC.getNotifyId());
        service.destroy();
        assertEquals("Piano lullaby", n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        // its category, and the toggle of a playing track pauses
        assertEquals("Soothing music", n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertEquals("pause", n.actions[1].title.toString());
    }

    /**
     * The music notification's content opens the music page on the playing
     * track's tab, Soothing music, with the list above the playing bar.
     */
    @Test public void mediaNotificationOpensMusicPage() throws Exception {
        musicPages();
        playTrack();
        assertEquals(com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory.AIDS_MUSIC, tabOpenedByNotification());
        assertTrue(find("content_layout").getHeight() > find("musicPlayControl").getHeight());
    }

    /** A meditation's notification opens the music page on its Meditation tab. */
    @Test public void meditationNotificationOpensMeditationTab() throws Exception {
        musicPages();
        app.click("Meditation");
        app.settle(1000);
        app.click("Morning calm");
        app.settle(3000);
        assertEquals(com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory.MEDITATION, tabOpenedByNotification());
    }

    /** The music service the system created (ended with the app's process, in tearDown). */
    private org.robolectric.android.controller.ServiceController<?> musicService;

    /** The system creates the music service; its notification's content is opened as a new start: the tab shown. */
    private com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory tabOpenedByNotification() throws Exception {
        musicService = org.robolectric.Robolectric.buildService(com.health.sleeptracker.player.MusicPlayerService.class).create();
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = null;
        for (int i = 0; i < 50 && n == null; i++) { // posted with the track's first progress
            app.settle(200);
            n = org.robolectric.Shadows.shadowOf(nm).getNotification(com.health.sleeptracker.notify.model.PushType.MEDIA_MUSIC.getNotifyId());
        }
        // the splash it opens starts the main screen with FLAG_ACTIVITY_CLEAR_TOP: the screens open before close, the track plays on
        app.closeAll();
        app.start(org.robolectric.Shadows.shadowOf(n.contentIntent).getSavedIntent());
        app.settle(5000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity);
        com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment page = (com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment)
                ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        return page.getCategories().get(((androidx.viewpager2.widget.ViewPager2) find("viewPager")).getCurrentItem());
    }

    /**
     * With chapter 2 of The Quiet Lighthouse playing, the mini home marks that story (not
     * the story whose id is the chapter's number); its list scrolls to its last row on the screen.
     */
    @Test public void miniHomeMarksPlayingStory() throws Exception {
        musicPages();
        app.click("Stories");
        app.settle(1000);
        app.click("The Quiet Lighthouse");
        app.settle(2000);
        app.click("2.The lamp is lit");
        app.settle(3000);
        for (int i = 0; i < 3; i++) {
            app.top().onBackPressed();
            app.settle(1500);
        }
        app.click("Bedtime home");
        app.settle(3000);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) find("recycler_view");
        assertTrue(app.until(() -> rv.getAdapter().getItemCount() > 4)); // the articles came
        rv.scrollToPosition(2); // the stories row
        app.settle(500);
        assertEquals(View.VISIBLE, ((View) find("The Quiet Lighthouse").getParent()).findViewById(com.health.sleeptracker.R.id.playStatus).getVisibility());
        assertTrue(((View) find("Walk in the Snowy Forest").getParent()).findViewById(com.health.sleeptracker.R.id.playStatus).getVisibility() != View.VISIBLE);
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        app.settle(500);
        assertTrue(SleepJobsTest.onScreen(rv.findViewHolderForAdapterPosition(last).itemView));
    }

    /**
     * White noise > All: the ad-locked Thunderstorm asks to be unlocked and, the ad
     * having no fill, does not play; a free sound plays and every tile keeps its own name.
     */
    @Test public void lockedSoundAsksToUnlock() throws Exception {
        musicPages();
        app.click("White noise");
        app.settle(1000);
        app.click("All");
        app.settle(1000);
        app.click("Thunderstorm");
        app.settle(1000);
        app.click("Watch an ad to unlock");
        app.settle(2000);
        java.util.Map<String, com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.PlayerItem> players =
                com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.INSTANCE.getPlayers();
        assertTrue(players.isEmpty());
        View tile = find("Light rain");
        app.click("Light rain");
        assertTrue(app.until(() -> players.size() == 1)); // downloaded on the app's IO threads
        app.settle(1000);
        while (!(tile instanceof androidx.recyclerview.widget.RecyclerView)) tile = (View) tile.getParent();
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) tile;
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (int i = 0; i < grid.getChildCount(); i++) {
            int at = grid.getChildAdapterPosition(grid.getChildAt(i)) - adapter.getHeaderLayoutCount();
            if (at < 0) continue; // the header row
            assertEquals(((com.health.sleeptracker.network.entity.resp.NoiseData) adapter.getData().get(at)).getName(),
                    ((android.widget.TextView) AppLauncher.find(grid.getChildAt(i), "tv_title")).getText().toString());
        }
    }

    /**
     * The push job, as the JobScheduler runs it with the phone locked and the app's screens closed
     * (the live work's call); returns the first notification posted that fits.
     */
    private android.app.Notification pushJobLocked(java.util.function.Predicate<android.app.Notification> fits) throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        org.robolectric.Shadows.shadowOf(ctx.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        com.health.sleeptracker.notify.sleep.notify.InPushControl.INSTANCE.setLastPushTime(0L); // a new process: no push or use yet
        com.health.sleeptracker.notify.sleep.notify.InPushControl.INSTANCE.setLastInputTime(0L);
        com.health.sleeptracker.notify.PushControl.INSTANCE.handlePush(ctx, com.health.sleeptracker.notify.model.PushSource.Work);
        android.app.NotificationManager nm = ctx.getSystemService(android.app.NotificationManager.class);
        android.app.Notification[] posted = new android.app.Notification[1];
        app.until(() -> (posted[0] = java.util.Arrays.stream(nm.getActiveNotifications())
                .map(android.service.notification.StatusBarNotification::getNotification).filter(fits).findFirst().orElse(null)) != null);
        assertNotNull(posted[0]);
        app.until(() -> !com.health.sleeptracker.notify.sleep.notify.InPushControl.INSTANCE.isNotifying()); // the job's run ends
        return posted[0];
    }

    /** The alarm set (on, every day) for this minute rings from the push job: its full-screen page as the phone opens it. */
    private com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity alarmRings(boolean wakeUp) throws Exception {
        java.util.Calendar now = java.util.Calendar.getInstance();
        long time = com.health.sleeptracker.utils.DateUtils.INSTANCE.timeTOLong(now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        com.health.sleeptracker.cache.CacheControl cache = com.health.sleeptracker.cache.CacheControl.INSTANCE;
        String birds = "https://static.cdn.example/audio/alarm/birds.mp3";
        cache.wakeAlarmOn = wakeUp; // the other alarm off
        cache.sleepAlarmOn = !wakeUp;
        if (wakeUp) {
            cache.wakeupAlarmTime = time;
            cache.setWakeupAlarmSound(birds);
        } else {
            cache.sleepAlarmTime = time;
            cache.setSleepAlarmSound(birds);
        }
        int id = (wakeUp ? com.health.sleeptracker.notify.model.PushType.SLEEP_WAKEUP : com.health.sleeptracker.notify.model.PushType.SLEEP_GOINGTOBED).getNotifyId();
        android.app.Notification alarm = pushJobLocked(n -> n.fullScreenIntent != null // its own push's page, not an earlier push the app posts again beside it
                && org.robolectric.Shadows.shadowOf(n.fullScreenIntent).getSavedIntent().getIntExtra("key_type", -1) == id);
        app.start(org.robolectric.Shadows.shadowOf(alarm.fullScreenIntent).getSavedIntent());
        app.settle(2000);
        return (com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity) app.top();
    }

    /**
     * The wake-up alarm rings with the phone locked: its full-screen page opens (the
     * push's id under key_type), with a word on its button, which opens the app.
     */
    @Test public void wakeUpAlarmOpensFullScreenPage() throws Exception {
        com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity page = alarmRings(true);
        assertEquals(com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity.ClockType.WakeUp, page.getClockType());
        assertEquals("It's time to wake up", page.binding.textContent3.getText().toString());
        assertEquals("Wake up", page.binding.textContent5.getText().toString());
        assertNotNull(page.binding.textContentImg1.getDrawable()); // the other way on (to the sleep-interruption guide) shows
        app.click("Wake up");
        org.robolectric.Shadows.shadowOf(page.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(false); // the user unlocks
        app.settle(2000);
        assertTrue(page.isFinishing() && !(app.top() instanceof com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity));
    }

    /** The bedtime alarm rings with the phone locked: its full-screen page opens, and its button reads. */
    @Test public void bedtimeAlarmOpensFullScreenPage() throws Exception {
        com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity page = alarmRings(false);
        assertEquals("It's time to go to bed", page.binding.textContent3.getText().toString());
        assertEquals("Go to sleep", page.binding.textContent5.getText().toString());
    }

    /** Me > Wake-up alarm > Sound: Morning birds picked. */
    private void pickMorningBirds() throws Exception {
        app.click("navigation_me");
        app.settle(1000);
        app.click("Wake-up alarm");
        app.settle(2000);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        app.click("actionLayout");
        app.settle(2000);
        app.click("Morning birds");
        app.settle(1000);
    }

    /** Me > Wake-up alarm: a sound picked and left with Back is the one stored for the alarm. */
    @Test public void pickedAlarmSoundIsKept() throws Exception {
        mainWithNap();
        pickMorningBirds();
        app.click("backImageView");
        app.settle(2000);
        String kept = com.health.sleeptracker.utils.MMKVUtils.getString("sleep_wakeup_alarm_sound", true);
        assertTrue(kept, kept.endsWith("/audio/alarm/birds.mp3"));
    }

    /** Me > Wake-up alarm: a 5-minute snooze and vibration off, left with Back, are what the next start loads. */
    @Test public void alarmSnoozeAndVibrationKept() throws Exception {
        wakeUpAlarmPage();
        AppLauncher.fingerTap(app.top().getWindow().getDecorView(), find("firstLabelText"));
        app.settle(1000);
        View sheet = AppLauncher.dialog().getWindow().getDecorView();
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true); // the minutes wheel turned to 05
        turn.invoke(((android.view.ViewGroup) AppLauncher.find(sheet, ":").getParent()).getChildAt(0), 5, true);
        AppLauncher.fingerTap(sheet, AppLauncher.find(sheet, "Confirm"));
        app.settle(1000);
        AppLauncher.fingerTap(app.top().getWindow().getDecorView(), find("secondSwitch"));
        app.click("backImageView");
        app.settle(2000);
        app.closeAll(); // the next start reads them as CacheControl does
        assertTrue(!com.health.sleeptracker.utils.MMKVUtils.getBooleanOrDefault("sleep_wake_vibrate_on", 4, true, false));
        assertEquals(5, com.health.sleeptracker.utils.DateUtils.INSTANCE.getMinute(com.health.sleeptracker.utils.MMKVUtils.getLongWithDefault(600000L, "sleep_wakeup_delay_time", true)));
    }

    /** From the start, with notifications allowed: Me > Wake-up alarm. */
    private void wakeUpAlarmPage() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        main();
        app.click("navigation_me");
        app.settle(1000);
        app.click("Wake-up alarm");
        app.settle(2000);
    }

    /**
     * Me > Wake-up alarm, on: its switch asks first, and "Watch an ad to turn off" (no
     * fill) turns it off and stores it: the Me row reads Off and the switch is off when reopened.
     */
    @Test public void alarmTurnedOffStaysOff() throws Exception {
        wakeUpAlarmPage();
        app.click("firstSwitchLayout");
        app.settle(1000);
        app.click("Watch an ad to turn off");
        app.settle(1000);
        app.click("backImageView");
        app.settle(2000);
        View row = find("Wake-up alarm");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertNotNull(AppLauncher.find(row, "Off"));
        app.click("Wake-up alarm");
        app.settle(2000);
        assertTrue(!((android.widget.CompoundButton) find("firstSwitch")).isChecked());
    }

    /** After a tracked night of 6 h 20 min, the morning report push names the night's date. */
    @Test public void reportPushNamesNightDate() throws Exception {
        long end = System.currentTimeMillis() - 60_000L, start = end - (6 * 60 + 20) * 60_000L;
        java.util.List<Long> ids = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(start, end, false, 0L, false, false, 0, 1, 1, null, 0)}, c));
        com.health.sleeptracker.cache.CacheControl.INSTANCE.setSleepNoReadReportPushId(ids.get(0)); // the night's end marks its report unread
        com.health.sleeptracker.cache.CacheControl.INSTANCE.wakeAlarmOn = com.health.sleeptracker.cache.CacheControl.INSTANCE.sleepAlarmOn = false; // no alarm rings first
        String date = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(start));
        android.app.Notification report = pushJobLocked(n -> n.extras.toString().contains(date));
        String text = String.valueOf(report.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        assertTrue(text, text.endsWith("for the night of " + date));
    }

    /** Me > My recordings > the first clip's menu > Feedback: the one-clip feedback page; the clip it corrects. */
    private com.health.sleeptracker.dp.table.SleepSoundFileEntity clipFeedbackPage() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        for (String tap : new String[]{"navigation_me", "My recordings", "iv_collection"}) {
            app.click(tap);
            app.settle(3000);
        }
        View feedback = AppLauncher.find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Feedback");
        while (!feedback.isClickable()) feedback = (View) feedback.getParent();
        feedback.performClick();
        app.settle(3000);
        return ((com.health.sleeptracker.ui.sleep.snore.activity.SnoreSingleSoundFeedbackActivity) app.top()).mViewBind.feedbackView.fileEntity;
    }

    /** The label a finger picks for a clip detected as type: sleep talking (2) for snoring, else snoring (1). */
    private static int other(int type) {
        return type == 1 ? 2 : 1;
    }

    private static String word(int type) {
        return type == 1 ? "Snoring" : "Sleep talking";
    }

    /** Taps the label with that word on the top screen (the row under a finger) and then Submit; waits for the page to close. */
    private void pickAndSubmit(String label) throws Exception {
        app.click(label);
        app.settle(1000);
        submit();
    }

    /** Taps Submit on the top screen; waits for the page to close. */
    private void submit() throws Exception {
        android.app.Activity page = app.top();
        app.click("Submit");
        app.until(() -> page.isFinishing());
        app.settle(1000);
    }

    /** The clips of the local server's last snore report (reportSnoreInfo's list). */
    private static org.json.JSONArray lastSnoreReport() throws Exception {
        org.json.JSONArray reports = new org.json.JSONObject(ShellJobsTest.serverState()).getJSONObject("data").getJSONObject("lists").getJSONArray("snore_reports");
        return reports.getJSONObject(reports.length() - 1).getJSONObject("body").getJSONArray("list");
    }

    /** The stored row of a clip. */
    private static com.health.sleeptracker.dp.table.SleepSoundFileEntity stored(long id) throws Exception {
        return DatabaseTest.<java.util.List<com.health.sleeptracker.dp.table.SleepSoundFileEntity>>run(c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileAll(c))
                .stream().filter(f -> f.getId() == id).findFirst().get();
    }

    /** One clip: a label tapped on the clip's feedback page is sent with the detected type, and stored. */
    @Test public void clipFeedbackSendsPickedLabel() throws Exception {
        SleepJobsTest.nightWithClips(1, 2);
        main();
        com.health.sleeptracker.dp.table.SleepSoundFileEntity clip = clipFeedbackPage();
        assertNotNull(((com.health.sleeptracker.ui.sleep.snore.activity.SnoreSingleSoundFeedbackActivity) app.top()).mViewBind.imageView.getDrawable()); // its back shows
        int detected = clip.getOriginSnoreType();
        pickAndSubmit(word(other(detected)));
        org.json.JSONObject sent = lastSnoreReport().getJSONObject(0);
        assertEquals(other(detected), sent.getInt("type"));
        assertEquals(detected, sent.getInt("org_type"));
        assertEquals(other(detected), stored(clip.getId()).getSnoreType());
        assertTrue(stored(clip.getId()).isUpload());
    }

    /** The whole night (Report > All recordings > feedback): a label tapped in a clip's row is sent with the detected type by Submit, and stored. */
    @Test public void nightFeedbackSendsPickedLabel() throws Exception {
        SleepJobsTest.nightWithClips(1, 2);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        main();
        for (String tap : new String[]{"Report", "All recordings", "fourth_image"}) {
            app.click(tap);
            app.settle(3000);
        }
        com.health.sleeptracker.ui.main.report.view.SleepRecordFeedbackAssemblyView rows =
                ((com.health.sleeptracker.ui.sleep.snore.activity.SnoreFeedbackActivity) app.top()).mViewBind.feedbackView;
        assertTrue(app.until(() -> !rows.getRvAdatper().getData().isEmpty()));
        com.health.sleeptracker.dp.table.SleepSoundFileEntity clip = rows.getRvAdatper().getData().get(0).getRecordPlayBean().getFileEntity();
        int detected = clip.getOriginSnoreType();
        View label = AppLauncher.find(rows.getRvAdatper().getRecyclerView().findViewHolderForAdapterPosition(0).itemView, word(other(detected)));
        while (!label.isClickable()) label = (View) label.getParent();
        label.performClick();
        app.settle(1000);
        android.widget.ImageView tick = (android.widget.ImageView) AppLauncher.find(rows.getRvAdatper().getRecyclerView().findViewHolderForAdapterPosition(0).itemView, "iv_select");
        assertTrue(tick.isSelected() && tick.getDrawable() != null); // the picked row's tick box shows it
        submit();
        org.json.JSONArray sent = lastSnoreReport();
        String name = new java.io.File(clip.getFilePath()).getName();
        org.json.JSONObject mine = sent.getJSONObject(name.equals(sent.getJSONObject(0).getString("name")) ? 0 : 1);
        assertEquals(name, mine.getString("name"));
        assertEquals(other(detected), mine.getInt("type"));
        assertEquals(detected, mine.getInt("org_type"));
        assertEquals(other(detected), stored(clip.getId()).getSnoreType());
        assertTrue(stored(clip.getId()).isUpload());
    }

    /** Me of Ann Lee, signed in (the sync chooser shown after sign-in closed: not now) and made VIP by the server for a day. */
    private void signedInVip() throws Exception {
        signedInVip("g-29");
    }

    /** The same as the Google account id. */
    private void signedInVip(String id) throws Exception {
        java.lang.reflect.Field account = UserControl.class.getDeclaredField("thirdAccountInfo");
        account.setAccessible(true);
        account.set(null, null); // a new install has no account
        MainActivity main = main();
        app.click("navigation_me");
        app.settle(2000);
        ShellJobsTest.signIn(app, main, id);
        app.until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "syncTitleText") != null);
        AppLauncher.dialog().onBackPressed();
        app.settle(1000);
        BusinessJobsTest.becomeVip();
    }

    /** Back to Me > Sync data; true once it reads "Synced" (a new toast) within 30 s (the sync uploads each clip to the server), else it fails naming what showed. */
    private boolean syncData() throws Exception {
        while (!(app.top() instanceof MainActivity)) {
            app.top().onBackPressed();
            app.settle(1000);
        }
        app.click("navigation_me");
        app.settle(1000);
        long before = syncedToasts();
        app.click("Sync data");
        for (int wait = 0; wait < 3; wait++) if (app.until(() -> syncedToasts() > before)) return true;
        StringBuilder shown = new StringBuilder(); // what the run shows when it fails
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) texts(t.getView(), shown);
        throw new AssertionError("no new Synced toast; sync running " + (com.health.sleeptracker.ui.main.me.SyncRepository.syncJob != null)
                + ", on top " + app.top().getClass().getSimpleName() + ", toasts:" + shown);
    }

    private static void texts(View v, StringBuilder into) {
        if (v instanceof android.widget.TextView) into.append(" [").append(((android.widget.TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), into);
    }

    private static long syncedToasts() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
                .stream().filter(t -> AppLauncher.find(t.getView(), "Synced") != null).count();
    }

    /** Whether each clip of the night is stored with its address in the cloud. */
    private static boolean clipsHaveUrls(long night) throws Exception {
        java.util.List<com.health.sleeptracker.dp.table.SleepSoundFileEntity> clips =
                DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSleepId(night, true, c));
        return clips != null && clips.size() == 2 && clips.stream().allMatch(f -> f.getSyncUploadUrl() != null && !f.getSyncUploadUrl().isEmpty());
    }

    /** After one clip's feedback, Me > Sync data (VIP) reads "Synced" and stores each clip's address. */
    @Test public void syncAfterFeedbackStoresEachClip() throws Exception {
        long night = SleepJobsTest.nightWithClips(1, 2);
        try {
            signedInVip(); // inside: a sign-in that fails part way is still signed out
            pickAndSubmit(word(other(clipFeedbackPage().getOriginSnoreType())));
            assertTrue(syncData());
            assertTrue(app.until(() -> { // the addresses are stored off the main thread, in real time
                try { return clipsHaveUrls(night); } catch (Exception e) { throw new RuntimeException(e); }
            }));
        } finally {
            signOut();
        }
    }

    /** Ann Lee signs out: the next tests begin as a guest. */
    private static void signOut() throws Exception {
        DatabaseTest.run(c -> UserControl.signOut(null, c));
    }

    /** After Me > Sync data, a synced clip can still be corrected from its menu, and the label is sent; the next sync reads "Synced" too. */
    @Test public void syncedClipCanBeCorrected() throws Exception {
        long night = SleepJobsTest.nightWithClips(1, 2);
        try {
            signedInVip(); // inside: a sign-in that fails part way is still signed out
            assertTrue(syncData());
            assertTrue(clipsHaveUrls(night));
            com.health.sleeptracker.dp.table.SleepSoundFileEntity clip = clipFeedbackPage();
            pickAndSubmit(word(other(clip.getOriginSnoreType())));
            org.json.JSONObject sent = lastSnoreReport().getJSONObject(0);
            assertEquals(other(clip.getOriginSnoreType()), sent.getInt("type"));
            assertEquals(clip.getOriginSnoreType(), sent.getInt("org_type"));
            assertTrue(syncData());
        } finally {
            signOut();
        }
    }

    /**
     * A second install of the same account (empty tables, no day file, no clip), after
     * Me > Sync data, holds the first install's nights as they were (times, sleep events, tags) and
     * a Premium user's clips (an unpaid user's, none; its tag on a night keeps that night's clips in
     * the cloud, and once Premium a plain sync brings them): Report > All recordings and My recordings
     * list them, and a finger on one fetches it from the cloud and plays it. A night deleted there
     * stays so when its day comes down again. Installs with a night each on one date each end with
     * both, whichever synced first, and an unpaid install's tag there keeps every clip.
     */
    @Test public void secondInstallMergesSyncedNights() throws Exception {
        SQLDatabase db = SQLDatabase.getInstance();
        clearTables();
        long now = System.currentTimeMillis();
        long earlier = SleepJobsTest.trackedNight(now - 3 * 86_400_000L, now - 3 * 86_400_000L + 7 * 3600_000L);
        long night = SleepJobsTest.nightWithClips(1, 2);
        DatabaseTest.run(c -> db.tagRecordDao().insertOrUpdateTags(new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity[]{
                new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity("1", night, now, "2024-05-01", 31L, 1, 1, 0L)}, c));
        try {
            signedInVip("g-92"); // an account with nothing in the cloud yet
            assertTrue(syncData()); // the first install's nights and clips go up
            DatabaseTest.run(c -> db.tagRecordDao().insertOrUpdateTags(new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity[]{
                    new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity("2", earlier, now, "2024-05-01", 32L, 1, 1, 0L)}, c));
            assertTrue(syncData()); // a tag added: the earlier night's day file goes up again, version 2
            String first = nights(db);
            newInstall(); // the second install, of a user made unpaid: the nights and tag, no recording
            BusinessJobsTest.post("/debug/userPower", "{\"user_id\":" + UserControl.getUserId() + ",\"is_vip\":0}");
            DatabaseTest.run(c -> UserControl.refreshUser(r -> kotlin.Unit.INSTANCE, e -> kotlin.Unit.INSTANCE, c));
            assertTrue(syncData());
            assertEquals(first, nights(db));
            assertEquals(0, DatabaseTest.<java.util.List<?>>run(c -> db.sleepSoundDao().querySleepSoundFileAll(c)).size());
            long last = DatabaseTest.<java.util.List<SleepEntity>>run(c -> db.sleepDao().queryAllContainShort(c)).get(0).getId();
            DatabaseTest.run(c -> db.tagRecordDao().insertOrUpdateTags(new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity[]{
                    new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity("3", last, now, "2024-05-01", 33L, 1, 1, 0L)}, c));
            assertTrue(syncData()); // the unpaid install tags the night with clips: its day goes up again
            first = nights(db);
            BusinessJobsTest.becomeVip(); // Premium again: a plain sync brings the clips too
            assertTrue(syncData());
            assertEquals(first, nights(db));
            assertTrue(clipsHaveUrls(last));
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            for (String tap : new String[]{"Report", "All recordings"}) {
                app.click(tap);
                app.settle(3000);
            }
            assertNotNull(app.await("iv_collection")); // a clip's row
            app.top().onBackPressed();
            app.settle(1000);
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
            com.health.sleeptracker.record.play.AudioPlayManager player = com.health.sleeptracker.record.play.AudioPlayManager.getInstance();
            player.stopPlayback(); // nothing plays yet
            for (String tap : new String[]{"navigation_me", "My recordings", "iv_play"}) {
                app.click(tap);
                app.settle(3000);
            }
            assertTrue(app.until(() -> player.getCurrentUri() != null)); // fetched from the cloud, then played
            assertTrue(new java.io.File(player.getCurrentUri().getPath()).length() > 0);
            // the earlier night deleted here; its day comes down again
            SleepEntity gone = DatabaseTest.<java.util.List<SleepEntity>>run(c -> db.sleepDao().queryAllContainShort(c)).get(1);
            gone.setDelStatus(2);
            DatabaseTest.run(c -> db.sleepDao().update(gone, c));
            String deleted = nights(db);
            com.health.sleeptracker.cache.CacheControl.INSTANCE.setLastSyncDataSequence(0L);
            assertTrue(syncData());
            assertEquals(deleted, nights(db));
            assertTrue(clipsHaveUrls(last)); // none doubled
            // a third install's night of the clips' date (its day file: its own cid, version 1, that day's
            // other file version 2); an unpaid install tags the night with clips; once Premium it, then
            // a fourth install, each syncs to all three nights and every clip, none doubled
            newInstall();
            SleepJobsTest.trackedNight(now - 8 * 3600_000L, now);
            assertTrue(syncData());
            BusinessJobsTest.post("/debug/userPower", "{\"user_id\":" + UserControl.getUserId() + ",\"is_vip\":0}");
            DatabaseTest.run(c -> UserControl.refreshUser(r -> kotlin.Unit.INSTANCE, e -> kotlin.Unit.INSTANCE, c));
            newInstall();
            assertTrue(syncData());
            long clipped = DatabaseTest.<java.util.List<SleepEntity>>run(c -> db.sleepDao().queryAllContainShort(c)).get(0).getId();
            DatabaseTest.run(c -> db.tagRecordDao().insertOrUpdateTags(new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity[]{
                    new com.health.sleeptracker.dp.table.SleepNewTagRecordEntity("4", clipped, now, "2024-05-01", 34L, 1, 1, 0L)}, c));
            assertTrue(syncData());
            String all = nights(db);
            BusinessJobsTest.becomeVip();
            assertTrue(syncData() && clipsHaveUrls(clipped));
            newInstall();
            assertTrue(syncData());
            assertEquals(3, nights(db).split("\n").length);
            assertEquals(all, nights(db));
            assertTrue(all.contains("tag 3") && clipsHaveUrls(DatabaseTest.<java.util.List<SleepEntity>>run(c -> db.sleepDao().queryAllContainShort(c)).get(0).getId()));
        } finally {
            signOut();
        }
    }

    /** A new install of the app: empty tables, no day file or clip of another, never synced. */
    private static void newInstall() throws InterruptedException {
        clearTables();
        for (java.io.File f : new java.io.File(com.health.sleeptracker.dp.table.SleepDbSyncEntity.Companion.getSleepSyncDir())
                .listFiles((dir, name) -> name.matches("\\d{4}-\\d{2}-\\d{2}.*"))) f.delete();
        for (String clip : new String[]{"clip.wav", "clip1.wav"}) new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), clip).delete();
        com.health.sleeptracker.cache.CacheControl.INSTANCE.setLastSyncDataSequence(0L);
    }

    /** A new install's tables: empty. */
    private static void clearTables() throws InterruptedException {
        Thread t = new Thread(() -> SQLDatabase.getInstance().clearAllTables());
        t.start();
        t.join();
    }

    /** Each stored night, newest first: its times and delete mark, its sleep events (time, score, light, motion) and tags. */
    private static String nights(SQLDatabase db) throws Exception {
        StringBuilder all = new StringBuilder();
        for (SleepEntity n : DatabaseTest.<java.util.List<SleepEntity>>run(c -> db.sleepDao().queryAllContainShort(c))) {
            all.append(n.getStartTime()).append('-').append(n.getEndTime()).append(" del ").append(n.getDelStatus()).append(':');
            for (com.health.sleeptracker.dp.table.SleepClassifyEventEntity e : DatabaseTest.<java.util.List<com.health.sleeptracker.dp.table.SleepClassifyEventEntity>>run(c -> db.sleepDao().querySleepClassifyEvent(n.getId(), c))) {
                all.append(' ').append(e.getTimestamp()).append('/').append(e.getConfidence()).append('/').append(e.getLight()).append('/').append(e.getMotion());
            }
            for (com.health.sleeptracker.dp.table.SleepNewTagRecordEntity t : DatabaseTest.<java.util.List<com.health.sleeptracker.dp.table.SleepNewTagRecordEntity>>run(c -> db.tagRecordDao().queryRecordByReportId(n.getId(), c))) {
                all.append(" tag ").append(t.getTags());
            }
            all.append('\n');
        }
        return all.toString();
    }

    /** A Premium user's Share of a clip kept where a night records it (the app's external files folder, record/<night>) opens the share chooser. */
    @Test public void premiumSharesRecording() throws Exception {
        long night = SleepJobsTest.nightWithClips(1);
        com.health.sleeptracker.dp.table.SleepSoundFileEntity clip = DatabaseTest.<java.util.List<com.health.sleeptracker.dp.table.SleepSoundFileEntity>>run(
                c -> SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSleepId(night, true, c)).get(0);
        java.io.File kept = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("record/" + night), "clip.wav");
        java.nio.file.Files.copy(new java.io.File(clip.getFilePath()).toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        clip.setFilePath(kept.getPath());
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(new com.health.sleeptracker.dp.table.SleepSoundFileEntity[]{clip}, c));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        try {
            signedInVip(); // inside: a sign-in that fails part way is still signed out
            for (String tap : new String[]{"My recordings", "iv_collection"}) {
                app.click(tap);
                app.settle(3000);
            }
            View share = AppLauncher.find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Share");
            while (!share.isClickable()) share = (View) share.getParent();
            share.performClick();
            Intent chooser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        } finally {
            signOut();
        }
    }

    /** Without Premium, the player's Previous from Piano lullaby passes over the locked Delta waves as Next does: Ambient drift is named and plays. */
    @Test public void previousPassesOverLockedTrack() throws Exception {
        musicPages();
        playTrack();
        app.click("controlImageViewSeven");
        app.settle(2000);
        assertEquals("Ambient drift", MusicPlayerManager.getCurrentMusic().title);
        assertTrue(MusicPlayerManager.isPlaying());
    }

    /** A track paused on the player: a music play control made then shows its play button, not the loading spinner. */
    @Test public void pausedTrackControlShowsPlay() throws Exception {
        musicPages();
        playTrack();
        app.click("controlImageViewSix"); // pause
        app.settle(1000);
        assertTrue(MusicPlayerManager.playerController.getPaused());
        app.top().onBackPressed();
        app.settle(2000);
        assertEquals(com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew.PLAY_TYPE_MUSIC,
                com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew.getPlayType());
        com.health.sleeptracker.databinding.LayoutMusicPlayControlViewBinding control =
                new com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlView(app.top()).getBinding();
        assertEquals(View.GONE, control.textView1.getVisibility()); // no loading words
        assertEquals(View.VISIBLE, control.container.getVisibility());
        assertEquals(R.drawable.img_music_play_control_play, org.robolectric.Shadows.shadowOf(control.imageView5.getDrawable()).getCreatedFromResId());
    }

    /** The music service's media notification, once posted. */
    private android.app.Notification musicNotification() throws Exception {
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification[] n = new android.app.Notification[1];
        app.until(() -> (n[0] = org.robolectric.Shadows.shadowOf(nm).getNotification(com.health.sleeptracker.notify.model.PushType.MEDIA_MUSIC.getNotifyId())) != null);
        return n[0];
    }

    /** The music notification's next, previous and pause act on the player (the system starts the service with each). */
    @Test public void mediaNotificationButtonsAct() throws Exception {
        musicPages();
        playTrack();
        org.robolectric.android.controller.ServiceController<com.health.sleeptracker.player.MusicPlayerService> service =
                org.robolectric.Robolectric.buildService(com.health.sleeptracker.player.MusicPlayerService.class).create();
        musicService = service;
        String[] titles = {"Ambient drift", "Piano lullaby"};
        for (int i = 0; i < 3; i++) {
            android.app.Notification.Action button = musicNotification().actions[i == 0 ? 2 : i == 1 ? 0 : 1]; // next, previous, pause
            service.withIntent(org.robolectric.Shadows.shadowOf(button.actionIntent).getSavedIntent()).startCommand(0, i + 1);
            app.settle(2000);
            if (i < 2) assertEquals(titles[i], MusicPlayerManager.getCurrentMusic().title);
        }
        assertTrue(!MusicPlayerManager.isPlaying());
    }

    /** The mix notification's "Play or pause" pauses the mix, and then plays it again. */
    @Test public void mixNotificationPausesAndPlays() throws Exception {
        musicPages();
        app.click("White noise");
        app.settle(1000);
        app.click("Mixes");
        app.settle(1000);
        Thread.sleep(600); // the list ignores taps within 500 ms (wall clock) of its refresh
        app.click("Rainy forest");
        java.util.Map<String, com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.PlayerItem> players =
                com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper.INSTANCE.getPlayers();
        java.util.function.BooleanSupplier playing = () -> players.values().stream().anyMatch(p -> org.robolectric.Shadows.shadowOf(p.getPlayer()).isReallyPlaying());
        assertTrue(app.until(() -> players.size() == 2 && playing.getAsBoolean())); // the sounds download on the app's IO threads
        org.robolectric.android.controller.ServiceController<?> service =
                org.robolectric.Robolectric.buildService(com.health.sleeptracker.player.multiple.MultiplePlayerService.class).create();
        try {
            for (boolean after : new boolean[]{false, true}) {
                java.util.Arrays.stream(musicNotification().actions).filter(a -> "Play or pause".contentEquals(a.title)).findFirst().get().actionIntent.send();
                app.settle(2000);
                assertEquals(after, playing.getAsBoolean());
            }
        } finally {
            service.destroy();
        }
    }

    /** A night with two phone pick-ups: the report's phone-use card names each figure on its row. */
    @Test public void phoneUseCardNamesEachFigure() throws Exception {
        long end = System.currentTimeMillis();
        java.util.List<Long> ids = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 3600_000L, end, false, 0L, false, true, 0, 1, 1, null, 0)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepSeeMobileDao().insertOrUpdate(new com.health.sleeptracker.dp.table.SleepSeeMobileEntity[]{
                new com.health.sleeptracker.dp.table.SleepSeeMobileEntity(ids.get(0), end - 3000_000L, end - 2940_000L, "", 1L, null, 1, 1),
                new com.health.sleeptracker.dp.table.SleepSeeMobileEntity(ids.get(0), end - 1200_000L, end - 1140_000L, "", 2L, null, 1, 1)}, c));
        main();
        app.click("Report");
        app.settle(3000);
        View card = find("see_mobile_view");
        assertEquals("2", ((android.widget.TextView) AppLauncher.find(card, "labelText_2")).getText().toString());
        String[][] rows = {{"Times the phone was picked up", "labelText_2"}, {"Total phone use", "tvP1"},
                {"Share of sleep time on the phone", "unitText_2"}, {"Sleep start", "valueText_5"}, {"Sleep end", "summaryText"}};
        for (String[] row : rows) {
            View label = AppLauncher.find(card, row[0]);
            assertTrue(row[0], label != null && label.getHeight() > 0 && label.getTop() == AppLauncher.find(card, row[1]).getTop());
        }
        assertNotNull(AppLauncher.find(card, "Phone use during sleep"));
    }

    /** Me > Wake-up alarm > Morning birds > Preview: the sound and picture downloaded, the ringing page opens at once with its picture, and no failure toast. */
    @Test public void alarmPreviewRingsAtOnce() throws Exception {
        main();
        pickMorningBirds();
        app.click("Preview");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity);
        com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity ringing = (com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity) app.top();
        assertTrue(app.until(() -> ringing.binding.textContentImg.getDrawable() != null)); // Glide decodes the picture off the main thread, in real time
        app.settle(20000);
        assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() == 0
                || !app.top().getString(R.string.clock_make_failed).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A finger on the first preset mix (Sleep > White noise > Mixes) plays it, and its row shows the playing capsule. */
    @Test public void firstMixRowShowsItPlays() throws Exception {
        main();
        app.click("White noise");
        app.settle(1500);
        app.click("Mixes");
        app.settle(1500);
        Thread.sleep(600); // the list ignores taps within 500 ms (wall clock) of its refresh
        View name = find("Rainy forest");
        int[] at = new int[2];
        name.getLocationInWindow(at);
        app.finger(at[0] + name.getWidth() / 2f, at[1] + name.getHeight() / 2f, 0);
        View row = (View) name.getParent();
        assertTrue("no playing capsule on the mix's row", app.until(() -> AppLauncher.find(row, "pause") != null));
    }

    /** A diary entry (mood Calm) synced, then pulled back by a new install of the same user before any mood screen loads the moods: it keeps its mood. */
    @Test public void pulledEntryKeepsItsMood() throws Exception {
        main();
        long now = System.currentTimeMillis();
        RecordMoodEntity entry = new RecordMoodEntity(null, UserControl.userId(), now, null,
                new com.health.sleeptracker.dp.table.MoodIconEntity(null, "calm", null, null, null, null, null, 1, now), null, "Slept well", null, now, now, 1, 0);
        DatabaseTest.run(c -> SQLDatabase.getInstance().recordMoodDao().insertOrUpdate(new RecordMoodEntity[]{entry}, c));
        moodSync(); // uploaded
        clearTables(); // a new install: no entry, no mood list yet
        com.health.sleeptracker.utils.MMKVUtils.putLong(0L, "key_record_mood_sync_sequence", false);
        moodSync(); // pulled back
        RecordMoodEntity mood = DatabaseTest.run(c -> SQLDatabase.getInstance().recordMoodDao().queryLatest(UserControl.userId(), 1, c));
        assertEquals("calm", mood.getDbMoodIconBean().getTag());
    }

    /** The mood diary's sync (upload, then pull), once a sync still under way has ended. */
    private static void moodSync() throws Exception {
        for (int i = 0; i < 20 && DatabaseTest.<Integer>run(c -> com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSynRepository.INSTANCE
                .syncLocalDataToServer(true, c)) != 0; i++) Thread.sleep(500);
    }

    /** The Sleep science list made again by a turn of the phone holds one list page, not the restored one and a new one over it. */
    @Test public void sleepScienceTurnedKeepsOneList() throws Exception {
        mainWithNap();
        tapHomeRow("Sleep science");
        android.app.Activity list = app.top();
        assertTrue(list instanceof SleepFaqActivity);
        list.recreate();
        app.settle(3000);
        assertTrue(app.until(() -> app.top() != list));
        int pages = 0;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.health.sleeptracker.ui.sleep.article.SleepFaqFragment) pages++;
        }
        assertEquals(1, pages);
    }

    /** The reminder page's binding gives its content layout, the one holding the time pickers and weekdays. */
    @Test public void moodReminderContentLayoutHoldsPickers() throws Exception {
        moodSummary();
        app.click("Afternoon");
        app.settle(2000);
        RecordMoodReminderSettingActivity setting = (RecordMoodReminderSettingActivity) app.top();
        assertTrue(setting.binding.recyclerView.getParent() == setting.binding.contentLayout);
    }

    /** The wake-up mood sheet's save tapped before any mood has loaded (none stored, the server failing): the sheet closes, the app does not crash. */
    @Test public void getUpMoodSaveBeforeMoodsLoadCloses() throws Exception {
        MainActivity main = main();
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM MoodIconEntity");
        BusinessJobsTest.post("/debug/failNext", "{\"path\":\"/api/diary/moodIconList\",\"code\":500,\"count\":1}");
        com.health.sleeptracker.ui.sleep.monitor.mood.GetUpMoodDialog mood = new com.health.sleeptracker.ui.sleep.monitor.mood.GetUpMoodDialog(null);
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // on a phone, the app's end
        mood.showNow(main.getSupportFragmentManager(), "GetUpMoodDialog");
        mood.requireView().findViewById(com.health.sleeptracker.R.id.firstImage).performClick(); // its save
        Thread.currentThread().setUncaughtExceptionHandler(was);
        app.settle(2000);
        assertEquals(null, crash[0]);
        assertTrue(!mood.isAdded());
    }

    /** Notifications off, the wake-up alarm switched on and the request denied: the notification sheet turned with the phone comes back. */
    @Test public void noticeSheetTurnedComesBack() throws Exception {
        com.health.sleeptracker.cache.CacheControl.INSTANCE.wakeAlarmOn = false;
        main();
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        android.app.Activity page = wakeUpAlarmSwitchedOn();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        app.settle(1000);
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        assertNotNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "tvFirstItemTitle"));
    }

    /** Full-screen alarms not allowed, the wake-up alarm switched on: the guide sheet turned with the phone closes (its caller's answer is gone), it does not end the app. */
    @Test public void fullScreenGuideTurnedCloses() throws Exception {
        com.health.sleeptracker.cache.CacheControl.INSTANCE.wakeAlarmOn = false;
        main();
        FullScreenIntentShadow.allowed = false; // the user took full-screen alarms back
        android.app.Activity page = wakeUpAlarmSwitchedOn();
        assertNotNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "footer_text"));
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        assertEquals(page.getClass(), app.top().getClass());
        assertNull(AppLauncher.dialog());
    }

    /** Me > Wake-up alarm, its switch tapped on; the alarm page. */
    private android.app.Activity wakeUpAlarmSwitchedOn() throws Exception {
        app.click("navigation_me");
        app.settle(1000);
        app.click("Wake-up alarm");
        app.settle(2000);
        app.click("firstSwitchLayout");
        app.settle(1000);
        return app.top();
    }
}
