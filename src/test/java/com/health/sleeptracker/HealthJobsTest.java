package com.health.sleeptracker;

import static com.health.sleeptracker.SleepJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.HeartRateEntity;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog;
import com.health.sleeptracker.ui.healthtest.HealthTestListActivity;
import com.health.sleeptracker.ui.healthtest.HealthTestingFragment;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.utils.MMKVUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The Health tab's jobs, each from the app's start against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class HealthJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    @Before public void setUp() throws Exception {
        // A new install: no activities, session or records (the app's singletons outlive a test)
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        UserControl.clearUserInfo();
        CacheControl.INSTANCE.setConstellationSelectIndex(-1); // no sign chosen yet
        com.health.sleeptracker.ui.horoscope.HoroscopeRepository.INSTANCE.getReadIds().clear(); // no read opened yet
        Thread t = new Thread(() -> SQLDatabase.getInstance().clearAllTables());
        t.start();
        t.join();
    }

    @After public void tearDown() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    /** Splash, gender and age skipped, then the given bottom tab. */
    private void mainTab(String tab) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(5000);
        tap("Skip", 2000);
        tap("Continue", 3000);
        tap(tab, 2000);
    }

    private void tap(String what, long settleMs) throws Exception {
        app.click(what);
        app.settle(settleMs);
    }

    private Activity top(Class<?> expected) throws Exception {
        app.until(() -> app.top().getClass() == expected);
        assertEquals(expected, app.top().getClass());
        return app.top();
    }

    private static String text(View root, String id) {
        return ((TextView) AppLauncher.find(root, id)).getText().toString();
    }

    private String text(String id) {
        return text(app.top().getWindow().getDecorView(), id);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Taps the view with that text or id inside a shown dialog fragment. */
    private void tapIn(DialogFragment dialog, String what, long settleMs) throws Exception {
        View v = AppLauncher.find(dialog.getDialog().getWindow().getDecorView(), what);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle(settleMs);
    }

    /** The stand-in server answers the next call of path with an error. */
    private static void failNext(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("sleeptracker.server") + "/debug/failNext").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"path\":\"" + path + "\",\"code\":500,\"count\":1}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** On the articles page (from a BP result's articles), news that fail to load say so, and Retry loads them. */
    @Test public void articlesNewsFailureRetries() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        tap("articles_title_text", 3000); // the result's articles: more
        top(com.health.sleeptracker.ui.main.articles.ArticlesActivity.class);
        failNext("/api/news/recommendNews");
        tap("Health news", 3000);
        assertNotNull(app.await("No network connection"));
        tap("Retry", 3000);
        assertNotNull(app.await("Short naps can help memory"));
    }

    /** The articles page (from a BP result's articles) fills the screen under its tabs, so Recipes shows a recipe's name whole. */
    @Test public void articlesRecipesShowNames() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        tap("articles_title_text", 3000);
        top(com.health.sleeptracker.ui.main.articles.ArticlesActivity.class);
        tap("Recipes", 3000);
        View name = app.await("Warm oat porridge");
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(name.getGlobalVisibleRect(shown) && shown.height() == name.getHeight());
    }

    /** The Articles tab's recipe strip: a card's calories and name stand right under its picture (no blank band). */
    @Test public void recipeStripCardNameUnderPicture() throws Exception {
        mainTab("navigation_articles");
        View name = app.await("Warm oat porridge");
        View card = (View) name.getParent();
        int gap = name.getTop() - card.findViewById(R.id.iv_article_icon).getBottom();
        assertTrue("picture to name: " + gap + " px", gap <= card.findViewById(R.id.tv_cal).getHeight());
    }

    /** A new BP reading is saved, shown as the result, and listed in the history. */
    @Test public void pressureSavedShowsResultAndHistory() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000); // no reading yet: the add screen
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        tap("saveText", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureResultActivity.class);
        View values = app.await("pressureResultTopView");
        assertEquals("120", text(values, "txtForty"));
        assertEquals("80", text(values, "firstText_4"));
        tap("moreView", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureHistoryActivity.class);
        assertEquals("120", text("tvSBP"));
    }

    /** With the back interstitial going on without an ad, a reading from this month opens the tracker. */
    @Test public void pressureTileOpensTrackerOnceReadingExists() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        app.top().onBackPressed(); // BP_Result_Back: no fill, so the result closes
        app.settle(2000);
        tap("second_item", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureRecordActivity.class);
        assertEquals("120", text("tvSystolic"));
    }

    /** The tracker's figures show the latest reading; its next and previous controls show and a finger on each switches what they show. */
    @Test public void pressureTrackerSwitchesItsFigures() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        app.top().onBackPressed();
        app.settle(2000);
        tap("second_item", 3000);
        app.until(() -> app.top() instanceof com.health.sleeptracker.ui.pressure.PressureRecordActivity); // the tile looks for a reading off the main thread, in real time
        top(com.health.sleeptracker.ui.pressure.PressureRecordActivity.class);
        View figures = app.await("pressureData");
        assertEquals("Latest", text(figures, "fourthText_2"));
        switchFigures(figures, () -> "Latest".equals(text(figures, "fourthText_2")));
    }

    /** The heart-rate tracker's figures switch the same way, from the latest reading. */
    @Test public void rateTrackerSwitchesItsFigures() throws Exception {
        openRateTracker();
        com.health.sleeptracker.ui.rate.record.widget.RateDataView figures = (com.health.sleeptracker.ui.rate.record.widget.RateDataView) app.await("rateData");
        switchFigures(figures, () -> figures.getDataType().ordinal() == 0);
    }

    /** A reading of 72 bpm now, then the Health tab's heart-rate tile: the tracker. */
    private void openRateTracker() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(
            new HeartRateEntity[] {new HeartRateEntity(now, 0, 72, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("fourth_item", 3000);
        top(com.health.sleeptracker.ui.rate.HeartRateTrackerActivity.class);
    }

    /** A finger on the figures' next control (imgMoreInside) leaves the latest reading, on the previous one (imgShare) comes back; each shows a picture. */
    private void switchFigures(View figures, java.util.function.BooleanSupplier latest) throws Exception {
        assertTrue(latest.getAsBoolean());
        for (String id : new String[] {"imgMoreInside", "imgShare"}) {
            android.widget.ImageView v = (android.widget.ImageView) AppLauncher.find(figures, id);
            assertTrue(v.getDrawable() != null && onScreen(v));
            int[] at = new int[2];
            v.getLocationInWindow(at);
            app.finger(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            app.settle(1000);
            assertEquals(id.equals("imgShare"), latest.getAsBoolean());
        }
    }

    /** A glucose value is saved, the tracker then shows it and opens the history. */
    @Test public void glucoseSavedShowsInTrackerAndHistory() throws Exception {
        mainTab("navigation_heart");
        tap("third_item", 2000);
        top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
        ((TextView) app.await("valueInput")).setText("95");
        app.settle(1000);
        tap("saveText", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseResultActivity.class);
        assertEquals("Normal 100%", text("boldTextSecondary")); // 95 mg/dL before a meal is normal
        app.top().onBackPressed();
        app.settle(2000);
        tap("third_item", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity.class);
        assertEquals("95.0", text("first_value"));
        tap("moreView", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity.class);
    }

    /** The glucose tracker's add opens the add page, and the new reading is stored. */
    @Test public void glucoseTrackerAddsReading() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(now, 0, 95f, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("third_item", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity.class);
        tap("addRecordView", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
        ((TextView) app.await("valueInput")).setText("110");
        app.settle(1000);
        tap("saveText", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseResultActivity.class);
        java.util.List<com.health.sleeptracker.dp.table.BloodGlucoseEntity> stored = DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().queryByTime(0L, c));
        assertEquals(2, stored.size());
    }

    /** A man's glucose page names his gender Male, and confirming the gender wheel as it opens keeps it so. */
    @Test public void glucoseGenderLabelMatchesGender() throws Exception {
        mainTab("navigation_heart");
        CacheControl.INSTANCE.setUserGender(com.health.sleeptracker.network.entity.UserInfoManager.Gender.Male.ordinal());
        tap("third_item", 2000);
        top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
        assertEquals("Male", text("tvActualValue"));
        tap("tvActualValue", 1000);
        fragment(com.health.sleeptracker.ui.dialog.TextPickerDialog.class).binding.boldText.performClick(); // confirm
        app.settle(1000);
        assertEquals("Male", text("tvActualValue"));
        assertEquals(com.health.sleeptracker.network.entity.UserInfoManager.Gender.Male, com.health.sleeptracker.network.entity.UserInfoManager.INSTANCE.getGender());
    }

    /** The first view of that type under v, or null. */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T f = first(((android.view.ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** Turns the open date sheet's wheels to that day and taps its Confirm, which is on the screen. */
    private void pickDayAndConfirm(java.util.Calendar day) throws Exception {
        View sheet = AppLauncher.dialog().getWindow().getDecorView();
        first(sheet, android.widget.DatePicker.class).updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        View confirm = AppLauncher.find(sheet, "Confirm");
        assertTrue(onScreen(confirm));
        confirm.performClick();
        app.settle(1000);
    }

    /** The birthday and the reading's day and time are confirmed by their sheets' Confirm (as in every DateTimeDialog). */
    @Test public void pressureAgeAndTimeConfirmed() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 3000); // no reading yet: the add page
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        tap("thinTextView1", 1000); // age: a birthday
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.set(1980, java.util.Calendar.JANUARY, 1);
        pickDayAndConfirm(born);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1980), text("thinTextView1"));
        tap("thinTextView3", 1000); // time: a day, hours and minutes
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        pickDayAndConfirm(yesterday);
        assertTrue(text("thinTextView3").startsWith(String.format("%tF", yesterday)));
        CacheControl.INSTANCE.setBirthTime(0L); // no birthday kept for the next test
    }

    /** The first-use guide's button leads on to measuring. */
    @Test public void heartRateGuideLeadsToMeasuring() throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(a).grantPermissions("android.permission.CAMERA");
        mainTab("navigation_heart");
        tap("fourth_item", 2000); // no reading yet: the guide comes first
        top(com.health.sleeptracker.ui.rate.HeartRateHowActivity.class);
        tap("boldTextView", 2000);
        top(com.health.sleeptracker.ui.rate.HeartRateActivity.class);
        assertEquals("--", text("tvFeedbackContent"));
        // Beside the camera's preview the live bpm and the tip show on the screen
        assertTrue(onScreen(AppLauncher.find(app.top().getWindow().getDecorView(), "tvFeedbackContent")));
        assertTrue(onScreen(AppLauncher.find(app.top().getWindow().getDecorView(), "tvTips")));
        assertFalse(MMKVUtils.getBooleanOrDefault("KEY_RATE_GUIDE_FIRST", true, false));
    }

    /** A reading of this month opens the tracker, its history, its editor and, saved, the result. */
    @Test public void heartRateTrackerHistoryAndEdit() throws Exception {
        openRateTracker();
        assertEquals("72", text("bpm"));
        tap("tag_text", 3000); // more history (HR_Record_MoreHistory: no fill)
        top(com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity.class);
        assertEquals("72", text("bpm_text"));
        app.top().onBackPressed();
        app.settle(1000);
        tap("delete_layout", 3000); // a row of the tracker's list
        top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        assertEquals("72BPM", text("textView"));
        tap("secondBoldTextView", 3000); // save
        top(com.health.sleeptracker.ui.rate.HeartRateResultActivity.class);
        // the history's second link measures again, and says so
        assertEquals("Measure", ((com.health.sleeptracker.ui.rate.HeartRateResultActivity) app.top()).binding.viewRateHistory.getBinding().boldText.getText().toString());
    }

    /** A resting reading of 72 stored now, opened from the Heart tab's tracker row in its editor; returns its time. */
    private long openHeartRateEditor() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(
            new HeartRateEntity[] {new HeartRateEntity(now, 0, 72, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("fourth_item", 3000);
        tap("delete_layout", 3000); // the tracker's row opens its editor
        top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        return now;
    }

    /** On the edit page the state value opens its picker; "After exercise" is shown and saved with the reading. */
    @Test public void heartRateEditStatePickedAndSaved() throws Exception {
        long now = openHeartRateEditor();
        assertEquals("Resting", text("thirdThinTextView"));
        tap("thirdThinTextView", 1000);
        com.health.sleeptracker.ui.dialog.TextPickerDialog picker = fragment(com.health.sleeptracker.ui.dialog.TextPickerDialog.class);
        picker.binding.wheelView.setSelectedPosition(2); // the user turns the wheel
        picker.binding.boldText.performClick(); // confirm
        app.settle(1000);
        assertEquals("After exercise", text("thirdThinTextView"));
        tap("secondBoldTextView", 3000); // save
        top(com.health.sleeptracker.ui.rate.HeartRateResultActivity.class);
        java.util.List<HeartRateEntity> saved = DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().query(now, c));
        assertEquals(2, saved.get(0).getStatus()); // RateData.Status.AfterExercise
    }

    /** The heart-rate editor's Delete asks first; only the dialog's Delete removes the reading. */
    @Test public void heartRateEditDeleteAsksFirst() throws Exception {
        long now = openHeartRateEditor();
        tap("boldTextView", 2000);
        com.health.sleeptracker.ui.dialog.CommonTipsDialog ask = fragment(com.health.sleeptracker.ui.dialog.CommonTipsDialog.class);
        assertNotNull(ask);
        java.util.List<HeartRateEntity> kept = DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().query(now, c));
        assertEquals(1, kept.size());
        tapIn(ask, "Delete", 3000);
        kept = DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().query(now, c));
        assertEquals(0, kept.size());
    }

    /** The page's back control (image5) shows its picture on screen, and a finger's tap on it closes the page. */
    private void tapBack() throws Exception {
        Activity page = app.top();
        android.widget.ImageView back = (android.widget.ImageView) AppLauncher.find(page.getWindow().getDecorView(), "image5");
        assertTrue(back.getDrawable() != null && onScreen(back));
        int[] at = new int[2];
        back.getLocationInWindow(at);
        app.finger(at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0);
        app.settle(1000);
        assertTrue(page.isFinishing());
    }

    /** A free dream opens with its text lines one under another, an ad-locked one stays locked with no ad, a VIP one goes to subscribing; each page's back control closes it. */
    @Test public void dreamsOpenFreeAndKeepLocks() throws Exception {
        mainTab("navigation_heart");
        tap("sixth_item", 3000);
        top(com.health.sleeptracker.ui.dream.DreamActivity.class);
        tap("Falling", 3000);
        top(com.health.sleeptracker.ui.dream.DreamDetailActivity.class);
        androidx.recyclerview.widget.RecyclerView lines = ((com.health.sleeptracker.ui.dream.DreamDetailActivity) app.top()).mViewBind.recyclerView;
        View line1 = AppLauncher.find(lines.getChildAt(1), "contentText"), line2 = AppLauncher.find(lines.getChildAt(2), "contentText");
        assertTrue(text(line1, "contentText").startsWith("Dreams of falling")); // the text's first line, under the title
        assertTrue(onScreen(line1));
        int[] y1 = new int[2], y2 = new int[2];
        line1.getLocationOnScreen(y1);
        line2.getLocationOnScreen(y2);
        assertTrue("gap " + (y2[1] - y1[1] - line1.getHeight()), y2[1] - y1[1] - line1.getHeight() < line1.getHeight()); // the next line right under it
        assertTrue(onScreen(app.await("More dreams"))); // the other dreams follow, no empty ad row between
        tapBack();
        top(com.health.sleeptracker.ui.dream.DreamActivity.class);

        tap("Losing teeth", 1000); // pay_status 2: watch an ad
        SleepAdUnlockDialog unlock = fragment(SleepAdUnlockDialog.class);
        assertNotNull(unlock);
        tapIn(unlock, "primaryButton", 2000); // watch the ad: none fills
        top(com.health.sleeptracker.ui.dream.DreamActivity.class);

        Application a = RuntimeEnvironment.getApplication();
        app.click("Flying"); // pay_status 1: VIP only
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(com.health.sleeptracker.pay.ui.SubscribeActivity.class.getName(), next.getComponent().getClassName());
        tapBack(); // the dream list's
    }

    /** Each cell of the dream list, dragged by a finger to its end, has its title right under its picture and its lock beside it. */
    @Test public void dreamCellsTitleUnderPicture() throws Exception {
        mainTab("navigation_heart");
        tap("sixth_item", 3000);
        android.view.ViewGroup grid = (android.view.ViewGroup) AppLauncher.find(app.await("dreamView"), "recyclerView");
        // the dreams have come in place of the four loading rows (type 20005, no title)
        assertTrue(app.until(() -> java.util.stream.IntStream.range(0, grid.getChildCount()).mapToObj(grid::getChildAt)
                .allMatch(row -> row.findViewById(R.id.titleText2) == null || ((TextView) row.findViewById(R.id.titleText2)).length() > 0)));
        app.finger(360, 1000, -800);
        app.settle(1000);
        int[] c = new int[2], t = new int[2], l = new int[2];
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cover = AppLauncher.find(grid.getChildAt(i), "coverImageView"), title = AppLauncher.find(grid.getChildAt(i), "titleText2"), lock = AppLauncher.find(grid.getChildAt(i), "ivLock");
            if (cover == null) continue; // an ad row
            cover.getLocationOnScreen(c);
            title.getLocationOnScreen(t);
            assertTrue("gap " + (t[1] - c[1] - cover.getHeight()), t[1] - c[1] - cover.getHeight() < title.getHeight());
            if (lock == null) continue; // a free dream
            lock.getLocationOnScreen(l);
            assertTrue("lock at " + l[1], l[1] < c[1] + cover.getHeight());
        }
    }

    /** The chosen sign is kept, its day's horoscope comes from the server, a recommended read opens. */
    @Test public void horoscopeOfChosenSign() throws Exception {
        mainTab("navigation_heart");
        tap("fifth_item", 1000);
        tapIn(fragment(com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog.class), "Leo", 3000);
        top(com.health.sleeptracker.ui.horoscope.HoroscopeActivity.class);
        assertEquals(5, CacheControl.INSTANCE.getConstellationSelectIndex());
        assertTrue(text("textView1").startsWith("Leo:"));
        assertEquals("Source: Sleep Tracker editors", text("textView2"));
        tap("Short naps can help memory", 3000); // a recommended news article
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
    }

    /** The horoscope request failing shows the error layout instead of a text. */
    @Test public void horoscopeErrorShowsErrorLayout() throws Exception {
        failNext("/api/content/horoscope");
        mainTab("navigation_heart");
        tap("fifth_item", 1000);
        tapIn(fragment(com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog.class), "Leo", 3000);
        assertEquals(View.VISIBLE, app.await("commonContent").getVisibility());
        assertEquals("", text("textView1"));
    }

    /** The steps page shows the sample day, its lock card's Allow asks for activity access, and a goal picked on the body page is kept. */
    @Test public void stepsPageAndGoal() throws Exception {
        mainTab("navigation_heart");
        tap("seventh_item", 3000);
        top(com.health.sleeptracker.ui.walk.WalkActivity.class);
        assertEquals("4547", text("total_text")); // 2869 + 1678 sample steps without the permission
        android.app.Activity walk = app.top();
        tap("Allow", 1000); // the lock card under the sample asks for the permission
        assertTrue(java.util.Arrays.asList(org.robolectric.Shadows.shadowOf(walk).getLastRequestedPermission().requestedPermissions)
            .contains("android.permission.ACTIVITY_RECOGNITION"));
        tap("bottom_icon", 2000);
        top(com.health.sleeptracker.ui.walk.BodyActivity.class);
        tap("12000", 1000);
        assertEquals(12000, CacheControl.INSTANCE.getDailyTargetSteps());
    }

    /** The body page dragged up by a finger, a finger on a step goal stores it (the next start keeps it) and checks it. */
    @Test public void stepGoalPickedByFingerIsStored() throws Exception {
        mainTab("navigation_heart");
        tap("seventh_item", 3000);
        tap("bottom_icon", 2000);
        top(com.health.sleeptracker.ui.walk.BodyActivity.class);
        app.finger(360, 1000, -600);
        app.settle(1000);
        View row = app.await("14000");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(at[1] + row.getHeight() < 1280);
        app.finger(at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0);
        app.settle(1000);
        assertEquals(14000, MMKVUtils.INSTANCE.getIntWithDefault(6000, "KEY_DAT_TARGET_STEPS", false));
        for (String goal : new String[]{"14000", "16000"}) { // the picked goal's check is filled, another's hollow
            android.graphics.drawable.Drawable check = ((android.widget.ImageView) AppLauncher.find((View) app.await(goal).getParent(), "checkIcon")).getDrawable();
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            check.setBounds(0, 0, 40, 40);
            check.draw(new android.graphics.Canvas(drawn));
            assertEquals(goal + " picked", goal.equals("14000"), android.graphics.Color.alpha(drawn.getPixel(20, 20)) > 0);
        }
    }

    /** The home weather card opens the details with the server's forecast. */
    @Test public void weatherCardOpensDetails() throws Exception {
        mainTab("navigation_home");
        app.until(() -> { // the page opens on the forecast that Home fetched from the server, in real time
            java.util.ArrayList<com.health.sleeptracker.network.news.entity.WeatherInfo> today = new java.util.ArrayList<>(), next = new java.util.ArrayList<>();
            com.health.sleeptracker.ui.weather.repository.WeatherRepository.Companion.loadForecastFromLocal(today, next);
            return !next.isEmpty();
        });
        tap("firstText_7", 3000);
        top(com.health.sleeptracker.ui.weather.WeatherParticularsActivity.class);
        assertEquals("London", text("textViewThree"));
        android.view.ViewGroup days = (android.view.ViewGroup) app.await("recyclerView_7");
        app.until(() -> days.getChildCount() > 0); // the rows come off the main thread
        assertEquals(5, days.getChildCount()); // 5 days shown
        assertNotNull(app.await("Short naps can help memory"));
    }

    /** A news item of the Health tab opens its article. */
    @Test public void newsItemOpensArticle() throws Exception {
        mainTab("navigation_heart");
        tap("relativePanel_1", 3000);
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        assertEquals("Short naps can help memory", text("tvDetailTitle"));
    }

    /** A recipe of the Articles tab opens its details; its ingredients and last step are reached by scrolling. */
    @Test public void recipeOpensDetails() throws Exception {
        mainTab("navigation_articles");
        tap("Warm oat porridge", 3000);
        top(com.health.sleeptracker.ui.recipe.RecipeDetailsActivity.class);
        assertEquals("Warm oat porridge", text("boldTextView2"));
        com.health.sleeptracker.databinding.ActivityRecipeDetailsBinding page = ((com.health.sleeptracker.ui.recipe.RecipeDetailsActivity) app.top()).binding;
        assertTrue(page.recyclerViewTwo.getChildCount() > 0); // the ingredients
        page.scrollView.scrollTo(0, page.scrollView.getChildAt(0).getHeight()); // the user scrolls to the end
        app.settle(500);
        assertTrue(onScreen(page.recyclerViewFour.getChildAt(page.recyclerViewFour.getChildCount() - 1))); // the last step
    }

    /** A recipe's second ad slot, below the fold, asks for its ad once the user scrolls it into view: with no ad to show here, the slot is then hidden. */
    @Test public void recipeLowerAdSlotLoadsOnScroll() throws Exception {
        mainTab("navigation_articles");
        tap("Warm oat porridge", 3000);
        top(com.health.sleeptracker.ui.recipe.RecipeDetailsActivity.class);
        com.health.sleeptracker.databinding.ActivityRecipeDetailsBinding page = ((com.health.sleeptracker.ui.recipe.RecipeDetailsActivity) app.top()).binding;
        assertEquals(View.VISIBLE, page.placeholderTwo.getRoot().getVisibility()); // off screen at the start: not asked yet
        page.scrollView.scrollTo(0, page.scrollView.getChildAt(0).getHeight()); // the user scrolls to the end
        app.settle(500);
        assertEquals(View.GONE, page.placeholderTwo.getRoot().getVisibility());
    }

    /** From the quiz list (as its notification opens it), a quiz is answered and scored by the server. */
    @Test public void quizAnsweredShowsResult() throws Exception {
        mainTab("navigation_heart");
        app.start(new Intent(RuntimeEnvironment.getApplication(), HealthTestListActivity.class));
        app.settle(3000);
        tap("MBTI personality test", 3000);
        top(com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity.class);
        tap("subtitleText", 3000); // start (interstitial: no fill)
        tap("Under 15 minutes", 2000);
        tap("Rarely", 2000);
        tap("Very rested", 3000);
        fragment(HealthTestingFragment.class).getMViewBind().thirdText.performClick(); // submit
        app.settle(4000);
        assertEquals("Good sleep", text("titleText"));
    }

    /** The BMI page (as its push opens it) saves a weight, shows the result and lists it. */
    @Test public void bmiCalculatedShowsResultAndHistory() throws Exception {
        mainTab("navigation_heart");
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.bmi.BMICalculateActivity.class));
        app.settle(2000);
        tap("timeText", 3000); // calculate (BMI_Save: no fill)
        top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        assertEquals("26.2", text("descriptionText_4")); // 180 cm, 85 kg: the defaults of a man
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.bmi.BMICalculateActivity.class));
        app.settle(2000);
        tap("thirdLayout", 3000); // history (BMI_EnterHistory: no fill)
        top(com.health.sleeptracker.ui.bmi.BMIHistoryListActivity.class);
        assertEquals("26.2", text("tv_weight"));
    }

    /** An ad-locked quiz stays locked when no rewarded ad fills. */
    @Test public void lockedQuizStaysLockedWithoutAd() throws Exception {
        mainTab("navigation_heart");
        app.start(new Intent(RuntimeEnvironment.getApplication(), HealthTestListActivity.class));
        app.settle(3000);
        tap("Depression test", 1000); // pay_status 2: watch an ad
        tapIn(fragment(SleepAdUnlockDialog.class), "primaryButton", 2000);
        top(HealthTestListActivity.class); // the quiz did not open
    }

    /** 152/95 is saved and its result names the stage: hypertension stage 2, read as words. */
    @Test public void pressure152Over95ReadsStage2() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        com.health.sleeptracker.ui.pressure.PressureAddActivity add = (com.health.sleeptracker.ui.pressure.PressureAddActivity) top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true); // the user turns the pickers
        turn.invoke(add.binding.firstNumberPicker, 152, true);
        turn.invoke(add.binding.secondNumberPicker, 95, true);
        tap("saveText", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureResultActivity.class);
        assertNotNull(app.await("Hypertension stage 2"));
        View shares = app.await("measureIndexView");
        assertEquals("High 100%", text(shares, "boldTextValue")); // the month's one reading is a high one
        assertEquals("1 readings", text(shares, "textLabelTop"));
    }

    /** Save refuses 100 over 110 (systolic under diastolic) with its message and stores nothing. */
    @Test public void pressureSystolicUnderDiastolicRefused() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        com.health.sleeptracker.ui.pressure.PressureAddActivity add = (com.health.sleeptracker.ui.pressure.PressureAddActivity) top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(add.binding.firstNumberPicker, 100, true);
        turn.invoke(add.binding.secondNumberPicker, 110, true);
        tap("saveText", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        assertNotNull(AppLauncher.find(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "Systolic pressure must be higher than diastolic"));
        assertEquals(0, DatabaseTest.<java.util.List<?>>run(c -> SQLDatabase.getInstance().pressureDao().queryAllPressure(c)).size());
    }

    /** Holds a lit fingertip on the lens of the measuring page: frames whose brightness beats at bpm, one every frameMs, for ms. */
    private void pulse(double bpm, long ms, long frameMs) throws Exception {
        android.hardware.Camera camera = ((com.health.sleeptracker.ui.rate.HeartRateActivity) top(com.health.sleeptracker.ui.rate.HeartRateActivity.class)).getOutputAnalyzer().getCamera();
        byte[] frame = new byte[640 * 480 * 3 / 2]; // NV21, its colour plane neutral
        for (long t = 0; t <= ms; t += frameMs) {
            java.util.Arrays.fill(frame, 0, 640 * 480, (byte) Math.round(90 + 20 * Math.sin(2 * Math.PI * bpm * t / 60000)));
            Shadows.shadowOf(camera).invokePreviewCallback(frame);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(frameMs));
        }
    }

    /** The phone's camera held by another app: opening it fails. */
    @org.robolectric.annotation.Implements(android.hardware.Camera.class)
    public static class BusyCamera extends org.robolectric.shadows.ShadowCamera {
        @org.robolectric.annotation.Implementation
        protected static android.hardware.Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** With the camera busy the measuring cannot start: its page closes rather than wait for frames that never come. */
    @Config(shadows = BusyCamera.class)
    @Test public void heartRateBusyCameraClosesMeasuring() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        mainTab("navigation_heart");
        tap("fourth_item", 2000);
        if (app.top() instanceof com.health.sleeptracker.ui.rate.HeartRateHowActivity) tap("boldTextView", 2000); // the first-use guide's start
        app.until(() -> !(app.top() instanceof com.health.sleeptracker.ui.rate.HeartRateActivity));
        assertFalse("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.rate.HeartRateActivity);
    }

    /**
     * With the heart-rate stand-in, 3 s of a 78 bpm pulse filmed at 30 frames a second is read as 78 (the first
     * estimate ends the measuring here, as Robolectric runs the 60 s progress at once) and the edit page shows it at once.
     */
    @Test public void heartRateMeasuredShowsOnEditPage() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        mainTab("navigation_heart");
        tap("fourth_item", 2000);
        if (app.top() instanceof com.health.sleeptracker.ui.rate.HeartRateHowActivity) tap("boldTextView", 2000); // the first-use guide's start
        pulse(78, 3003, 33);
        app.settle(2000);
        top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        assertEquals("78BPM", text("textView"));
    }

    /** Of 70, 110 and 90 bpm taken in that order, the tracker's Latest is 90. */
    @Test public void heartRateTrackerLatestIsNewest() throws Exception {
        long now = System.currentTimeMillis();
        int[] bpms = {70, 110, 90};
        for (int i = 0; i < 3; i++) {
            long at = now - (3 - i) * 3600_000L;
            HeartRateEntity e = new HeartRateEntity(at, 0, bpms[i], 0, at, 1, 1);
            DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(new HeartRateEntity[] {e}, c));
        }
        mainTab("navigation_heart");
        tap("fourth_item", 3000);
        top(com.health.sleeptracker.ui.rate.HeartRateTrackerActivity.class);
        assertEquals("90", text("rlAvg"));
    }

    private void closeUntil(Class<?> screen) throws Exception {
        while (app.top().getClass() != screen) {
            app.top().finish();
            app.settle(1000);
        }
    }

    /** A row of the heart-rate, blood pressure and glucose history opens its record. */
    @Test public void historyRowsOpenTheirRecords() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(new HeartRateEntity[] {new HeartRateEntity(now, 0, 72, 0, now, 1, 1)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().pressureDao().insertOrUpdate(new com.health.sleeptracker.dp.table.PressureEntity[] {new com.health.sleeptracker.dp.table.PressureEntity(now, 0, 118, 76, 70, now, 1, 1)}, c));
        DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(now, 0, 95f, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("fourth_item", 3000);
        tap("tag_text", 3000); // the tracker's history (no fill)
        tap("bpm_text", 3000);
        top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        assertEquals("72BPM", text("textView"));
        closeUntil(com.health.sleeptracker.ui.main.MainActivity.class);
        tap("second_item", 3000);
        tap("moreView", 3000);
        tap("tvSBP", 3000);
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        assertNotNull(app.await("deleteText")); // editing the stored reading
        closeUntil(com.health.sleeptracker.ui.main.MainActivity.class);
        tap("third_item", 3000);
        tap("moreView", 3000);
        tap("tv_upload", 3000);
        top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
    }

    /** A recommended horoscope read of type 4 opens in the horoscope article reader, its rows no taller than their words, whose close goes back. */
    @Test public void horoscopeReadOpensArticleReader() throws Exception {
        mainTab("navigation_heart");
        tap("fifth_item", 1000);
        tapIn(fragment(com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog.class), "Leo", 3000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.await("recyclerView");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to the reads
        app.settle(1000);
        tap("Sleep by the stars", 3000);
        top(com.health.sleeptracker.ui.horoscope.HoroscopeArticleDetailActivity.class);
        assertEquals("Sleep by the stars", text("titleText"));
        assertTrue(onScreen(AppLauncher.find(app.top().getWindow().getDecorView(), "contentLayout_3_3"))); // the head row's tappable cover and title
        // the text is paged in lines of the page's width: this short one fits on its first page
        String page = ((com.health.sleeptracker.ui.horoscope.HoroscopeArticleDetailActivity) app.top()).getDetailAdapter().getData().get(1).getSplitContent();
        assertTrue(page, page.startsWith("Each sign has its own rhythm. Fire signs") && page.endsWith("helps them settle."));
        app.finger(360, 1000, -300); // the page's text and the "More to read" heading stand with no blank band under their words
        app.settle(1000);
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) app.await("rv");
        assertNotNull(AppLauncher.find(rows, "More to read"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i), text = AppLauncher.find(row, "contentText");
            if (text != null) assertTrue("row " + row.getHeight() + " px, words " + text.getHeight() + " px", row.getHeight() - text.getHeight() < 40);
        }
        android.widget.ImageView close = (android.widget.ImageView) app.await("ivClose");
        assertTrue(close.getDrawable() != null && onScreen(close)); // the reader shows its close
        tap("ivClose", 2000);
        top(com.health.sleeptracker.ui.horoscope.HoroscopeActivity.class);
    }

    /**
     * A finger on each read's title under the horoscope reader's "More to read" opens a page with that
     * read's title; each row is as tall as its title and picture.
     */
    @Test public void horoscopeMoreToReadOpensByFinger() throws Exception {
        mainTab("navigation_heart");
        tap("fifth_item", 1000);
        tapIn(fragment(com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog.class), "Leo", 3000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.await("recyclerView");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(1000);
        tap("Sleep by the stars", 3000);
        Activity reader = top(com.health.sleeptracker.ui.horoscope.HoroscopeArticleDetailActivity.class);
        app.finger(360, 1000, -600); // up to the other reads
        app.settle(1000);
        for (Object row : ((com.health.sleeptracker.ui.horoscope.HoroscopeArticleDetailActivity) reader).getDetailAdapter().getData()) {
            com.health.sleeptracker.model.InfoDetailBean<?> read = (com.health.sleeptracker.model.InfoDetailBean<?>) row;
            if (read.getItemType() != 530) continue;
            View rows = app.await("rv"), title = AppLauncher.find(rows, read.getTitle()), line = title;
            while (line.getParent() != rows) line = (View) line.getParent();
            View picture = AppLauncher.find(line, "imageView");
            assertTrue("row " + line.getHeight() + " px, title " + title.getHeight() + ", picture " + picture.getHeight(), line.getHeight() < title.getHeight() + picture.getHeight() + 40 && onScreen(title));
            int[] at = new int[2];
            title.getLocationInWindow(at);
            app.finger(at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0);
            app.until(() -> app.top() != reader);
            app.settle(3000);
            View page = app.top().getWindow().getDecorView(), shown = AppLauncher.find(page, "titleText");
            if (shown == null) shown = AppLauncher.find(page, "tvName");
            if (shown == null) shown = AppLauncher.find(page, "tvDetailTitle");
            assertEquals(read.getTitle(), ((TextView) shown).getText().toString());
            app.top().onBackPressed();
            app.until(() -> app.top() == reader);
        }
    }

    /** The recipe page of the articles pages (from the tracker's articles) lists the recipes and a recipe opens. */
    @Test public void recipePageListsAndOpens() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(new HeartRateEntity[] {new HeartRateEntity(now, 0, 72, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("fourth_item", 3000); // the tracker
        top(com.health.sleeptracker.ui.rate.HeartRateTrackerActivity.class);
        app.settle(1000); // its list and articles are wired 300 ms after it shows
        tap("articles_title_text", 3000); // its articles' more
        tap("Recipes", 3000);
        app.until(() -> fragment(com.health.sleeptracker.ui.recipe.RecipeFragment.class) != null
                && fragment(com.health.sleeptracker.ui.recipe.RecipeFragment.class).getBinding().recyclerView.getChildAt(0) != null); // its first row, however long the load takes
        android.view.ViewGroup item = (android.view.ViewGroup) fragment(com.health.sleeptracker.ui.recipe.RecipeFragment.class).getBinding().recyclerView.getChildAt(0);
        assertNotNull(AppLauncher.find(item, "Warm oat porridge"));
        item.performClick();
        app.settle(3000);
        top(com.health.sleeptracker.ui.recipe.RecipeDetailsActivity.class);
    }

    /** On a dream's page another dream of its list opens its own page. */
    @Test public void dreamPageOpensRecommendedDream() throws Exception {
        mainTab("navigation_heart");
        tap("sixth_item", 3000);
        tap("Being chased", 3000);
        Activity first = top(com.health.sleeptracker.ui.dream.DreamDetailActivity.class);
        androidx.recyclerview.widget.RecyclerView list = ((com.health.sleeptracker.ui.dream.DreamDetailActivity) first).mViewBind.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to the other dreams
        app.settle(1000);
        tap("Falling", 3000);
        app.until(() -> app.top() != first);
        assertEquals("Falling", text("titleText"));
    }

    /** The trend chart's bar list of the tracker that tile opens (its readings stored before). */
    private android.view.ViewGroup trendList(String tile, String list) throws Exception {
        mainTab("navigation_heart");
        tap(tile, 3000);
        return (android.view.ViewGroup) app.await(list);
    }

    /** Whether the list's first three bars (barId) stand ever taller: the tracker reads its readings off the main thread, in real time. */
    private static boolean risingBars(android.view.ViewGroup list, int barId) {
        if (list.getChildCount() < 3) return false;
        int[] h = barHeights(list, barId, 3);
        return 0 < h[0] && h[0] < h[1] && h[1] < h[2];
    }

    /** The heights (px) of the bars (barId) of the list's first n slots. */
    private static int[] barHeights(android.view.ViewGroup list, int barId, int n) {
        int[] h = new int[n];
        for (int i = 0; i < n; i++) h[i] = list.getChildAt(i).findViewById(barId).getHeight();
        return h;
    }

    /** Glucose of 4.2, 7.8 and 10.5 mmol/L (oldest first) stands as ever taller bars; the chart's empty slots carry no date. */
    @Test public void glucoseTrendBarsFollowReadings() throws Exception {
        float[] mmol = {4.2f, 7.8f, 10.5f};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            long at = now - (3 - i) * 3600_000L;
            float value = mmol[i];
            DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(at, 0, value, 0, at, 1, 1)}, c));
        }
        android.view.ViewGroup list = trendList("third_item", "barList");
        app.until(() -> risingBars(list, R.id.bar_view));
        int[] h = barHeights(list, R.id.bar_view, 3);
        assertTrue(java.util.Arrays.toString(h), 0 < h[0] && h[0] < h[1] && h[1] < h[2]);
        assertEquals("", text(list.getChildAt(3), "date_text")); // the first empty slot
    }

    /** Of 55, 90 and 125 bpm, the higher reading stands as the taller bar, every bar on the chart's baseline. */
    @Test public void heartRateTrendBarsFollowReadings() throws Exception {
        int[] bpms = {55, 90, 125};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            HeartRateEntity e = new HeartRateEntity(now - (3 - i) * 3600_000L, 0, bpms[i], 0, now - (3 - i) * 3600_000L, 1, 1);
            DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(new HeartRateEntity[] {e}, c));
        }
        android.view.ViewGroup list = trendList("fourth_item", "barList");
        java.util.List<com.health.sleeptracker.ui.rate.record.widget.BarData> shown = ((com.health.sleeptracker.ui.rate.record.widget.BarChartView.BarAdapter) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()).getItems();
        int[] h = barHeights(list, R.id.bar_view, 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(java.util.Arrays.toString(h), h[i] > 0);
            assertEquals(list.getChildAt(0).findViewById(R.id.bar_view).getBottom(), list.getChildAt(i).findViewById(R.id.bar_view).getBottom());
            for (int j = 0; j < 3; j++) assertEquals(Integer.signum(shown.get(i).getBpm() - shown.get(j).getBpm()), Integer.signum(h[i] - h[j]));
        }
    }

    /** Readings of 105/68, 128/84 and 162/101 stand as bars from their diastolic to their systolic value on the chart's scale; empty slots carry no date. */
    @Test public void pressureTrendBarsSpanReadings() throws Exception {
        int[][] readings = {{105, 68}, {128, 84}, {162, 101}};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            com.health.sleeptracker.dp.table.PressureEntity e = new com.health.sleeptracker.dp.table.PressureEntity(now - (3 - i) * 3600_000L, 0, readings[i][0], readings[i][1], 70, now - (3 - i) * 3600_000L, 1, 1);
            DatabaseTest.run(c -> SQLDatabase.getInstance().pressureDao().insertOrUpdate(new com.health.sleeptracker.dp.table.PressureEntity[] {e}, c));
        }
        android.view.ViewGroup list = trendList("second_item", "recyclerView_2");
        app.until(() -> risingBars(list, R.id.valueBar)); // spans of 37, 44 and 61 mmHg
        com.health.sleeptracker.ui.pressure.record.widget.BarChartView.BarAdapter chart = (com.health.sleeptracker.ui.pressure.record.widget.BarChartView.BarAdapter) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter();
        float dp = list.getResources().getDisplayMetrics().density;
        float scale = (list.getHeight() - 19 * dp) / (chart.getLeftMaxValue() - chart.getLeftMinValue()); // px a mmHg
        int[] h = barHeights(list, R.id.valueBar, 3);
        for (int i = 0; i < 3; i++) { // oldest first; the bar's top has 8 dp off
            int expected = Math.round(scale * (readings[i][0] - readings[i][1]) - 8 * dp);
            assertTrue(java.util.Arrays.toString(h), expected > 0 && Math.abs(h[i] - expected) <= 2);
            android.graphics.drawable.GradientDrawable bar = (android.graphics.drawable.GradientDrawable) list.getChildAt(i).findViewById(R.id.valueBar).getBackground();
            assertEquals(com.health.sleeptracker.data.PressureData.INSTANCE.getLevel(readings[i][0], readings[i][1]).getColor(), bar.getColor().getDefaultColor()); // the level's colour
        }
        assertEquals("", text(list.getChildAt(3), "dateText")); // the first empty slot
    }
    /** A tracker's trend chart (chart: the page's chart view) stands right under its title (rlTitle, inside the chart view, not over the words above), its five scale numbers (ids, highest first) beside its bars (bars), top to bottom from the highest. */
    private void chartUnderTitleWithScale(View chart, String bars, String... scale) throws Exception {
        app.until(() -> ((TextView) AppLauncher.find(chart, scale[0])).length() > 0); // the scale is set with the readings, off the main thread in real time
        View list = AppLauncher.find(chart, bars), title = AppLauncher.find(chart, "rlTitle");
        int[] l = new int[2], t = new int[2], at = new int[2], c = new int[2];
        list.getLocationInWindow(l);
        title.getLocationInWindow(t);
        chart.getLocationInWindow(c);
        float dp = chart.getResources().getDisplayMetrics().density;
        assertTrue("chart at " + c[1] + ", title at " + t[1] + ", bars at " + l[1], c[1] <= t[1] && t[1] + title.getHeight() <= l[1] && l[1] - t[1] - title.getHeight() <= 16 * dp);
        int lastTop = l[1] - 1, lastValue = Integer.MAX_VALUE;
        for (String id : scale) {
            TextView number = (TextView) AppLauncher.find(chart, id);
            number.getLocationInWindow(at);
            int value = Integer.parseInt(number.getText().toString());
            String where = id + " " + value + " at " + at[0] + "," + at[1] + "; bars " + l[0] + "," + l[1] + "-" + (l[1] + list.getHeight());
            assertTrue(where, at[0] + number.getWidth() <= l[0] && at[1] > lastTop && at[1] + number.getHeight() <= l[1] + list.getHeight() && value < lastValue);
            lastTop = at[1];
            lastValue = value;
        }
    }

    /** The heart-rate tracker's trend chart stands under 'Heart rate trend', its bpm scale beside the bars, highest on top. */
    @Test public void heartRateTrendChartUnderTitleWithScale() throws Exception {
        openRateTracker();
        chartUnderTitleWithScale(app.await("divider"), "barList", "metricOne", "metricTwo", "metricThree", "metricFour", "metricFive");
    }
    /** The blood-pressure tracker's trend chart stands under 'Blood pressure trend', its mmHg scale beside the bars, highest on top. */
    @Test public void pressureTrendChartUnderTitleWithScale() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().pressureDao().insertOrUpdate(new com.health.sleeptracker.dp.table.PressureEntity[] {new com.health.sleeptracker.dp.table.PressureEntity(now, 0, 128, 84, 70, now, 1, 1)}, c));
        trendList("second_item", "recyclerView_2");
        chartUnderTitleWithScale(app.await("divider"), "recyclerView_2", "txt223", "txt202", "txt182", "txtFifty", "txt5");
    }

    /** The glucose tracker's trend chart stands under 'Blood sugar trend', its scale beside the bars, highest on top. */
    @Test public void glucoseTrendChartUnderTitleWithScale() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(now, 0, 95f, 0, now, 1, 1)}, c));
        trendList("third_item", "barList");
        chartUnderTitleWithScale(app.await("divider"), "barList", "metricOne", "metricTwo", "metricThree", "metricFour", "metricFive");
    }
    /** The weather page's news rows write their titles and sources in colours that read on their cards (contrast 3:1 or more). */
    @Test public void weatherNewsTitlesReadOnCards() throws Exception {
        mainTab("navigation_home");
        tap("firstText_7", 3000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.await("newsList");
        assertTrue(app.until(() -> list.getChildCount() > 0));
        View card = list.getChildAt(0);
        View page = list;
        while (!(page.getBackground() instanceof android.graphics.drawable.ColorDrawable)) page = (View) page.getParent(); // the page's ground, under the card's
        int ground = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor(), ((android.graphics.drawable.ColorDrawable) page.getBackground()).getColor());
        for (String id : new String[] {"skip_btn", "tvTypeLabel_1"}) { // the title, the source
            int color = ((TextView) AppLauncher.find(card, id)).getCurrentTextColor();
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(color, ground);
            assertTrue(id + " " + Integer.toHexString(color) + " on " + Integer.toHexString(ground) + ": " + contrast, contrast >= 3);
        }
    }
    /** The weather page's hourly chart writes each hour's temperature over its point in words that read on the page's ground (contrast 3:1 or more). */
    @Test public void weatherChartTemperaturesReadOnPage() throws Exception {
        mainTab("navigation_home");
        tap("firstText_7", 3000);
        com.health.sleeptracker.ui.weather.widget.WeatherLineChartView chart = (com.health.sleeptracker.ui.weather.widget.WeatherLineChartView) app.await("lineChartView");
        int ground = 0;
        for (View v = chart; ground == 0 && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) ground = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
        }
        if (ground == 0) { // the window's ground
            android.util.TypedValue bg = new android.util.TypedValue();
            app.top().getTheme().resolveAttribute(android.R.attr.windowBackground, bg, true);
            ground = bg.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT && bg.type <= android.util.TypedValue.TYPE_LAST_COLOR_INT ? bg.data : app.top().getColor(bg.resourceId);
        }
        double a = androidx.core.graphics.ColorUtils.calculateLuminance(chart.getFloatTextColor() | 0xFF000000), b = androidx.core.graphics.ColorUtils.calculateLuminance(ground | 0xFF000000);
        assertTrue(Integer.toHexString(chart.getFloatTextColor()) + " on " + Integer.toHexString(ground), (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 3);
    }

    /** The result's BMI chart plots the BMI of each weight (85 kg at 180 cm: 26.2), not the weight. */
    @Test public void bmiChartPlotsBmi() throws Exception {
        mainTab("navigation_heart");
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.ui.bmi.BMICalculateActivity.class));
        app.settle(2000);
        tap("timeText", 3000); // calculate
        com.health.sleeptracker.ui.bmi.BMICalculateResultActivity result = (com.health.sleeptracker.ui.bmi.BMICalculateResultActivity) top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        com.github.mikephil.charting.charts.LineChart chart = result.binding.healthyResultBmi.chart;
        assertTrue(app.until(() -> chart.getData() != null));
        assertEquals(26.2f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    /** A screen turned while its date sheet is open comes back (the sheet is made again), it does not end the app. */
    @Test public void dateSheetSurvivesATurn() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 3000); // no reading yet: the add page
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        tap("thinTextView3", 1000); // the reading's time: its sheet
        assertNotNull(AppLauncher.dialog());
        app.top().recreate();
        app.settle(2000);
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
    }

    /** The glucose tracker made again by a turn of the phone holds one record page, not the restored one and a new one over it. */
    @Test public void glucoseTrackerTurnedKeepsOnePage() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(now, 0, 95f, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("third_item", 3000);
        Activity tracker = top(com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity.class);
        tracker.recreate();
        app.settle(3000);
        assertTrue(app.until(() -> app.top() != tracker));
        top(com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity.class);
        int pages = 0;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.health.sleeptracker.ui.glucose.record.RecordGlucoseFragment) pages++;
        }
        assertEquals(1, pages);
    }

    /** On the body page in imperial units, a decimal point typed after the feet (the field takes it) keeps the page and the feet. */
    @Test public void bodyFeetWithDecimalPointKept() throws Exception {
        int company = CacheControl.INSTANCE.getCompany();
        try {
            mainTab("navigation_heart");
            tap("seventh_item", 3000);
            tap("bottom_icon", 2000);
            com.health.sleeptracker.ui.walk.BodyActivity body = (com.health.sleeptracker.ui.walk.BodyActivity) top(com.health.sleeptracker.ui.walk.BodyActivity.class);
            tap("deleteText", 1000); // Imperial
            android.widget.EditText feet = (android.widget.EditText) app.await("ageEt");
            feet.setText("5");
            feet.append(".");
            app.settle(1000);
            assertEquals("5.", feet.getText().toString());
            assertEquals(5, body.getFeet());
        } finally {
            CacheControl.INSTANCE.setCompany(company);
        }
    }

    /** A stored reading's editor made again by a turn of the phone is still its editor ("Edit"), not a new measurement's result. */
    @Test public void heartRateEditTurnedStaysEditor() throws Exception {
        long now = System.currentTimeMillis();
        DatabaseTest.run(c -> SQLDatabase.getInstance().heartRateDao().insertOrUpdate(
            new HeartRateEntity[] {new HeartRateEntity(now, 0, 72, 0, now, 1, 1)}, c));
        mainTab("navigation_heart");
        tap("fourth_item", 3000);
        tap("delete_layout", 3000); // the tracker's row opens its editor
        Activity editor = top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        String edit = editor.getString(R.string.lb_edit);
        assertEquals(edit, ((com.health.sleeptracker.ui.rate.HeartRateEditActivity) editor).binding.toolbar.getTitle().toString());
        editor.recreate();
        app.settle(3000);
        assertTrue(app.until(() -> app.top() != editor));
        Activity again = top(com.health.sleeptracker.ui.rate.HeartRateEditActivity.class);
        assertEquals(edit, ((com.health.sleeptracker.ui.rate.HeartRateEditActivity) again).binding.toolbar.getTitle().toString());
    }

    /** The BP history's date range sheet turned with the phone closes (its caller's range and answer are gone), it does not end the app. */
    @Test public void dateRangeSheetTurnedCloses() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        tap("moreView", 3000);
        Activity history = top(com.health.sleeptracker.ui.pressure.PressureHistoryActivity.class);
        tap("bodyLayout", 1000);
        assertNotNull(AppLauncher.dialog());
        history.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != history));
        top(com.health.sleeptracker.ui.pressure.PressureHistoryActivity.class);
        assertNull(AppLauncher.dialog());
    }

    /** Notifications off, the first BP save asks for them; Allow tapped, the page turned with the phone comes back without the prompt (its caller's save is gone), it does not end the app. */
    @Test public void notifyPromptTurnedCloses() throws Exception {
        CacheControl.INSTANCE.setFirstAddPressure(true);
        mainTab("navigation_heart");
        Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        tap("second_item", 2000);
        Activity add = top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        tap("Got it", 1000);
        tap("saveText", 2000);
        assertNotNull(fragment(com.health.sleeptracker.ui.dialog.NotifyRemindDialog.class));
        tap("tvConfirm", 1000); // Allow: the notification settings
        add.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != add));
        top(com.health.sleeptracker.ui.pressure.PressureAddActivity.class);
        assertNull(fragment(com.health.sleeptracker.ui.dialog.NotifyRemindDialog.class));
    }

    /** The glucose note sheet turned with the phone closes (its caller's reading and answer are gone), it does not end the app. */
    @Test public void glucoseNoteSheetTurnedCloses() throws Exception {
        glucoseSheetTurnedCloses("noteText", com.health.sleeptracker.ui.glucose.NoteInputDialog.class);
    }

    /** The glucose page's gender wheel turned with the phone closes (its caller's list and answer are gone), it does not end the app. */
    @Test public void glucosePickerTurnedCloses() throws Exception {
        glucoseSheetTurnedCloses("tvActualValue", com.health.sleeptracker.ui.dialog.TextPickerDialog.class);
    }

    /** Health > glucose, Got it, then the sheet that opener opens; the page turned with the phone comes back without it. */
    private void glucoseSheetTurnedCloses(String opener, Class<? extends Fragment> sheet) throws Exception {
        mainTab("navigation_heart");
        tap("third_item", 2000);
        Activity add = top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
        tap("Got it", 1000);
        tap(opener, 1000);
        assertNotNull(fragment(sheet));
        add.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != add));
        top(com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class);
        assertNull(fragment(sheet));
    }
}
