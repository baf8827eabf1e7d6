package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.RemoteMessage;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.business.sleepact.SleepActRepository;
import com.health.sleeptracker.data.ArticlesType;
import com.health.sleeptracker.player.multiple.MultiplePlayerService;
import com.health.sleeptracker.ui.main.articles.ArticlesFragment;
import com.health.sleeptracker.ui.main.articles.CommonArticlesFragment;
import android.content.ComponentName;
import com.health.sleeptracker.notify.FCMService;
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;
import com.health.sleeptracker.dp.table.NoisePlayEntity;
import com.health.sleeptracker.ui.dialog.PermissionAlarmDialog;
import com.health.sleeptracker.ui.dream.DreamActivity;
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog;
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity;
import com.health.sleeptracker.business.sleepact.ui.SleepActDialog;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.ReportAchieveEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity;
import com.health.sleeptracker.notify.model.PushType;
import com.health.sleeptracker.ui.main.MainAction;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity;
import com.health.sleeptracker.ui.permission.PermissionManagerActivity;
import com.health.sleeptracker.ui.remind.ReminderSettingActivity;
import com.health.sleeptracker.ui.score.ScoreGuideDialog;
import com.health.sleeptracker.ui.score.ScoreGuideThreeDialog;
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.ui.walk.WalkActivity;
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's start-up prompts, tabs, Me settings and shared dialogs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FullScreenIntentShadow.class, PlayServicesShadow.class})
public class ShellJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /** A new process has no activities in the app's stack and no start-up steps running. */
    @After public void tearDown() {
        app.closeAll();
        MainAction.finish();
        kotlinx.coroutines.Job sync = com.health.sleeptracker.ui.main.me.SyncRepository.syncJob;
        if (sync != null) sync.cancel((java.util.concurrent.CancellationException) null); // a sync still under way would turn away the next test's (startSyncFlow returns while one is active)
    }

    /** A new user from the launcher to the main screen (gender and age skipped). */
    private MainActivity main() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Continue");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    private Fragment shown(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The start-up steps run one after another; on the second launch they reach the score guide. */
    @Test public void startUpStepsReachScoreGuideOnSecondLaunch() throws Exception {
        CacheControl.INSTANCE.setStarCommentShowOver(false); // a new install: not rated, not launched
        CacheControl.INSTANCE.setLauncherAppCount(0L);
        MainActivity main = main();
        until(() -> MainAction.getPendingActions().isEmpty());
        assertEquals(null, shown(main, "ScoreGuideDialog"));
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() == main);
        ScoreGuideDialog score = (ScoreGuideDialog) shown(main, "ScoreGuideDialog");
        assertNotNull(score);
        // two stars, under a finger (the dialog has no other way out): the low-score dialog takes feedback for the server, then the steps go on
        android.widget.ImageView star = score.mViewBind.item3;
        assertTrue(star.getDrawable() != null && star.getGlobalVisibleRect(new android.graphics.Rect()));
        int[] at = new int[2];
        star.getLocationInWindow(at);
        android.view.View window = score.getDialog().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + star.getWidth() / 2f, at[1] + star.getHeight() / 2f, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at[0] + star.getWidth() / 2f, at[1] + star.getHeight() / 2f, 0));
        app.settle(3000);
        ScoreGuideThreeDialog low = (ScoreGuideThreeDialog) shown(main, "ScoreGuideThreeDialog");
        assertNotNull(low);
        low.mViewBind.inputField.setText("Too few sounds");
        low.mViewBind.subtitleText.performClick();
        app.settle(3000);
        until(() -> serverState().contains("Too few sounds"));
        until(() -> MainAction.getPendingActions().isEmpty());
    }

    /** The low-score dialog's close (its X) moves the start-up steps on by one: the step after the score guide is not skipped. */
    @Test public void lowScoreCloseSkipsNoStep() throws Exception {
        CacheControl.INSTANCE.setStarCommentShowOver(false); // a new install: not rated, not launched
        CacheControl.INSTANCE.setLauncherAppCount(0L);
        MainActivity main = main();
        until(() -> MainAction.getPendingActions().isEmpty());
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        ScoreGuideDialog score = (ScoreGuideDialog) shown(main, "ScoreGuideDialog");
        AppLauncher.fingerTap(score.getDialog().getWindow().getDecorView(), score.mViewBind.item3); // two stars
        app.settle(3000);
        ScoreGuideThreeDialog low = (ScoreGuideThreeDialog) shown(main, "ScoreGuideThreeDialog");
        int steps = MainAction.getPendingActions().size();
        AppLauncher.fingerTap(low.getDialog().getWindow().getDecorView(), low.mViewBind.iconOne);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the tap and the dismissal, before the next step starts
        assertFalse(low.isAdded());
        assertEquals(steps - 1, MainAction.getPendingActions().size());
    }

    /** A new user in Germany (an EU country of the consent list) is shown the consent form at the splash; the answer lets the app go on. */
    @Test @Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi") // the class's shadows: one Robolectric sandbox a JVM (native graphics)
    public void euNewUserIsAskedForConsent() throws Exception {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        consent.reset(); // no consent asked on this phone yet
        CacheControl.INSTANCE.setOpenAppTime(0L); // a new install (the class's earlier tests opened the app)
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        for (int i = 0; i < 100 && AppLauncher.dialog() == null; i++) app.settle(100);
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.getConsentStatus());
        app.click("Consent"); // the form
        app.settle(15000);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertTrue(consent.canRequestAds());
        assertFalse("on " + app.top(), app.top() instanceof SplashActivity); // the splash went on
    }

    /** An achievement level reached and uploaded but never shown pops up on the home at start, titled with its month. */
    @Test public void startUpShowsUnseenAchievement() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        ReportAchieveEntity early = new ReportAchieveEntity(0, 1, 1, now - 7 * 86400, now, 1, 7, true, false, false);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> SQLDatabase.getInstance().reportAchieveDao().insertOrUpdate(early, c));
        MainActivity main = main();
        until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AchieveGetDialog));
        String title = ((android.widget.TextView) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "boldTextTwo_2")).getText().toString();
        assertTrue(title, title.startsWith(new java.text.SimpleDateFormat("MMM yyyy ", java.util.Locale.getDefault()).format(new java.util.Date(now * 1000))));
    }

    /** From the second launch the start-up steps end with the current sleep challenge: the time left in days, hours and minutes, and its reward. */
    @Test public void secondLaunchShowsSleepChallenge() throws Exception {
        CacheControl.INSTANCE.setStarCommentShowOver(true); // rated already: no score guide
        SleepActRepository.INSTANCE.setLastSleepActId(0L); // a new install: no challenge seen yet
        MainActivity main = main();
        until(() -> MainAction.getPendingActions().isEmpty());
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SleepActDialog));
        android.view.View sheet = AppLauncher.dialog().getWindow().getDecorView();
        until(() -> AppLauncher.find(sheet, "30 days of Premium to win") != null); // the first rank's reward
        android.view.ViewGroup left = (android.view.ViewGroup) AppLauncher.find(sheet, "tv_act_title").getParent();
        for (String word : new String[]{"Ends in", "d", "h", "min"}) assertNotNull(word, AppLauncher.find(left, word));
    }

    /** A user ranked in last month's sleep challenge gets its reward sheet at the next start: its rank on it, and its OK closes it. */
    @Test public void lastMonthRankShowsRewardSheet() throws Exception {
        CacheControl.INSTANCE.setStarCommentShowOver(true); // rated already: no score guide
        main();
        until(() -> MainAction.getPendingActions().isEmpty());
        java.util.Calendar last = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        last.add(java.util.Calendar.MONTH, -1);
        BusinessJobsTest.post("/api/sleepActivity/reportSleep", String.format("{\"activity_id\":%04d%02d,\"score_list\":[{\"begin_time\":1,\"end_time\":2,\"add_score\":80}]}",
                last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH) + 1)); // a night in last month's challenge
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "You ranked No. 1") != null);
        android.app.Dialog reward = AppLauncher.dialog();
        AppLauncher.fingerTap(reward.getWindow().getDecorView(), AppLauncher.find(reward.getWindow().getDecorView(), "OK"));
        app.settle(1000);
        assertFalse(reward.isShowing());
    }

    /** A tapped notification (here the step goal) opens its screen through the splash and Main's push step. */
    @Test public void notificationTapOpensItsScreen() throws Exception {
        main();
        app.closeAll(); // the app is closed when the notification is tapped
        MainAction.finish();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("key_type", PushType.Step.getNotifyId());
        app.start(push);
        app.settle(15000); // the new-user pages were passed once already
        app.until(() -> app.top() instanceof WalkActivity); // the way there waits on the server, in real time
        assertTrue("on " + app.top(), app.top() instanceof WalkActivity);
    }

    /** A tapped local story push opens that story (through its push handler). */
    @Test public void storyPushTapOpensStory() throws Exception {
        main();
        com.health.sleeptracker.business.story.StoryRepository.INSTANCE.getStoryCache().getList(null, true); // the push was built from the stories
        app.closeAll();
        MainAction.finish();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
            .putExtra("key_type", PushType.SLEEP_STORY.getNotifyId()).putExtra("KEY_PUSH_CONTENT", "1"));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.story.ui.StoryDetailsActivity);
    }

    /** Taps the view with id name [id] in the home list scrolled to row [row]; returns the screen on top. */
    private android.app.Activity tapHomeRow(int row, String id) throws Exception {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) AppLauncher.find(main.getWindow().getDecorView(), "view_recycler");
        list.scrollToPosition(row);
        app.settle(1000);
        clickable(AppLauncher.find(list, id)).performClick();
        app.settle(3000);
        return app.top();
    }

    /** v or its first descendant that takes taps. */
    private static android.view.View clickable(android.view.View v) {
        if (v.hasOnClickListeners() || !(v instanceof android.view.ViewGroup)) return v;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The home header's weather opens the weather page (its news rows drawn on their card background). */
    @Test public void homeWeatherOpensWeatherPage() throws Exception {
        assertTrue(tapHomeRow(0, "weather_view") instanceof WeatherParticularsActivity);
    }

    /** The home's relax shortcuts open breathing and the meditation music page. */
    @Test public void homeShortcutsOpenBreathingAndMusic() throws Exception {
        assertTrue(tapHomeRow(3, "first_item_layout") instanceof BreatheIntroductionActivity);
        app.top().finish();
        app.settle(1000);
        android.view.View music = app.await("second_item_layout");
        music.performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MusicMainActivity);
    }

    /** v has a size and lies inside the scroll container named scroll (so a user scrolls to it). */
    private static boolean inScroll(android.view.View v, String scroll) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return false;
        for (android.view.ViewParent p = v.getParent(); p instanceof android.view.View; p = p.getParent()) {
            if (scroll.equals(AppLauncher.idName((android.view.View) p))) return true;
        }
        return false;
    }

    /** The Report tab's day page: a night's stages, sounds and tags are in its scroll view, under the tab strip; the animal card's head opens the sleep animal pages. */
    @Test public void reportDayShowsNightInScroll() throws Exception {
        // this day's only night (tests before this one, in the same process, left theirs)
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SleepEntity");
        long end = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepEntity(
                new SleepEntity[]{new SleepEntity(end - 7200_000L, end, false, 0L, false, true, 0, 1, 1, null, 0)}, c));
        MainActivity main = main();
        app.click("Report");
        app.settle(3000);
        android.view.View root = main.getWindow().getDecorView();
        assertTrue(AppLauncher.find(root, "magic_indicator").getHeight() < 200);
        for (String id : new String[]{"t_40_title", "t_41_title", "tags_record_view"}) { // laid out once the night's tags have come
            assertTrue(id, app.until(() -> AppLauncher.find(root, id) != null && inScroll(AppLauncher.find(root, id), "scroll_view")));
        }
        app.click("Sleep animal"); // the animal card's head
        app.settle(2000);
        assertTrue("on " + app.top(), app.top().getClass().getSimpleName().startsWith("SleepAnimal"));
    }

    /** The home header shows the start-sleep button with its word on the first screen; it starts tracking. */
    @Test public void homeStartSleepButtonShows() throws Exception {
        MainActivity main = main();
        android.view.View button = AppLauncher.find(main.getWindow().getDecorView(), "shimmer_layout");
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        assertTrue(button.getHeight() > 0 && at[1] + button.getHeight() <= AppLauncher.find(main.getWindow().getDecorView(), "view_recycler").getBottom());
        assertNotNull(AppLauncher.find(button, "Go to sleep"));
        assertNotNull(AppLauncher.find(main.getWindow().getDecorView(), "7 days")); // nights to the first sleep animal
        button.performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() != main);
    }

    /** The fun card's items each show a word that says what they open; Sleep music opens the music page on its tab. */
    @Test public void homeFunCardWordsMatch() throws Exception {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) AppLauncher.find(main.getWindow().getDecorView(), "view_recycler");
        list.scrollToPosition(3);
        app.settle(1000);
        String[][] items = {{"first_item_layout", "Breathing"}, {"second_item_layout", "Meditation"}, {"third_item_layout", "Sleep music"}, {"fourth_item_layout", "White noise"}};
        for (String[] item : items) {
            android.view.View v = AppLauncher.find(list, item[0]);
            assertTrue(item[0], v.getHeight() > 0 && AppLauncher.find(v, item[1]) != null);
        }
        AppLauncher.find(list, "third_item_layout").performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MusicMainActivity);
        com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment page = (com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment)
                ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        int shown = ((androidx.viewpager2.widget.ViewPager2) app.await("viewPager")).getCurrentItem();
        assertEquals(com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory.AIDS_MUSIC, page.getCategories().get(shown)); // Sleep music's tab
    }

    /** Health, water: one tap on the add button (its + shows) logs a cup of today's water. */
    @Test public void waterAddLogsACup() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof WaterActivity);
        android.view.View screen = app.top().getWindow().getDecorView();
        String before = text(screen, "unit_text");
        android.widget.ImageView add = (android.widget.ImageView) AppLauncher.find(screen, "top_icon");
        assertTrue(add.getHeight() > 0 && add.getDrawable() != null); // the + shows
        app.click("top_icon"); // add
        app.settle(3000);
        assertEquals("0 drinks", before);
        app.until(() -> "1 drinks".equals(text(screen, "unit_text"))); // the cup is stored off the main thread
        assertEquals("1 drinks", text(screen, "unit_text"));
    }

    /** Water, a goal of one cup: the goal-reached sheet closed with Back goes on to the completion screen. */
    @Test public void waterGoalSheetBackGoesOnToCompletion() throws Exception {
        main();
        CacheControl.INSTANCE.setWaterCup(1);
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        app.click("top_icon"); // add: the goal is reached
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "fourthText") != null);
        AppLauncher.dialog().onBackPressed();
        app.settle(3000);
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM WaterEntity"); // the next test's day starts with no cup
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.main.drinkwater.WaterCompleteActivity);
    }

    /** Water settings show the ml/oz choice and the cup size and daily cups, each with its -/+; Back saves them. */
    @Test public void waterSettingsSwitchUnitAndSaveCups() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        app.click("bottom_icon"); // the cup: settings
        app.settle(2000);
        android.view.View screen = app.top().getWindow().getDecorView();
        assertEquals("ml", text(screen, "boldTextOne"));
        int cups = CacheControl.INSTANCE.getWaterCup();
        app.click("oz");
        app.click("imageViewThree"); // one cup more a day
        app.settle(1000);
        app.top().finish();
        app.settle(2000);
        assertEquals("OZ", CacheControl.INSTANCE.getDrinkCapacityUnit());
        assertEquals(Math.min(cups + 1, 10), CacheControl.INSTANCE.getWaterCup());
    }

    /** On the gender page a tap on the word Female selects it (its icon shows); Continue goes on to the age page. */
    @Test public void genderWordSelects() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        android.app.Activity gender = app.top();
        app.click("Female");
        app.settle(500);
        android.view.View root = gender.getWindow().getDecorView();
        assertTrue(AppLauncher.find(root, "femaleSelectedView").isSelected());
        assertNotNull(((android.widget.ImageView) AppLauncher.find(root, "femaleIcon")).getDrawable());
        app.click("Continue");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.main.me.AgeActivity);
    }

    /** The age page shows the picked year's age, and its Continue saves the birth date and goes on. */
    @Test public void agePageContinueSavesBirthYear() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(3000);
        android.view.View root = app.top().getWindow().getDecorView();
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((android.view.ViewGroup) AppLauncher.find(root, "dateTimePicker")).getChildAt(0);
        java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        ((android.widget.NumberPicker.OnValueChangeListener) f.get(year)).onValueChange(year, year.getValue(), 1985); // the user scrolls the year
        app.settle(500);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1985),
            ((android.widget.TextView) AppLauncher.find(root, "valueText")).getText().toString());
        app.click("Continue");
        app.settle(3000);
        java.util.Calendar saved = java.util.Calendar.getInstance();
        saved.setTimeInMillis(CacheControl.INSTANCE.getBirthTime());
        assertEquals(1985, saved.get(java.util.Calendar.YEAR));
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
    }

    /** Notifications off and the request denied: the notification guide reads its title, skips by its icon. */
    @Test public void noticeGuideReadsItsWords() throws Exception {
        Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        android.app.Activity splash = app.top();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.splash.NoticeSetGuideActivity);
        android.view.View root = app.top().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(root, "Allow notifications"));
        android.widget.ImageView skip = (android.widget.ImageView) AppLauncher.find(root, "iv_pager_3");
        assertNotNull(skip.getDrawable());
        skip.performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), !(app.top() instanceof com.health.sleeptracker.ui.splash.NoticeSetGuideActivity));
    }

    /** The walk page names its three figures; the Me row that sends the feature mail says so. */
    @Test public void walkFiguresAndMeMailRowHaveWords() throws Exception {
        MainActivity main = main();
        app.click("Steps");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof WalkActivity);
        android.view.View walk = app.top().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(walk, "Distance"));
        assertNotNull(AppLauncher.find(walk, "Calories"));
        app.top().finish();
        app.settle(1000);
        app.click("navigation_me");
        app.settle(2000);
        app.click("Suggest a feature");
        Intent mail = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(mail);
    }

    /** The Me tab of a new user. */
    private MainActivity me() throws Exception {
        MainActivity main = main();
        app.click("navigation_me");
        app.settle(2000);
        return main;
    }

    private String text(android.view.View root, String id) {
        return ((android.widget.TextView) AppLauncher.find(root, id)).getText().toString();
    }

    /** A Me shortcut list row opens its screen (favourite music: the music page's own tabs). */
    @Test public void meFavoriteMusicOpensMusicPage() throws Exception {
        me();
        app.click("Favorite music");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MusicMainActivity);
        assertNotNull(app.await("My collection"));
    }

    /** Me > Privacy policy shows its back control; a finger on it returns to Me. */
    @Test public void privacyPageBackControlShows() throws Exception {
        me();
        app.click("Privacy policy");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.main.me.PrivacyActivity);
        android.widget.ImageView back = (android.widget.ImageView) app.await("image_view");
        assertNotNull("the back control shows nothing", back.getDrawable());
        int[] at = new int[2];
        back.getLocationInWindow(at);
        app.finger(at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0);
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
    }

    /** Me, time format, 24-hour: saved and shown on the row. */
    @Test public void meTimeFormatSwitchesTo24Hour() throws Exception {
        CacheControl.INSTANCE.setTimeUnit(0); // a new install
        MainActivity main = me();
        app.click("Time format");
        app.settle(1000);
        assertTrue(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "secondLayout_3").getHeight() > 0);
        app.click("24-hour format"); // the 24-hour row, by its word
        app.settle(1000);
        assertEquals(1, CacheControl.INSTANCE.getTimeUnit());
        assertNotNull(AppLauncher.find(main.getWindow().getDecorView(), "24-hour"));
    }

    /** Me, notice setting (below the first screenful: the Me page scrolls) opens the reminder switches. */
    @Test public void meNoticeSettingOpensReminders() throws Exception {
        me();
        app.click("Notification settings");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof ReminderSettingActivity);
        assertNotNull(app.await("remindSwitch"));
    }

    /** Opens the sleep challenge from the home, past its note, and leaves it: the dialog then shown (the permission sheet or none). */
    static android.app.Dialog leaveSleepChallenge(AppLauncher app) throws Exception {
        app.click("sleep_act_view");
        app.settle(2000);
        if (AppLauncher.dialog() != null) app.click("tvConfirm"); // the challenge's note
        app.settle(1000);
        app.top().onBackPressed();
        app.settle(1000);
        return AppLauncher.dialog();
    }

    /** Leaving the sleep challenge with the wake-up alarm off, the reminder sheet's row reads its word; a finger on it opens the phone's alarms. */
    @Test public void sleepChallengeReminderRowTakesFinger() throws Exception {
        boolean wakeAlarmOn = CacheControl.wakeAlarmOn; // the settings object outlives this test's app
        CacheControl.wakeAlarmOn = false;
        try {
            main();
            android.view.View sheet = leaveSleepChallenge(app).getWindow().getDecorView();
            android.view.View word = AppLauncher.find(sheet, "Wake-up alarm");
            assertNotNull("the wake-up alarm row shows no word", word);
            int[] at = new int[2];
            word.getLocationInWindow(at);
            long t = android.os.SystemClock.uptimeMillis();
            sheet.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + word.getHeight() / 2f, 0));
            sheet.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, at[0] + 5, at[1] + word.getHeight() / 2f, 0));
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, opened == null ? null : opened.getAction());
        } finally {
            CacheControl.wakeAlarmOn = wakeAlarmOn;
        }
    }

    /** Me, permission manager: a row per permission, "Set" on those not granted. */
    @Test public void mePermissionManagerListsPermissions() throws Exception {
        me();
        app.click("Permission manager");
        app.settle(2000);
        until(() -> ((RecyclerView) AppLauncher.find(app.top().getWindow().getDecorView(), "recordList")).getChildCount() >= 4);
        assertTrue("on " + app.top(), app.top() instanceof PermissionManagerActivity);
        assertNotNull(app.await("Microphone"));
        assertEquals("Set", text(app.top().getWindow().getDecorView(), "text_set"));
    }

    interface Check { boolean ok() throws Exception; }

    /** Lets the app run until ok (background threads take real time: up to 10 s of it). */
    private void until(Check c) throws Exception {
        for (int i = 0; i < 100 && !c.ok(); i++) { Thread.sleep(100); app.settle(200); }
        assertTrue(c.ok());
    }

    /** What the local server holds (POST /debug/state). */
    static String serverState() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + "/debug/state").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) { out.write("{}".getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The app's label and the bedtime push (its alarm starting NotifyService with the app closed) read "Sleep Tracker". */
    @Test public void appLabelAndBedtimePushSaySleepTracker() throws Exception {
        android.app.Application a = RuntimeEnvironment.getApplication();
        main();
        assertEquals("Sleep Tracker", a.getApplicationInfo().loadLabel(a.getPackageManager()).toString());
        org.robolectric.Shadows.shadowOf(a).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS); // allowed at the guide
        CacheControl.sleepAlarmOn = true;
        CacheControl.sleepAlarmTime = Math.max(System.currentTimeMillis() - 60000, // a minute ago, today (the push compares today's time of day)
            com.health.sleeptracker.utils.DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis()));
        app.closeAll();
        MainAction.finish();
        org.robolectric.Robolectric.buildService(com.health.sleeptracker.notify.NotifyService.class,
            new Intent(a, com.health.sleeptracker.notify.NotifyService.class)).create().startCommand(0, 1);
        android.app.NotificationManager nm = a.getSystemService(android.app.NotificationManager.class);
        until(() -> org.robolectric.Shadows.shadowOf(nm).getAllNotifications().stream().anyMatch(n -> "Sleep Tracker".equals(String.valueOf(
            androidx.core.app.NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n) == null ? null
                : androidx.core.app.NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n).getConversationTitle()))));
    }

    /** The new-user pages come once; the next start goes from the splash to Main. */
    @Test public void secondStartGoesStraightToMain() throws Exception {
        main();
        app.closeAll();
        MainAction.finish();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
    }

    /** The home white-noise card lists the server's sounds; a tap plays one. */
    @Test public void homeWhiteNoisePlaysTappedSound() throws Exception {
        // as on a phone, the player service connects under its own name
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            new ComponentName(RuntimeEnvironment.getApplication(), MultiplePlayerService.class), new android.os.Binder());
        MainActivity main = main();
        RecyclerView list = (RecyclerView) AppLauncher.find(main.getWindow().getDecorView(), "view_recycler");
        list.scrollToPosition(4);
        app.settle(2000);
        android.view.View row = AppLauncher.find(list, "Forest birds");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        row.performClick();
        // playing, or played: a mix's noises go into the play history when the (host's) player stops
        until(() -> java.util.Arrays.stream(MultiplePlayersManager.INSTANCE.getPlayingList().toArray()).anyMatch(n -> ((NoisePlayEntity) n).getId() == 1)
            || MyMusicRepository.INSTANCE.getMyMusicHistoryList().stream().anyMatch(h -> "Forest birds".equals(h.getName())));
    }

    /** The health hub's shortcuts show their words; "Dreams" opens the dream page. */
    @Test public void healthShortcutOpensDreams() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        assertTrue(app.await("Dreams").getHeight() > 0);
        app.click("Dreams");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof DreamActivity);
    }

    /** The health hub's Health news tab opens on its news (its ad rows hold the ad slot the tab fills on selection). */
    @Test public void healthNewsTabShowsNews() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click(app.top().getString(R.string.health_news));
        app.settle(2000);
        assertNotNull(app.await("Short naps can help memory"));
    }

    /** An article category lists and opens its own article (the server's types are the app's), which a finger drags to its end. */
    @Test public void articleCategoryOpensItsArticle() throws Exception {
        main();
        CommonArticlesFragment rate = heartRateArticles();
        android.view.View row = AppLauncher.find(rate.getView(), "Your resting heart rate"); // tapped where it is drawn
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        row.performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof ArticleDetailsActivity);
        assertNotNull(app.await("Your resting heart rate"));
        androidx.recyclerview.widget.RecyclerView list = ((ArticleDetailsActivity) app.top()).binding.recyclerView;
        for (int i = 0; i < 12 && list.canScrollVertically(1); i++) { // past the ad rows among its recommendations
            app.finger(360, 1000, -700);
            app.settle(500);
        }
        assertFalse(list.canScrollVertically(1));
        assertTrue("on " + app.top(), app.top() instanceof ArticleDetailsActivity);
    }

    /** An article opened from the Articles tab shows a heading over the articles to read next, and a finger on one opens it. */
    @Test public void articleDetailsHeadsNextReads() throws Exception {
        main();
        android.view.View row = AppLauncher.find(heartRateArticles().getView(), "Your resting heart rate");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        row.performClick();
        app.settle(3000);
        android.view.View heading = app.await("More articles"), next = app.await("Caffeine and sleep");
        int[] h = new int[2], n = new int[2];
        heading.getLocationInWindow(h);
        next.getLocationInWindow(n);
        assertTrue(SleepJobsTest.onScreen(heading) && SleepJobsTest.onScreen(next) && h[1] + heading.getHeight() <= n[1]);
        android.view.View text = app.await("tv_content"); // the article's text runs on to the heading
        int[] t = new int[2];
        text.getLocationInWindow(t);
        assertTrue("room after the text: " + (h[1] - t[1] - text.getHeight()), h[1] - t[1] - text.getHeight() < 100);
        android.view.View title = app.await("tvName"); // the text follows its title
        int[] a = new int[2];
        title.getLocationInWindow(a);
        assertTrue("room under the title: " + (t[1] - a[1] - title.getHeight()), t[1] - a[1] - title.getHeight() < 40);
        int[] m = new int[2]; // and one article to read next follows another
        app.await("Measuring blood pressure at home").getLocationInWindow(m);
        assertTrue("next reads " + (m[1] - n[1]) + " px apart", m[1] - n[1] < 250);
        app.finger(n[0] + next.getWidth() / 2f, n[1] + next.getHeight() / 2f, 0);
        app.settle(3000);
        assertEquals("Caffeine and sleep", ((android.widget.TextView) app.await("tvName")).getText().toString());
    }

    /** In the Articles tab's All list a finger's tap on an article's headline opens that article. */
    @Test public void allArticlesHeadlineTakesFinger() throws Exception {
        main();
        app.click("navigation_articles");
        app.settle(2000);
        android.view.View title = app.await("Short naps can help memory");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            app.top().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * action, action, at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0));
        }
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.news.NewsDetailsActivity);
        assertEquals("Short naps can help memory", ((android.widget.TextView) app.await("tvDetailTitle")).getText().toString());
    }

    /** Drags the top screen up with a finger until the view with that text is on screen, then taps its middle with a finger. */
    private void dragToAndTap(String what) throws Exception {
        int[] at = new int[2];
        for (int i = 0; i < 12; i++) {
            android.view.View v = app.await(what);
            v.getLocationInWindow(at);
            if (at[1] > 200 && at[1] + v.getHeight() < 1100) {
                app.finger(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
                app.settle(3000);
                return;
            }
            app.finger(360, 900, -400);
            app.settle(500);
        }
        throw new AssertionError("not dragged on screen: " + what);
    }

    /** A finger drags the Articles tab's All list past its news (whose ad rows hold the ad slots NewsView fills) and opens the last headline and a recipe below the first screen. */
    @Test public void allArticlesListDragsToHeadlineAndRecipe() throws Exception {
        main();
        app.click("navigation_articles");
        app.settle(2000);
        dragToAndTap("Why weekend lie-ins don't fix sleep debt");
        assertEquals("Why weekend lie-ins don't fix sleep debt", ((android.widget.TextView) app.await("tvDetailTitle")).getText().toString());
        app.top().onBackPressed();
        app.settle(2000);
        dragToAndTap("Warm oat porridge");
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.recipe.RecipeDetailsActivity);
    }

    /** The Articles tab's All list shows its news headline after headline: the ad row after the third takes no room while no ad shows (a finger drags to the fourth and opens it in allArticlesListDragsToHeadlineAndRecipe). */
    @Test public void allArticlesNewsHeadlinesFollowOneAnother() throws Exception {
        main();
        app.click("navigation_articles");
        app.settle(2000);
        app.await("Why weekend lie-ins don't fix sleep debt"); // the news load off the main thread, in real time
        android.view.View list = app.await("newsList"), third = AppLauncher.find(list, "Walking after dinner helps digestion"), fourth = AppLauncher.find(list, "Why weekend lie-ins don't fix sleep debt");
        while (third.getParent() != list) third = (android.view.View) third.getParent();
        while (fourth.getParent() != list) fourth = (android.view.View) fourth.getParent();
        assertTrue("room between the third and fourth headlines: " + (fourth.getTop() - third.getBottom()), fourth.getTop() - third.getBottom() < 100);
    }

    /** A finger swipes the All list's recipe strip past its ad card (after the third recipe) to its last recipe. */
    @Test public void allArticlesRecipeStripSwipesToEnd() throws Exception {
        main();
        app.click("navigation_articles");
        app.settle(2000);
        int[] at = new int[2];
        for (int i = 0; i < 12; i++) {
            app.await("Warm oat porridge").getLocationInWindow(at);
            if (at[1] > 200 && at[1] < 1100) break;
            app.finger(360, 900, -300);
            app.settle(500);
        }
        for (int i = 0; i < 8; i++) {
            app.finger(600, at[1] + 20, -400, 0);
            app.settle(500);
        }
        assertTrue(app.await("Almond rice bowl").isShown());
    }

    /** On the Articles tab's Heart rate page a finger's tap on the blank area under the list, then a pull on the list, keep the page and start its refresh. */
    @Test public void articleCategoryTakesFingerTapAndPull() throws Exception {
        main();
        app.click("navigation_articles");
        app.settle(2000);
        app.click(app.top().getString(R.string.heart_rate));
        app.settle(2000);
        android.view.View row = app.await("Your resting heart rate");
        int[] at = new int[2];
        app.await("bottomNavigation").getLocationInWindow(at);
        app.finger(360, at[1] - 40, 0); // the blank area under the one row
        app.settle(500);
        row.getLocationInWindow(at);
        app.finger(360, at[1] + 10, 400); // a pull on the row
        while (row.getParent() instanceof android.view.View && !(row instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) row = (android.view.View) row.getParent();
        assertTrue(row instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) row).isRefreshing());
        assertTrue(app.await("Your resting heart rate").isShown());
    }

    /** The Articles tab's Heart rate page, opened by its tab. */
    private CommonArticlesFragment heartRateArticles() throws Exception {
        app.click("navigation_articles");
        app.settle(2000);
        app.click(app.top().getString(R.string.heart_rate));
        app.settle(2000);
        Fragment articles = null;
        for (Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) if (f instanceof ArticlesFragment) articles = f;
        CommonArticlesFragment rate = (CommonArticlesFragment) articles.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof CommonArticlesFragment && ((CommonArticlesFragment) f).getArticlesType() == ArticlesType.Rate).findFirst().get();
        return rate;
    }

    /** The Articles tab's Heart rate page opened with no network (no articles cached, their fetch failing) shows the no-network view; with the network back, a finger's tap on its Retry lists the articles. */
    @Test public void articleCategoryOfflineRetryLists() throws Exception {
        main();
        CacheControl.INSTANCE.setCachedArticles(new java.util.ArrayList<>());
        failArticles(20);
        CommonArticlesFragment rate = heartRateArticles();
        app.until(() -> AppLauncher.find(rate.getView(), "Retry") != null); // the failed fetch comes off the main thread, in real time
        android.view.View retry = AppLauncher.find(rate.getView(), "Retry");
        assertTrue(retry.isShown() && AppLauncher.find(rate.getView(), "No network connection").isShown());
        failArticles(0);
        int[] at = new int[2];
        retry.getLocationInWindow(at);
        app.finger(at[0] + retry.getWidth() / 2f, at[1] + retry.getHeight() / 2f, 0);
        app.settle(3000);
        assertTrue(AppLauncher.find(rate.getView(), "Your resting heart rate").isShown());
    }

    /** The local server fails the next count article-list fetches (0: none). */
    private static void failArticles(int count) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + "/debug/failNext").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) { out.write(("{\"path\":\"/interface/articleList\",\"code\":500,\"count\":" + count + "}").getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
    }

    /** The language page (no screen opens it: started as the Me entry would) scrolls its list above the ad slot; the last language shows. */
    @Test public void languageListShowsItsLastRow() throws Exception {
        main();
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.splash.LangSelectActivity.class).putExtra("from", "Me"));
        app.settle(3000);
        RecyclerView list = (RecyclerView) app.await("recyclerView_5");
        int last = list.getAdapter().getItemCount() - 2; // the last language, before the list's footer
        list.scrollToPosition(last);
        app.settle(1000);
        android.view.View row = list.getLayoutManager().findViewByPosition(last);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()); // the whole row
    }

    /** The AI chat's start page (no screen opens it) lists suggested questions; a question's row asks it. */
    @Test public void aiChatQuestionRowAsksIt() throws Exception {
        main();
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.torvimex.TorviMexHomeActivity.class));
        app.settle(3000);
        android.view.View row = app.await("Why do I wake up at 3 am?");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        assertTrue(row.getHeight() > 0);
        row.performClick();
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.torvimex.TorviMexConversationActivity);
    }

    /** A failed answer tapped asks its question again; the conversation turned with the phone then asks it no more. */
    @Test public void aiChatResentAnswerTurnedAsksNoMore() throws Exception {
        main();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + "/debug/failNext").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) { out.write("{\"path\":\"/api/torviMex/doAsk\",\"code\":500,\"count\":1}".getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.torvimex.TorviMexHomeActivity.class));
        app.settle(3000);
        app.click("Why do I wake up at 3 am?");
        app.settle(3000);
        android.app.Activity chat = app.top();
        AppLauncher.fingerTap(chat.getWindow().getDecorView(), app.await("No answer. Please try again."));
        RecyclerView rows = (RecyclerView) app.await("recyclerView");
        assertTrue(app.until(() -> rows.getAdapter().getItemCount() == 4)); // question, failed answer, question, answer
        chat.recreate();
        app.settle(3000);
        assertTrue(app.until(() -> app.top() != chat));
        assertEquals(4, ((RecyclerView) app.await("recyclerView")).getAdapter().getItemCount());
    }

    /** A guest taps the header, Google returns an account, the server signs it in and the header shows its name. */
    @Test public void meSignInShowsAccountName() throws Exception {
        signIn(app, me());
    }

    static void signIn(AppLauncher app, MainActivity main) throws Exception {
        signIn(app, main, "g-29");
    }

    /**
     * The same with Google account id, an account of its own on the server. As on a phone, Google's
     * page opens and closes once an account is picked; its answer reaches the app as it comes back.
     */
    static void signIn(AppLauncher app, MainActivity main, String id) throws Exception {
        app.click("titleText_13");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertTrue(app.until(() -> app.top() instanceof SignInHubActivity));
        app.top().finish();
        assertTrue(app.until(() -> main.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, "ann@example.com", "Ann Lee", null, null, null, Long.MAX_VALUE / 1000, id, new java.util.HashSet<>());
        Shadows.shadowOf(main).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertTrue(app.until(() -> AppLauncher.find(main.getWindow().getDecorView(), "Ann Lee") != null));
    }

    /** Deleting the account leaves a fresh guest session (a new user id). */
    @Test public void meDeleteAccountLeavesFreshGuest() throws Exception {
        MainActivity main = me();
        until(() -> UserControl.getUserId() > 0);
        long before = UserControl.getUserId();
        app.click(main.getString(R.string.me_exit));
        app.settle(1000);
        app.click("action_text"); // confirm
        until(() -> UserControl.isGuest() && UserControl.getUserId() != before);
    }

    /** After Sign out the device is a guest again, not the Google account's user. */
    @Test public void meSignOutLeavesGoogleAccount() throws Exception {
        MainActivity main = me();
        signIn(app, main);
        long account = UserControl.getUserId();
        app.settle(3000);
        app.click(main.getString(R.string.me_sign_out));
        app.settle(1000);
        app.click("action_text"); // confirm
        until(() -> UserControl.isGuest() && UserControl.getUserId() != account);
    }

    /** Signing out with a night's tag unsynced, "Sync" uploads its day first, says Synced, then signs out. */
    @Test public void meSignOutSyncsTagFirst() throws Exception {
        long end = System.currentTimeMillis() - 3600000L;
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end));
        SQLDatabase db = SQLDatabase.getInstance();
        SleepEntity night = new SleepEntity(end - 8 * 3600000L, end, false, 0, false, false, 0, 1, 1, null, 0);
        java.util.List<?> ids = (java.util.List<?>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> db.sleepDao().insertOrUpdateSleepEntity(new SleepEntity[] {night}, c));
        SleepNewTagRecordEntity tag = new SleepNewTagRecordEntity("1", (Long) ids.get(0), end, date, 31L, 1, 1, 0L);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> db.tagRecordDao().insertOrUpdateTags(new SleepNewTagRecordEntity[] {tag}, c));
        MainActivity main = me();
        app.click(main.getString(R.string.me_sign_out));
        app.settle(1000);
        app.click("action_text"); // confirm
        app.settle(2000);
        app.click("statSubtitle"); // sync first
        until(() -> db.tagRecordDao().countUnSynced() == 0 && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
            .stream().anyMatch(t -> AppLauncher.find(t.getView(), "Synced") != null));
        assertTrue(serverState().contains("/" + date + "\"")); // the day's database file
        // then signed out: a guest's sign-out is a new session (initApp)
        until(() -> serverState().lastIndexOf("POST /api/initApp") > serverState().lastIndexOf("POST /api/user/syncData"));
    }

    /** A measurement reminder's "Set time" opens the reminder editor of its type; a time added there turns the row's switch on. */
    @Test public void reminderSetTimeAddsATime() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        me();
        app.click("Notification settings");
        app.settle(2000);
        android.view.View pressure = app.await("mVew2");
        AppLauncher.find(pressure, "descriptionTextView").performClick();
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.remind.ReminderEditActivity);
        app.click("Add");
        app.settle(1000);
        app.click("tvConfirm");
        app.settle(1000);
        assertEquals(1, CacheControl.INSTANCE.getPressureMeasureTimes().size());
        app.click("imageView");
        app.settle(2000);
        assertTrue(((android.widget.CompoundButton) AppLauncher.find(pressure, "remindSwitch")).isChecked());
    }

    /** The heart rate reminder editor with no times says so under Add, below its title bar (back, "Reminder") at the top. */
    @Test public void reminderEditorEmptyListSaysSo() throws Exception {
        CacheControl.INSTANCE.setRateMeasureTimes(new java.util.ArrayList<>()); // no heart rate times yet
        me();
        app.click("Notification settings");
        app.settle(2000);
        AppLauncher.find(app.await("mVew3"), "descriptionTextView").performClick();
        app.settle(2000);
        android.view.View screen = app.top().getWindow().getDecorView();
        android.view.View empty = AppLauncher.find(screen, "No reminder times yet. Tap Add to set one.");
        assertTrue(empty != null && empty.getHeight() > 0);
        int[] title = new int[2], heading = new int[2];
        AppLauncher.find(screen, "Reminder").getLocationInWindow(title);
        AppLauncher.find(screen, "Measurement reminders").getLocationInWindow(heading);
        assertTrue(title[1] < heading[1]);
    }

    /** Switching a reminder on (notifications allowed) asks for exact alarms on the screen on top. */
    @Test public void reminderSwitchOnAsksForExactAlarms() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        me();
        app.click("Notification settings");
        app.settle(2000);
        android.view.View toggle = app.await("remindSwitch");
        toggle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.performClick();
        app.settle(2000);
        until(() -> ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof PermissionAlarmDialog));
    }

    /** Permission manager, "Set" on the microphone row asks for that permission. */
    @Test public void mePermissionSetAsksForIt() throws Exception {
        me();
        app.click("Permission manager");
        app.settle(2000);
        until(() -> AppLauncher.find(app.top().getWindow().getDecorView(), "Microphone") != null);
        android.view.View row = (android.view.View) app.await("Microphone").getParent();
        AppLauncher.find(row, "text_set").performClick();
        app.settle(1000);
        assertTrue(java.util.Arrays.asList(Shadows.shadowOf(app.top()).getLastRequestedPermission().requestedPermissions)
            .contains(android.Manifest.permission.RECORD_AUDIO));
    }

    /** The day's water goal reached, "Share" draws the card into a PNG for the share sheet. */
    @Test public void waterGoalShareMakesImage() throws Exception {
        CacheControl.INSTANCE.setWaterCup(1); // a one-cup goal
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        app.click("top_icon"); // add: the goal is reached
        app.settle(3000);
        app.click("fourthText"); // share
        Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CacheControl.INSTANCE.setWaterCup(8);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        android.net.Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalCacheDir(), png.getLastPathSegment()).length() > 0);
    }

    /** A new push token reaches the server (and AppsFlyer's uninstall tracking); a push message is handled. */
    @Test public void pushTokenAndMessageHandled() throws Exception {
        main();
        FCMService fcm = Robolectric.buildService(FCMService.class).create().get();
        fcm.onNewToken("push-token-48");
        fcm.onMessageReceived(new RemoteMessage(new android.os.Bundle()));
        until(() -> serverState().contains("push-token-48"));
    }

    /** Me shows the profile header above its lists and a sync row; signed in, tapping it syncs ("Synced", the last sync time). */
    @Test public void meSyncDataSyncs() throws Exception {
        java.lang.reflect.Field account = UserControl.class.getDeclaredField("thirdAccountInfo");
        account.setAccessible(true);
        account.set(null, null); // a new install has no account (the singleton outlives an earlier test's sign-in)
        MainActivity main = me();
        android.view.View root = main.getWindow().getDecorView();
        int[] head = new int[2], list = new int[2];
        AppLauncher.find(root, "titleText_13").getLocationInWindow(head);
        AppLauncher.find(root, "firstList").getLocationInWindow(list);
        assertTrue(head[1] < list[1]);
        assertTrue(AppLauncher.find(root, "secondPanel").getHeight() > 0);
        signIn(app, main);
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "syncTitleText") != null);
        AppLauncher.dialog().onBackPressed(); // the sync chooser shown after sign-in: not now
        app.settle(1000);
        app.click("Sync data");
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
            .stream().anyMatch(t -> AppLauncher.find(t.getView(), "Synced") != null));
        app.settle(500);
        assertTrue(text(root, "detailText").startsWith("Last synced: "));
        assertNotNull(AppLauncher.find(root, "Sync data"));
    }

    /** A night's report without a mood: its mood card records one for this night, which then shows on it. */
    @Test public void reportMoodCardRecordsNightMood() throws Exception {
        SleepJobsTest.trackedNight();
        // the Premium tip before saving was turned off earlier ("don't show again")
        com.health.sleeptracker.utils.MMKVUtils.INSTANCE.putBoolean("key_vip_tip_dialog_not_show", true, true);
        MainActivity main = main();
        app.click("Report");
        app.settle(3000);
        app.click("No mood recorded");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodActivity);
        app.click("Happy");
        app.settle(1000);
        app.click("boldNextTextView");
        app.settle(3000);
        app.click("Save");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() == main);
        android.view.View mood = AppLauncher.find(main.getWindow().getDecorView(), "mood_assembly_view");
        assertEquals(null, AppLauncher.find(mood, "No mood recorded"));
        assertNotNull(AppLauncher.find(mood, "No note for this day")); // the night's mood, saved without a note
    }

    /** A tracked night with no recordings (microphone allowed): the day page's recordings card says this night has none. */
    @Test public void reportDayNightWithoutClipsSaysSo() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SleepJobsTest.trackedNight();
        main();
        app.click("Report");
        app.settle(4000);
        android.widget.TextView hint = (android.widget.TextView) AppLauncher.find(app.await("record_view_1"), "emptyTextView");
        assertEquals("No recordings of this sound on this night.", hint.getText().toString());
    }

    /** The Week and Month pages draw a tracked night's score in their charts, under their titles. */
    @Test public void reportWeekAndMonthDrawNight() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SleepJobsTest.trackedNight();
        MainActivity main = main();
        app.click("Report");
        app.settle(2000);
        app.click("Week");
        app.settle(3000);
        android.view.View root = main.getWindow().getDecorView();
        com.health.sleeptracker.ui.widget.chart.AverageBarCharView score =
            (com.health.sleeptracker.ui.widget.chart.AverageBarCharView) AppLauncher.find(root, "barChart3");
        assertTrue(score.getHeight() > 0);
        assertTrue(score.getMPoints().stream().anyMatch(p -> !p.isEmpty() && p.getPointY() > 0));
        app.click("Month");
        app.settle(3000);
        android.view.View page = app.await("valueText8"); // the month's nights tracked, over its score chart
        while (!(AppLauncher.find(page, "barChart3") instanceof com.health.sleeptracker.ui.widget.chart.BarChartView)) page = (android.view.View) page.getParent();
        com.health.sleeptracker.ui.widget.chart.ChartView month = (com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(page, "barChart3");
        assertTrue(month.getHeight() > 0 && month.getMPoints().stream().anyMatch(p -> !p.isEmpty() && p.getPointY() > 0));
    }

    /** The VIP card floats at the right edge over the Report tab's Week page, its close mark on its picture; a finger on the mark closes it. */
    @Test public void dragPromoAtRightEdgeClosesUnderFinger() throws Exception {
        weekAndMonthNights();
        reportPage("Week");
        com.health.sleeptracker.ui.widget.DragViewGroup card = (com.health.sleeptracker.ui.widget.DragViewGroup) app.await("dragViewGroup");
        android.graphics.Rect picture = new android.graphics.Rect(), close = new android.graphics.Rect();
        card.getDragContentView().getGlobalVisibleRect(picture);
        card.getDragCloseButton().getGlobalVisibleRect(close);
        assertTrue(picture + " / " + close, picture.left > 360 && android.graphics.Rect.intersects(picture, close));
        app.finger(close.exactCenterX(), close.exactCenterY(), 0);
        app.settle(1000);
        assertEquals(android.view.View.GONE, card.getVisibility());
    }

    /** The sync chooser after sign-in: an option is tapped by its word (health data off), Sync syncs the rest. */
    @Test public void syncChooserOptionsTappedByWords() throws Exception {
        java.lang.reflect.Field account = UserControl.class.getDeclaredField("thirdAccountInfo");
        account.setAccessible(true);
        account.set(null, null); // a new install has no account
        MainActivity main = me();
        signIn(app, main);
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "syncTitleText") != null);
        android.view.View sheet = AppLauncher.dialog().getWindow().getDecorView();
        android.view.View cloud = AppLauncher.find(sheet, "iconOne");
        assertTrue(cloud.isSelected() && AppLauncher.find(sheet, "optionOneLayout").getHeight() > 0);
        app.click("Health data");
        assertTrue(!cloud.isSelected());
        app.click("Sync");
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
            .stream().anyMatch(t -> AppLauncher.find(t.getView(), "Synced") != null));
    }

    /** Water History shows its title bar (back, "Water") and the average over its chart, in a page that scrolls. */
    @Test public void waterHistoryShowsTitleAndAverage() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        app.click("History");
        app.settle(3000);
        android.view.View screen = app.top().getWindow().getDecorView();
        assertTrue(inScroll(AppLauncher.find(screen, "average_text"), "history_scroll_view"));
        assertTrue(AppLauncher.find(screen, "Water").getHeight() > 0);
        app.click("activity_toolbar_back_fl");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof WaterActivity);
    }

    /** Nights on the first two days of this week and of this month, the only ones: on even days in bed 00:30 to 05:00, on odd ones 01:30 to 08:00; their bedtimes, earliest and latest. */
    private static long[] weekAndMonthNights() throws Exception {
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SleepEntity");
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        long week = com.health.sleeptracker.utils.DateUtils.INSTANCE.getWeekRange(System.currentTimeMillis()).get(0);
        long first = com.health.sleeptracker.utils.DateUtils.INSTANCE.getStartOfDay(month.getTimeInMillis());
        long[] bed = new long[2];
        for (long day : new long[]{week, week + 86400_000L, first, first + 86400_000L}) {
            int odd = (int) ((day + java.util.TimeZone.getDefault().getOffset(day)) / 86400_000L % 2);
            bed[odd] = day + (30 + 60 * odd) * 60_000L;
            SleepJobsTest.trackedNight(bed[odd], day + (5 + 3 * odd) * 3600_000L);
        }
        return bed;
    }

    /** The Report tab's Week page (which) or Month page, with the nights of weekAndMonthNights; the page's content, holding its charts. */
    private android.view.View reportPage(String which) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        main();
        app.click("Report");
        app.settle(2000);
        app.click(which);
        app.settle(3000);
        android.view.View page = app.await(which.equals("Week") ? "week_report_view" : "reportMonthView");
        while (AppLauncher.find(page, "barChart2") == null) page = (android.view.View) page.getParent();
        return page;
    }

    /** Week and Month put "Earliest" before their nights' earliest bedtime and "Latest" before the latest. */
    @Test public void reportEarliestAndLatestNameTheirTimes() throws Exception {
        long[] bed = weekAndMonthNights();
        String early = com.health.sleeptracker.utils.DateFormatUtil.INSTANCE.formatTime(bed[0]);
        String late = com.health.sleeptracker.utils.DateFormatUtil.INSTANCE.formatTime(bed[1]);
        android.view.View week = reportPage("Week");
        assertNotNull(AppLauncher.find(week, "Earliest: " + early));
        assertNotNull(AppLauncher.find(week, "Latest: " + late));
        app.click("Month");
        app.settle(3000);
        android.view.View month = app.await("reportMonthView").getRootView();
        assertNotNull(AppLauncher.find(month, "Earliest " + early));
        assertNotNull(AppLauncher.find(month, "Latest " + late));
    }

    /** The Week page's bedtime and sleep-time charts have axes in their points' hours (0 to 24, 0h to 12h), so bars stand at their values. */
    @Test public void reportWeekChartAxesInHours() throws Exception {
        weekAndMonthNights();
        android.view.View week = reportPage("Week");
        assertEquals(24f, ((com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(week, "barChart2")).getYMax(), 0f);
        assertEquals(12f, ((com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(week, "barChart4")).getYMax(), 0f);
    }

    /** The Month page's bedtime chart has its axis (0 to 24), so it draws the nights. */
    @Test public void reportMonthBedtimeChartHasAxis() throws Exception {
        weekAndMonthNights();
        android.view.View month = reportPage("Month");
        assertEquals(24f, ((com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(month, "barChart2")).getYMax(), 0f);
    }

    /** Taps the middle of v with a finger. */
    private void fingerOn(android.view.View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        app.finger(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
        app.settle(3000);
    }

    /** With a night last week, a finger on the Week page's previous week, then on the caption (its words say it leads back), shows this week's dates over this week's days again. */
    @Test public void reportWeekBackLeadsToThisWeek() throws Exception {
        long end = System.currentTimeMillis() - 7 * 86_400_000L;
        SleepJobsTest.trackedNight(end - 7 * 3600_000L, end);
        android.view.View week = reportPage("Week");
        android.widget.TextView range = (android.widget.TextView) AppLauncher.find(week, "textView1");
        com.health.sleeptracker.ui.main.report.view.ReportWeekView days = (com.health.sleeptracker.ui.main.report.view.ReportWeekView) AppLauncher.find(week, "week_report_view");
        String thisWeek = range.getText().toString();
        Object firstDay = days.getFakerCalendarTime().getFirst();
        fingerOn(AppLauncher.find(week, "imageView1"));
        assertFalse(thisWeek.equals(range.getText().toString()));
        assertEquals("Back to this week", ((android.widget.TextView) app.await("text_view")).getText().toString());
        fingerOn(app.await("text_view"));
        assertEquals(thisWeek, range.getText().toString());
        assertEquals(firstDay, days.getFakerCalendarTime().getFirst());
    }

    /** In New York, the Week page's next arrow from the week the clocks go back, and its previous arrow from the week after they go forward, each step one week. */
    @Test public void reportWeekArrowsStepOverClockChange() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            android.view.View week = reportPage("Week");
            com.health.sleeptracker.ui.main.report.SleepReportWeekFragment page = androidx.fragment.app.FragmentManager.findFragment(AppLauncher.find(week, "week_report_view"));
            android.widget.TextView range = (android.widget.TextView) AppLauncher.find(week, "textView1");
            page.loadWeek(new java.util.GregorianCalendar(2026, 10, 4).getTimeInMillis(), true, true); // Nov 1 - 7, 169 hours
            AppLauncher.find(week, "imageView2").performClick();
            assertEquals("11.08 - 11.14", range.getText().toString());
            page.loadWeek(new java.util.GregorianCalendar(2026, 2, 18).getTimeInMillis(), true, true); // after Mar 8 - 14, 167 hours
            AppLauncher.find(week, "imageView1").performClick();
            assertEquals("03.08 - 03.14", range.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** With a night before this month, a finger on the Month page's previous month, then on the caption that leads back, heads the page and its calendar grid with last month, then this month again. */
    @Test public void reportMonthBackLeadsToThisMonth() throws Exception {
        long end = System.currentTimeMillis() - 40 * 86_400_000L;
        SleepJobsTest.trackedNight(end - 7 * 3600_000L, end);
        android.view.View month = reportPage("Month");
        android.widget.TextView title = (android.widget.TextView) AppLauncher.find(month, "titleText");
        com.haibin.calendarview.CalendarView grid = (com.haibin.calendarview.CalendarView) AppLauncher.find(month, "calendarView");
        java.util.function.Supplier<String> gridMonth = () -> String.format("%d.%02d", grid.getCurrentMonthCalendars().get(15).getYear(), grid.getCurrentMonthCalendars().get(15).getMonth());
        String thisMonth = title.getText().toString();
        fingerOn(AppLauncher.find(month, "iconImage1"));
        assertFalse(thisMonth.equals(title.getText().toString()));
        assertEquals(title.getText().toString(), gridMonth.get());
        fingerOn(app.await("text_view"));
        assertEquals(thisMonth, title.getText().toString());
        assertEquals(thisMonth, gridMonth.get());
    }

    /** A new user's Month page, opened by a finger on its tab, shows its sample headed by this month. */
    @Test public void reportMonthSampleHeadedByItsMonth() throws Exception {
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SleepEntity");
        main();
        app.click("Report");
        app.settle(2000);
        fingerOn(app.await("Month"));
        android.view.View page = app.await("reportMonthView");
        while (AppLauncher.find(page, "titleText") == null) page = (android.view.View) page.getParent();
        String month = new java.text.SimpleDateFormat("yyyy.MM").format(new java.util.Date());
        assertEquals(month, ((android.widget.TextView) AppLauncher.find(page, "titleText")).getText().toString());
    }

    /** A new user's Day page: a finger on last week's Sunday in the strip (any weekday's earlier day), then on the caption that leads back, selects today in the strip again. */
    @Test public void reportDayBackSelectsToday() throws Exception {
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SleepEntity");
        main();
        app.click("Report");
        app.settle(3000);
        com.health.sleeptracker.ui.main.report.view.ReportWeekView strip = (com.health.sleeptracker.ui.main.report.view.ReportWeekView) app.await("week_view");
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        strip.getBinding().calendarView.scrollToPre(); // last week, as a swipe of the strip pages it (the calendar's stand-in takes no swipe)
        app.finger(at[0] + strip.getWidth() / 14f, at[1] + strip.getHeight() * 0.7f, 0); // Sunday's cell
        app.settle(3000);
        fingerOn(app.await("text_view"));
        assertTrue(com.health.sleeptracker.utils.DateUtils.INSTANCE.isSameDay(System.currentTimeMillis(), strip.getCurrentSelectTime()));
    }

    /** A day with a night and a nap: each one's page shows its tag card ("Add a tag") with its size. */
    @Test public void reportDayOfTwoNightsShowsEachTagCard() throws Exception {
        SQLDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SleepEntity");
        long day = com.health.sleeptracker.utils.DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis());
        SleepJobsTest.trackedNight(day + 30 * 60_000L, day + 8 * 3600_000L);
        SleepJobsTest.trackedNight(day + 13 * 3600_000L, day + 14 * 3600_000L);
        main();
        app.click("Report");
        app.settle(3000);
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) app.await("view_pager_day");
        for (int night = 0; night < 2; night++) {
            if (night == 1) app.click("image_view_second");
            app.settle(3000);
            android.view.View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(night);
            assertEquals(night, pager.getCurrentItem());
            assertTrue(app.until(() -> {
                for (android.view.View v = AppLauncher.find(page, "Add a tag"); v != page; v = (android.view.View) v.getParent()) {
                    if (v.getHeight() == 0) return false;
                }
                return true;
            }));
        }
    }

    /** A night recorded with sound and no sleep updates stays on its day when it ends, though the night's id is cleared (recordEnd) before the app's IO threads run. */
    @Test public void recordedNightStaysOnItsDay() throws Exception {
        SleepJobsTest.nightWithClip();
        android.database.Cursor last = SQLDatabase.getInstance().query("SELECT max(id) FROM SleepEntity", null);
        last.moveToFirst();
        long night = last.getLong(0);
        CacheControl.sleepCurEntityId = night;
        int threads = Math.max(64, Runtime.getRuntime().availableProcessors()); // all of them busy until the id is cleared
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(threads), cleared = new java.util.concurrent.CountDownLatch(1);
        for (int i = 0; i < threads; i++) {
            kotlinx.coroutines.Dispatchers.getIO().dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> {
                busy.countDown();
                try { cleared.await(); } catch (InterruptedException e) { }
            });
        }
        busy.await();
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepDao().deleteOrUpdateSleepEntity(night, System.currentTimeMillis(), true, false, c));
        CacheControl.sleepCurEntityId = -1; // as recordEnd does next
        cleared.countDown();
        Thread.sleep(1000);
        assertTrue(!DatabaseTest.<java.util.List<?>>run(c -> SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(night, c)).isEmpty());
    }

    /** A tapped science push whose article the app does not hold opens the main screen, and the start-up steps end there as for any push handled. */
    @Test public void sciencePushOfUnknownArticleOpensMain() throws Exception {
        main();
        app.closeAll();
        MainAction.finish();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
            .putExtra("key_type", PushType.Science.getNotifyId()).putExtra("KEY_PUSH_CONTENT", "987654"));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        until(() -> MainAction.getPendingActions().isEmpty());
    }

    /** In ml, a cup size typed from its decimal point (".", then ".5") keeps the settings open; Back saves the least cup, 10 ml. */
    @Test public void waterCupSizeTypedFromDecimalPoint() throws Exception {
        main();
        app.click("navigation_heart");
        app.settle(2000);
        app.click("eighth_item");
        app.settle(3000);
        app.click("bottom_icon"); // the cup: settings
        app.settle(2000);
        app.click("boldTextOne"); // ml
        android.widget.EditText size = (android.widget.EditText) AppLauncher.find(app.top().getWindow().getDecorView(), "editTextOne");
        size.setText(".");
        size.setText(".5");
        app.top().finish();
        app.settle(2000);
        float saved = CacheControl.INSTANCE.getWaterCapacity();
        CacheControl.INSTANCE.setWaterCapacity(250f);
        assertEquals(10f, saved, 0f);
    }

    /** Continue on the age page with its picker untouched keeps the birth date already stored. */
    @Test public void agePageUntouchedKeepsStoredBirthDate() throws Exception {
        CacheControl.INSTANCE.setBirthTime(486000000000L); // born in May 1985
        try {
            main();
            assertEquals(486000000000L, CacheControl.INSTANCE.getBirthTime());
        } finally {
            CacheControl.INSTANCE.setBirthTime(0L); // no birthday kept for the next test
        }
    }

    /** A sync chosen with My recording (Premium) sends days already synced again, also after a full page of heart-rate rows. */
    @Test public void recordingSyncSendsSyncedDaysAgain() throws Exception {
        long end = System.currentTimeMillis() - 3600000L;
        SQLDatabase db = SQLDatabase.getInstance();
        DatabaseTest.run(c -> db.sleepDao().insertOrUpdateSleepEntity(new SleepEntity[] {new SleepEntity(end - 8 * 3600000L, end, false, 0, false, false, 0, 1, 1, null, 0)}, c));
        java.lang.reflect.Field account = UserControl.class.getDeclaredField("thirdAccountInfo");
        account.setAccessible(true);
        account.set(null, null); // a new install has no account
        MainActivity main = me();
        signIn(app, main, "g-61");
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "syncTitleText") != null);
        AppLauncher.dialog().onBackPressed();
        app.settle(1000);
        app.click("Sync data"); // the night's day goes up
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
            .stream().anyMatch(t -> AppLauncher.find(t.getView(), "Synced") != null));
        com.health.sleeptracker.dp.table.HeartRateEntity[] rates = new com.health.sleeptracker.dp.table.HeartRateEntity[30];
        for (int i = 0; i < 30; i++) rates[i] = new com.health.sleeptracker.dp.table.HeartRateEntity(6100L + i, 0L, 70, 1, end + i, 1, 1);
        DatabaseTest.run(c -> db.heartRateDao().insertOrUpdate(rates, c));
        DatabaseTest.run(c -> UserControl.signOut(null, c));
        signIn(app, main, "g-61");
        until(() -> AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "syncTitleText") != null);
        until(() -> { String s = serverState(); return s.substring(s.lastIndexOf("/accountApi/thirdLogin")).contains("/api/pay/getUserPower"); }); // the sign-in's own refresh is back
        BusinessJobsTest.becomeVip(); // Premium bought: My recording turns on
        app.settle(1000);
        assertTrue(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "iconFour").isSelected());
        java.util.function.LongSupplier toasts = () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
            .stream().filter(t -> AppLauncher.find(t.getView(), "Synced") != null).count();
        long before = toasts.getAsLong();
        app.click("Sync");
        until(() -> toasts.getAsLong() > before);
        String sent = serverState();
        assertTrue(sent.substring(sent.lastIndexOf("/accountApi/thirdLogin")).contains("/api/file/token")); // the day's file went up again
    }

    /** The feature pages' sheet closed leaves none of its pages running on the screen beneath. */
    @Test public void featureSheetClosedTakesItsPages() throws Exception {
        com.health.sleeptracker.utils.MMKVUtils.putBoolean("key_use_HR", true, true);
        com.health.sleeptracker.utils.MMKVUtils.putBoolean("key_use_BP", true, true);
        MainActivity main = main();
        com.health.sleeptracker.ui.exit.FuncDialog sheet = com.health.sleeptracker.ui.exit.FuncDialog.Companion.newInstance(() -> kotlin.Unit.INSTANCE);
        sheet.show(main.getSupportFragmentManager(), "func");
        app.settle(2000);
        sheet.dismiss();
        app.settle(1000);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f.toString(), f.getClass().getPackage().getName().endsWith(".ui.exit"));
        }
    }
}
