package com.health.sleeptracker;

import static com.health.sleeptracker.SleepJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.ui.healthtest.HealthTestListActivity;
import com.health.sleeptracker.ui.healthtest.HealthTestingFragment;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** More Health jobs, each from the app's start against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class HealthJobs2Test {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    @Before public void setUp() throws Exception {
        // A new install: no activities, session or records (the app's singletons outlive a test)
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        UserControl.clearUserInfo();
        CacheControl.INSTANCE.setConstellationSelectIndex(-1);
        CacheControl.INSTANCE.saveUserHeight(-1f); // no body data stored: the defaults apply
        CacheControl.INSTANCE.saveUserWeight(-1f);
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
        app.until(() -> UserControl.getUserId() > 0); // the session the pages' calls need comes from the server, in real time
        tap("Skip", 2000);
        tap("Continue", 3000);
        tap(tab, 2000);
    }

    private void tap(String what, long settleMs) throws Exception {
        app.click(what);
        app.settle(settleMs);
    }

    private void open(Class<?> screen) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        app.settle(3000);
    }

    private Activity top(Class<?> expected) throws Exception {
        app.until(() -> app.top().getClass() == expected);
        assertEquals(expected, app.top().getClass());
        return app.top();
    }

    private String text(String id) throws Exception {
        return ((TextView) app.await(id)).getText().toString();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Answers the free MBTI-type quiz (type 1) from the list, as its notification opens it. */
    private void answerQuiz() throws Exception {
        mainTab("navigation_heart");
        open(HealthTestListActivity.class);
        tap("MBTI personality test", 3000);
        tap("subtitleText", 3000); // start (interstitial: no fill)
        tap("Under 15 minutes", 2000);
        tap("Rarely", 2000);
        tap("Very rested", 3000);
        fragment(HealthTestingFragment.class).getMViewBind().thirdText.performClick(); // submit
        app.settle(4000);
    }

    /** Each quiz cell, the list dragged by a finger to its end, has its title right under its picture and its lock beside it; a finger on a title opens its quiz. */
    @Test public void quizCellsTitleUnderPicture() throws Exception {
        mainTab("navigation_heart");
        open(HealthTestListActivity.class);
        android.view.ViewGroup list = (android.view.ViewGroup) app.await("recyclerView");
        app.until(() -> list.getChildCount() > 0); // the quizzes load off the main thread, in real time
        app.finger(360, 1000, -800);
        app.settle(1000);
        int[] c = new int[2], t = new int[2];
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View cover = AppLauncher.find(list.getChildAt(i), "coverView"), title = AppLauncher.find(list.getChildAt(i), "tvTitle"), lock = AppLauncher.find(list.getChildAt(i), "ivLock");
            cover.getLocationInWindow(c);
            title.getLocationInWindow(t);
            assertTrue("gap " + (t[1] - c[1] - cover.getHeight()), t[1] - c[1] - cover.getHeight() < title.getHeight());
            if (lock != null) lock.getLocationInWindow(t);
            assertTrue("lock at " + t[1], lock == null || t[1] < c[1] + cover.getHeight());
        }
        View title = AppLauncher.find(list.getChildAt(0), "tvTitle");
        title.getLocationInWindow(t);
        app.finger(t[0] + title.getWidth() / 2f, t[1] + title.getHeight() / 2f, 0);
        top(com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity.class);
    }

    /** The MBTI result lists its type, features and tips; "retest" starts the quiz again. */
    @Test public void mbtiResultListsFeaturesAndRetests() throws Exception {
        answerQuiz();
        top(com.health.sleeptracker.ui.healthtest.HealthTestResultMBTIActivity.class);
        assertEquals("Early bird", text("descriptionText"));
        assertNotNull(app.await("Wakes rested"));
        assertNotNull(app.await("Keep a routine"));
        tap("actionText", 3000); // retest (SleepTest_Restart: no fill)
        top(com.health.sleeptracker.ui.healthtest.HealthTestingActivity.class);
    }

    /** Back on the quiz's intro, "last result" shows the cached score and conclusion. */
    @Test public void quizIntroOpensLastResult() throws Exception {
        answerQuiz();
        open(HealthTestListActivity.class);
        tap("MBTI personality test", 3000);
        assertTrue(text("noteText").endsWith("not a medical diagnosis. Source: How well do you really sleep?"));
        assertEquals(View.VISIBLE, app.await("rightImage").getVisibility());
        tap("rightImage", 3000);
        top(com.health.sleeptracker.ui.healthtest.HealthTestResultActivity.class);
        assertEquals("03", text("descriptionText"));
        View root = app.top().getWindow().getDecorView(); // the quiz's title in the bar, the score under its word
        assertTrue(onScreen(AppLauncher.find(root, "typeText")) && onScreen(AppLauncher.find(root, "Your score")) && onScreen(AppLauncher.find(root, "descriptionText")));
        assertEquals("Good sleep", text("adviceText"));
        assertEquals("Source: How well do you really sleep?", text("levelText"));
    }

    /** The read-news history (its Me item is not in the Me lists, so it is opened as that item would): a read article is listed, a pull starts a refresh, delete-all empties the list. */
    @Test public void newsReadHistoryListsAndDeletes() throws Exception {
        mainTab("navigation_heart");
        tap("relativePanel_1", 3000); // a news item of the Health tab: saved as read
        app.top().onBackPressed();
        app.settle(2000);
        open(com.health.sleeptracker.ui.news.NewsReadActivity.class);
        View list = app.await("recyclerView");
        app.until(() -> AppLauncher.find(list, "Short naps can help memory") != null); // the read news load off the main thread, in real time
        assertTrue(pullRefreshes(AppLauncher.find(list, "Short naps can help memory"))); // a finger's pull on the list starts its refresh
        tap("img_pencil", 2000);
        tap("tvConfirm", 3000); // delete all
        assertNull(AppLauncher.find(list, "Short naps can help memory"));
    }

    /** An article's recommended read opens in a new details page, whose "original" shows the article's link. */
    @Test public void newsArticleOpensRecommendedAndOriginal() throws Exception {
        mainTab("navigation_heart");
        tap("relativePanel_1", 3000);
        tap("Screens before bed delay sleep", 3000);
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        assertEquals("Screens before bed delay sleep", text("tvDetailTitle"));
        assertTrue(onScreen(AppLauncher.find(app.top().getWindow().getDecorView(), "Original")));
        tap("Original", 3000); // layoutShare, by its word
        top(com.health.sleeptracker.ui.news.NewsOriginalActivity.class);
        assertTrue(text("textView").endsWith("/news/9002.html"));
    }

    /** A news article's "Recommended for you" starts with a headline (the unfilled ad slot takes no room), and a finger on its title opens it. */
    @Test public void newsArticleRecommendedStartsWithHeadline() throws Exception {
        mainTab("navigation_heart");
        tap("relativePanel_1", 3000); // a Health news headline
        Activity article = top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        android.view.ViewGroup list = (android.view.ViewGroup) app.await("rvRecommendList");
        app.until(() -> list.getChildCount() > 0); // the reads load off the main thread, in real time
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) if (list.getChildAt(i).getHeight() > 0) row = list.getChildAt(i);
        TextView title = row.findViewById(R.id.tvTitle);
        assertEquals("first row under the heading", "Short naps can help memory", title.getText().toString());
        for (int i = 0; i < 5 && !onScreen(title); i++) {
            app.finger(360, 1000, -300);
            app.settle(500);
        }
        int[] at = new int[2];
        title.getLocationInWindow(at);
        app.finger(at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0);
        app.settle(3000);
        assertTrue(app.top() != article);
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        assertEquals("Short naps can help memory", text("tvDetailTitle"));
    }

    /** A finger on the control with this id on the top page, which shows a picture. */
    private void fingerOn(String id) throws Exception {
        android.widget.ImageView v = (android.widget.ImageView) app.await(id);
        assertTrue(v.getDrawable() != null && onScreen(v));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        app.finger(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
        app.settle(2000);
    }

    /** A weight in the BMI history opens its result from its row and is deleted after the confirm dialog, and the list shows its empty tip. */
    @Test public void bmiHistoryDeleteWithConfirm() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        tap("timeText", 3000); // calculate and save (BMI_Save: no fill)
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class);
        tap("thirdLayout", 3000); // history
        top(com.health.sleeptracker.ui.bmi.BMIHistoryListActivity.class);
        fingerOn("imgStart"); // the row's way to its result
        top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        app.top().finish();
        app.settle(1000);
        fingerOn("imageViewTwo_2_2"); // the row's delete
        tap("tvConfirm", 3000);
        assertEquals("No BMI records yet. Add your first one.", text("titleText_2"));
        assertTrue(DatabaseTest.<java.util.List<?>>run(c -> SQLDatabase.getInstance().weightDao().queryLessThan(Long.MAX_VALUE, c)).isEmpty());
    }

    /** A result cached under another app language is not shown as is; its answers are scored again. */
    @Test public void quizResultRescoredAfterLanguageChange() throws Exception {
        answerQuiz();
        com.health.sleeptracker.utils.MMKVUtils.putString("key_quiz_lang_1", "xx", false); // stored under another language
        int before = answerCalls();
        open(com.health.sleeptracker.ui.healthtest.HealthTestResultMBTIActivity.class);
        assertEquals(before + 1, answerCalls());
        assertEquals("Good sleep", text("titleText"));
    }

    private static int answerCalls() throws Exception {
        return post("/debug/state", "{}").split("/api/healthTest/answerQuestion", -1).length - 1;
    }

    /** For a VIP (as the server's power reply says) an ad-locked quiz opens without asking. */
    @Test public void vipOpensAdLockedQuiz() throws Exception {
        mainTab("navigation_heart");
        post("/debug/userPower", "{\"user_id\":" + UserControl.getUserId() + ",\"is_vip\":1,\"life_time_flag\":1}");
        UserControl.checkVip(com.ui.basers.CoroutineExtKt.defaultScope, null);
        app.until(UserControl::isVip); // the server answers off the main thread, in real time
        open(HealthTestListActivity.class);
        tap("Depression test", 3000); // pay_status 2
        top(com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity.class);
    }

    /** A woman (picked on the first gender page) gets a woman's default height and weight, here 165 cm and 70 kg: BMI 25.7. */
    @Test public void womanGetsHerDefaultBodyInBmi() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.US); // a country of the Europe/America defaults
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(5000);
        tap("femaleSelectedView", 1000);
        tap("Continue", 2000);
        tap("Continue", 3000); // age
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        tap("timeText", 3000); // calculate
        top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        assertEquals("25.7", text("descriptionText_4"));
    }

    /** Opens the free quiz's questions from the list. */
    private void startQuiz() throws Exception {
        mainTab("navigation_heart");
        open(HealthTestListActivity.class);
        tap("MBTI personality test", 3000);
        tap("subtitleText", 3000); // start (interstitial: no fill)
        top(com.health.sleeptracker.ui.healthtest.HealthTestingActivity.class);
    }

    /** Leaving a quiz half-answered asks first; "sure exit" closes it. */
    @Test public void quizLeaveAsksFirst() throws Exception {
        startQuiz();
        tap("Under 15 minutes", 2000);
        app.top().onBackPressed();
        app.settle(1000);
        tap("Cancel", 1000);
        top(com.health.sleeptracker.ui.healthtest.HealthTestingActivity.class);
        app.top().onBackPressed();
        app.settle(1000);
        Activity quiz = app.top();
        tap("tvConfirm", 2000); // sure exit
        assertTrue(quiz.isFinishing());
    }

    /** The question list failing to load shows the no-network view, and back then leaves without asking. */
    @Test public void quizQuestionsFailShowNoNetwork() throws Exception {
        failNext("/api/healthTest/questionList");
        startQuiz();
        Activity quiz = app.top();
        assertEquals(View.VISIBLE, ((com.health.sleeptracker.ui.healthtest.HealthTestingActivity) quiz).getMViewBind().notNetBinding.getRoot().getVisibility());
        quiz.onBackPressed();
        app.settle(1000);
        assertTrue(quiz.isFinishing());
    }

    /** The stand-in server answers the next call of path with an error. */
    private static void failNext(String path) throws Exception {
        post("/debug/failNext", "{\"path\":\"" + path + "\",\"code\":500,\"count\":1}");
    }

    private static String post(String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("sleeptracker.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** The device's geocoder (a Google service on a phone): it names the place of any fix Paris. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class ParisGeocoder {
        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            android.location.Address paris = new android.location.Address(java.util.Locale.ENGLISH);
            paris.setLocality("Paris");
            paris.setAdminArea("Ile-de-France");
            paris.setCountryName("France");
            return java.util.Collections.singletonList(paris);
        }
    }

    /** With the location allowed, the home card locates the phone, names its city by the geocoder and shows its weather. */
    @Config(shadows = ParisGeocoder.class)
    @Test public void homeCardLocatesCity() throws Exception {
        android.app.Application a = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(a).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        android.location.Location here = new android.location.Location("network");
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        android.location.LocationManager lm = (android.location.LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled("network", true);
        org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation("network", here);
        mainTab("navigation_home");
        app.settle(3000);
        tap("firstText_7", 3000); // the weather card
        top(com.health.sleeptracker.ui.weather.WeatherParticularsActivity.class);
        app.await("Paris"); // the city is looked up off the main thread, in real time
        assertEquals("Paris", text("textViewThree")); // not the server's guess (London)
    }

    /** 5 ft 7 in and 141 lbs typed in the feet and pounds units give BMI 22.1. */
    @Test public void bmiInFeetAndPounds() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        tap("boldLabel", 1000); // ft / lbs
        tap("boldValue", 1000); // height
        type("editText", "5");
        type("secondEditText", "7");
        tap("errorText", 1000); // confirm
        assertEquals("22.1", bmiWithWeight("141"));
    }

    /** Types the weight in its sheet, confirms it and calculates: the result page's BMI. */
    private String bmiWithWeight(String weight) throws Exception {
        tap("fourthLayout", 1000); // weight
        type("editText", weight);
        tap("OK", 1000);
        tap("timeText", 3000); // calculate
        top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        return text("descriptionText_4");
    }

    private void type(String id, String text) {
        ((TextView) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), id)).setText(text);
    }

    /** The BMI result's share and recalculate are reached by scrolling; share opens the share sheet with its picture, recalculate the calculator. */
    @Test public void bmiResultSharesAndRecalculates() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class);
        tap("timeText", 3000);
        top(com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.class);
        androidx.core.widget.NestedScrollView scroll = ((com.health.sleeptracker.ui.bmi.BMICalculateResultActivity) app.top()).binding.nestedScrollView;
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // the user scrolls to the end
        app.settle(500);
        View root = app.top().getWindow().getDecorView();
        assertTrue(onScreen(AppLauncher.find(root, "shareButton")) && onScreen(AppLauncher.find(root, "recalculateButton")));
        app.click("shareButton");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the card is drawn, then shared
        Intent share = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("image/png", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        tap("recalculateButton", 2000);
        top(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class);
    }

    /** With four stored weights and 76 kg calculated, both weight charts of the BMI result draw the five weights. */
    @Test public void bmiResultChartsDrawStoredWeights() throws Exception {
        float[] kg = {84f, 81.5f, 79f, 77.5f};
        com.health.sleeptracker.dp.table.WeightEntity[] rows = new com.health.sleeptracker.dp.table.WeightEntity[4];
        for (int i = 0; i < 4; i++) rows[i] = new com.health.sleeptracker.dp.table.WeightEntity(0, "2024-05-0" + (i + 1), "2024-05", kg[i], 1714521600000L + i * 86400000L);
        DatabaseTest.run(c -> SQLDatabase.getInstance().weightDao().insert(rows, c));
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        tap("boldUnit", 1000); // cm / kg
        bmiWithWeight("76");
        com.health.sleeptracker.databinding.ActivityBmiCalculateResultBinding page = ((com.health.sleeptracker.ui.bmi.BMICalculateResultActivity) app.top()).binding;
        assertTrue(app.until(() -> page.healthyWeight.chart.getData() != null)); // the stored weights arrive
        assertEquals(5, page.healthyWeight.chart.getData().getEntryCount());
        assertEquals(5, page.healthyResultBmi.chart.getData().getEntryCount());
    }

    /** On the BMI result each weight chart stands right under the one row of words that names it (the year; the unit), with no line left under it. */
    @Test public void bmiResultChartsUnderTheirWords() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        bmiWithWeight("76");
        com.health.sleeptracker.databinding.ActivityBmiCalculateResultBinding page = ((com.health.sleeptracker.ui.bmi.BMICalculateResultActivity) app.top()).binding;
        TextView[] words = {page.healthyWeight.unitText, page.healthyResultBmi.primaryText};
        View[] charts = {page.healthyWeight.chart, page.healthyResultBmi.chart};
        for (int i = 0; i < 2; i++) {
            android.view.ViewGroup card = (android.view.ViewGroup) charts[i].getParent();
            String where = words[i].getText() + " at " + words[i].getTop() + ", chart at " + charts[i].getTop();
            assertTrue(where, words[i].getBottom() <= charts[i].getTop() && charts[i].getTop() < 2 * words[i].getHeight());
            assertEquals(where, card.getHeight(), charts[i].getBottom());
        }
    }

    /** A finger on the BMI result's weight chart picks its point; the year over the chart stays that of the point's weight row. */
    @Test public void bmiWeightPointKeepsItsYear() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        bmiWithWeight("76");
        com.health.sleeptracker.databinding.ActivityBmiCalculateResultBinding page = ((com.health.sleeptracker.ui.bmi.BMICalculateResultActivity) app.top()).binding;
        assertTrue(app.until(() -> page.healthyWeight.chart.getData() != null)); // the weight just saved
        View chart = page.healthyWeight.chart;
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        page.nestedScrollView.scrollBy(0, at[1] - 400); // the user scrolls to the chart, which the phone draws
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppLauncher.fingerTap(app.top().getWindow().getDecorView(), chart);
        app.settle(500);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), page.healthyWeight.unitText.getText().toString());
    }

    /** The weather page's unit label opens the unit choice; Celsius switches it from °F to °C. */
    @Test public void weatherUnitSwitchesToCelsius() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.US); // Fahrenheit until a unit is picked
        mainTab("navigation_home");
        tap("firstText_7", 3000); // the weather card
        top(com.health.sleeptracker.ui.weather.WeatherParticularsActivity.class);
        assertEquals("\u2109", text("appTextViewThree"));
        app.click("linearLayoutTwo"); // refresh: the page's card shows the weather, once fetched
        awaitWeatherCard();
        assertEquals("\u2109", text("usedText"));
        tap("appTextViewThree", 1000);
        android.widget.PopupWindow units = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppLauncher.find(units.getContentView(), "Celsius (\u00b0C)").performClick();
        app.settle(1000);
        assertEquals("\u2103", text("appTextViewThree"));
        assertEquals("\u2103", text("usedText")); // the page's weather card follows the unit
    }

    /** Waits (see until) for the top screen's weather card (usedText) to show the fetched weather's unit. */
    private void awaitWeatherCard() throws Exception {
        app.until(() -> { View card = AppLauncher.find(app.top().getWindow().getDecorView(), "usedText"); return card != null && ((TextView) card).length() > 0; });
    }

    /** After the weather page's switch to Celsius the home weather card reads °C too. */
    @Test public void homeWeatherCardFollowsUnit() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.US); // Fahrenheit until a unit is picked
        mainTab("navigation_home");
        tap("firstText_7", 3000); // the weather card
        tap("linearLayoutTwo", 3000); // refresh: the weather is fetched and cached
        awaitWeatherCard();
        assertEquals("\u2109", text("appTextViewThree"));
        tap("appTextViewThree", 1000);
        android.widget.PopupWindow units = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppLauncher.find(units.getContentView(), "Celsius (\u00b0C)").performClick();
        app.settle(1000);
        app.top().onBackPressed(); // Weather_Back: no fill, the page closes
        app.settle(3000);
        top(com.health.sleeptracker.ui.main.MainActivity.class);
        awaitWeatherCard();
        assertEquals("\u2103", text("usedText"));
    }

    /** The weather page's content is inside its pull-to-refresh layout, so pulling refreshes the page. */
    @Test public void weatherPageContentInsideRefresh() throws Exception {
        mainTab("navigation_home");
        tap("firstText_7", 3000); // the weather card
        com.health.sleeptracker.ui.weather.WeatherParticularsActivity page = (com.health.sleeptracker.ui.weather.WeatherParticularsActivity) top(com.health.sleeptracker.ui.weather.WeatherParticularsActivity.class);
        assertEquals(page.binding.smartReFresh, page.binding.scrollView.getParent());
        assertNotNull(AppLauncher.find(page.binding.scrollView, "textViewThree"));
    }

    /** The Health tab's Sleep animals and FAQs pages wait for their turn without an error, then list their guides. */
    @Test public void healthTabAnimalAndFaqPagesList() throws Exception {
        mainTab("navigation_heart");
        assertNull(AppLauncher.find(app.top().getWindow().getDecorView(), "No network connection"));
        tap("Sleep animals", 3000);
        assertNotNull(app.await("The sleepiest animals"));
        tap("FAQs", 3000);
        assertNotNull(app.await("Set up your bedroom for sleep"));
    }

    /** A finger drags a FAQ article of the Health tab to its end, past the ad row after its two unread recommendations. */
    @Test public void healthFaqArticleDragsToEnd() throws Exception {
        mainTab("navigation_heart");
        tap("FAQs", 3000);
        tap("Set up your bedroom for sleep", 4000);
        androidx.recyclerview.widget.RecyclerView list = ((com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity) app.top()).mViewBind.recyclerView;
        for (int i = 0; i < 12 && list.canScrollVertically(1); i++) {
            app.finger(360, 1000, -700);
            app.settle(500);
        }
        assertFalse(list.canScrollVertically(1));
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity);
    }

    /** A FAQ article of the Health tab shows a heading over the articles to read next, and a finger on one opens it. */
    @Test public void healthFaqArticleHeadsNextReads() throws Exception {
        mainTab("navigation_heart");
        tap("FAQs", 3000);
        tap("Set up your bedroom for sleep", 4000);
        View heading = app.await("More articles"), next = app.await("What to avoid in the evening");
        int[] h = new int[2], n = new int[2];
        heading.getLocationInWindow(h);
        next.getLocationInWindow(n);
        assertTrue(onScreen(heading) && onScreen(next) && h[1] + heading.getHeight() <= n[1]);
        app.finger(n[0] + next.getWidth() / 2f, n[1] + next.getHeight() / 2f, 0);
        app.settle(3000);
        assertEquals("What to avoid in the evening", text("titleText"));
    }

    /** On the BP add page a tap on the age, gender or time opens its picker. */
    @Test public void pressureAddOpensPickers() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000); // no reading yet: the add page
        tap("thinTextView1", 1000); // age
        fragment(com.health.sleeptracker.ui.dialog.DateTimeDialog.class).dismiss();
        tap("thinTextView2", 1000); // gender
        fragment(com.health.sleeptracker.ui.dialog.TextPickerDialog.class).dismiss();
        tap("thinTextView3", 1000); // time
        assertNotNull(fragment(com.health.sleeptracker.ui.dialog.DateTimeDialog.class));
    }

    /** After Submit the MBTI result shows "Your score" over the score and its conclusion on the first screen, and the tips scroll. */
    @Test public void mbtiResultShowsScoreFirst() throws Exception {
        answerQuiz();
        top(com.health.sleeptracker.ui.healthtest.HealthTestResultMBTIActivity.class);
        assertEquals("3", text("footerText"));
        View root = app.top().getWindow().getDecorView();
        assertTrue(onScreen(AppLauncher.find(root, "Your score")) && onScreen(AppLauncher.find(root, "footerText")) && onScreen(AppLauncher.find(root, "titleText")));
        assertTrue(AppLauncher.find(root, "secondaryList").getParent().getParent() instanceof android.widget.ScrollView);
    }

    /** Opens the Health tab's tile twice: the explanation sheet with that title shows on the first visit only, and "Got it" closes it. */
    private void sheetOnFirstVisitOnly(String tile, Class<?> page, String title) throws Exception {
        mainTab("navigation_heart");
        tap(tile, 2000);
        top(page);
        com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog sheet = fragment(com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog.class);
        assertNotNull(AppLauncher.find(sheet.getDialog().getWindow().getDecorView(), title));
        tap("Got it", 1000);
        assertNull(fragment(com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog.class));
        app.top().onBackPressed();
        app.settle(2000);
        Thread.sleep(600); // the tile drops taps within 500 ms of real time
        tap(tile, 2000);
        top(page);
        assertNull(fragment(com.health.sleeptracker.ui.dialog.CommonBottomTipsDialog.class));
    }

    /** Add glucose explains the values on the first visit only. */
    @Test public void glucoseSheetOnFirstVisitOnly() throws Exception {
        sheetOnFirstVisitOnly("third_item", com.health.sleeptracker.ui.glucose.GlucoseAddActivity.class, "About diabetes");
    }

    /** Add blood pressure explains the values on the first visit only. */
    @Test public void pressureSheetOnFirstVisitOnly() throws Exception {
        sheetOnFirstVisitOnly("second_item", com.health.sleeptracker.ui.pressure.PressureAddActivity.class, "What the values mean");
    }

    /** The height sheet in feet shows its title, two fields with their units and plus buttons, close and OK apart; in cm it has one field. 5 ft 9 in, then 172 cm and 81 kg typed: BMI 27.4. */
    @Test public void bmiSheetsShowEachWordApart() throws Exception {
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class); // as its push opens it
        tap("boldLabel", 1000); // ft / lbs
        tap("boldValue", 1000); // height
        View sheet = AppLauncher.dialog().getWindow().getDecorView();
        SleepJobsTest.assertApart(AppLauncher.find(sheet, "Enter your height"), AppLauncher.find(sheet, "closeButton"),
                AppLauncher.find(sheet, "editText"), AppLauncher.find(sheet, "ft"), AppLauncher.find(sheet, "clearButton"),
                AppLauncher.find(sheet, "secondEditText"), AppLauncher.find(sheet, "in"), AppLauncher.find(sheet, "secondClearButton"),
                AppLauncher.find(sheet, "OK"));
        type("editText", "5");
        type("secondEditText", "9");
        tap("OK", 1000);
        assertEquals("5ft9.0in", text("boldValue"));
        tap("boldUnit", 1000); // kg / cm
        Thread.sleep(600); // the height row drops taps within 500 ms of real time
        tap("boldValue", 1000);
        assertNull(AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "secondEditText"));
        type("editText", "172");
        tap("OK", 1000);
        assertEquals("27.4", bmiWithWeight("81"));
    }

    /** A failed load of the quiz's questions shows the no-network title and one way to retry, apart; tapping it loads the questions. */
    @Test public void quizNoNetworkRetryLoads() throws Exception {
        failNext("/api/healthTest/questionList");
        startQuiz();
        View page = app.top().getWindow().getDecorView();
        SleepJobsTest.assertApart(AppLauncher.find(page, "No network connection"), AppLauncher.find(page, "Pull down to try again"));
        assertNull(AppLauncher.find(page, "Tap to try again"));
        tap("Pull down to try again", 3000);
        assertNotNull(app.await("How long does it take you to fall asleep?"));
        assertNull(AppLauncher.find(page, "No network connection"));
    }

    /** On the Health tab's Sleep animals page a finger's tap on the blank area under the list, then a pull there, keep the page and its list and start its refresh. */
    @Test public void healthAnimalPageTakesFingerTapAndPull() throws Exception {
        mainTab("navigation_heart");
        tap("Sleep animals", 3000);
        View row = app.await("The sleepiest animals");
        int[] at = new int[2];
        app.await("bottomNavigation").getLocationInWindow(at);
        app.finger(100, at[1] - 40, 0); // the blank area under the one row, over the bottom bar
        app.settle(1000);
        app.finger(100, at[1] - 400, 350); // a pull: the page's spinner starts
        while (!(row instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) row = (View) row.getParent();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) row;
        assertTrue(refresh.isRefreshing()); // its listener loads the list once the spinner's animation ends (Robolectric draws no frames)
        assertTrue(onScreen(app.await("The sleepiest animals")));
    }

    /** The Sleep animals list failing to load, the page shows its no-data view on screen, and its retry loads the list. */
    @Test public void healthAnimalPageFailShowsRetry() throws Exception {
        mainTab("navigation_heart");
        failNext("/api/sys/guideList");
        tap("Sleep animals", 3000);
        com.health.sleeptracker.ui.sleep.article.SleepFaqFragment page = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.health.sleeptracker.ui.sleep.article.SleepFaqFragment && f.isResumed()) page = (com.health.sleeptracker.ui.sleep.article.SleepFaqFragment) f;
        }
        View retry = page.viewBinding.noNetwork.messageText;
        assertEquals("No data yet", page.viewBinding.noNetwork.titleText.getText().toString());
        assertTrue(onScreen(page.viewBinding.noNetwork.titleText) && onScreen(retry));
        retry.performClick();
        app.settle(3000);
        assertTrue(onScreen(app.await("The sleepiest animals")));
    }

    /** With six weights the BMI history keeps its title bar (back) and its words on screen above the list. */
    @Test public void bmiHistorySixRowsKeepsTitleBar() throws Exception {
        com.health.sleeptracker.dp.table.WeightEntity[] rows = new com.health.sleeptracker.dp.table.WeightEntity[6];
        for (int i = 0; i < 6; i++) rows[i] = new com.health.sleeptracker.dp.table.WeightEntity(0, "2024-05-0" + (i + 1), "2024-05", 70f + i, 1714521600000L + i * 86400000L);
        DatabaseTest.run(c -> SQLDatabase.getInstance().weightDao().insert(rows, c));
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMIHistoryListActivity.class);
        com.health.sleeptracker.ui.bmi.BMIHistoryListActivity page = (com.health.sleeptracker.ui.bmi.BMIHistoryListActivity) top(com.health.sleeptracker.ui.bmi.BMIHistoryListActivity.class);
        assertTrue(app.until(() -> page.getAdapter().getData().size() >= 6));
        app.settle(500);
        assertTrue(onScreen(page.binding.toolbar) && onScreen(page.binding.titleText));
        assertEquals(page.getString(R.string.bmi_tip), page.binding.titleText.getText().toString());
    }

    /** A dozen weights in the BMI history follow one another to the end, the (unfilled) ad rows taking no room, and a finger on the last one's delete removes it. */
    @Test public void bmiHistoryDozenRowsNoAdBand() throws Exception {
        com.health.sleeptracker.dp.table.WeightEntity[] rows = new com.health.sleeptracker.dp.table.WeightEntity[12];
        for (int i = 0; i < 12; i++) rows[i] = new com.health.sleeptracker.dp.table.WeightEntity(0, "2024-05-" + (10 + i), "2024-05", 60f + i, 1715299200000L + i * 86400000L);
        DatabaseTest.run(c -> SQLDatabase.getInstance().weightDao().insert(rows, c));
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.bmi.BMICalculateActivity.class);
        tap("thirdLayout", 3000); // history
        androidx.recyclerview.widget.RecyclerView list = ((com.health.sleeptracker.ui.bmi.BMIHistoryListActivity) top(com.health.sleeptracker.ui.bmi.BMIHistoryListActivity.class)).binding.bmi;
        View last = null;
        for (int drag = 0; drag < 20 && last == null; drag++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int type = list.getChildViewHolder(row).getItemViewType(), at = list.getChildAdapterPosition(row);
                if (type != 100) assertTrue("ad row " + at + ": " + row.getHeight() + " px", row.getHeight() <= 2);
                else if (at == list.getAdapter().getItemCount() - 2 && onScreen(row)) last = row; // the 12th, before the last ad row
            }
            app.finger(360, 1000, -500);
            app.settle(500);
        }
        View delete = AppLauncher.find(last, "imageViewTwo_2_2");
        int[] at = new int[2];
        delete.getLocationInWindow(at);
        app.finger(at[0] + delete.getWidth() / 2f, at[1] + delete.getHeight() / 2f, 0);
        app.settle(2000);
        tap("tvConfirm", 3000);
        assertEquals(11, DatabaseTest.<java.util.List<?>>run(c -> SQLDatabase.getInstance().weightDao().queryLessThan(Long.MAX_VALUE, c)).size());
    }

    /** Whether a finger's pull down from v's top reaches the SwipeRefreshLayout holding v and starts its refresh. */
    private boolean pullRefreshes(View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        app.finger(360, at[1] + 10, 400);
        while (v.getParent() instanceof View && !(v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) v = (View) v.getParent();
        return v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v).isRefreshing();
    }

    /** The page of that type on the top screen, or inside one of its pages (the last one added). */
    private <T extends Fragment> T page(Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
            if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) found = type.cast(c);
        }
        return found;
    }

    /** The Health tab's Health news feed takes a finger's pull on its list, which starts its refresh. */
    @Test public void healthNewsFeedTakesFingerPull() throws Exception {
        mainTab("navigation_heart");
        tap("Health news", 3000);
        View list = page(com.health.sleeptracker.ui.news.NewsFragment.class).getBinding().recyclerView;
        app.until(() -> AppLauncher.find(list, "Short naps can help memory") != null); // the news load off the main thread, in real time
        assertTrue(pullRefreshes(AppLauncher.find(list, "Short naps can help memory")));
    }

    /** A finger drags the health news feed to its end; the last page loaded, its note says there is no more news. */
    @Test public void healthNewsFeedEndSaysNoMore() throws Exception {
        mainTab("navigation_heart");
        tap("Health news", 3000);
        com.health.sleeptracker.databinding.FragmentNewsBinding feed = page(com.health.sleeptracker.ui.news.NewsFragment.class).getBinding();
        app.until(() -> AppLauncher.find(feed.recyclerView, "Short naps can help memory") != null); // the news load off the main thread, in real time
        for (int i = 0; i < 8 && !(feed.textView.isShown() && onScreen(feed.textView)); i++) { // the note shows as the page ends, on screen once the header has scrolled away
            app.finger(360, 1000, -700);
            app.settle(1000);
        }
        assertTrue(onScreen(feed.textView));
        assertEquals("No more news", feed.textView.getText().toString());
    }

    /** The health news feed shows headline after headline (its ad row after the first takes no room while no ad shows): the second starts on the first screen, a finger drags to the last and a finger's tap opens it. */
    @Test public void healthNewsFeedShowsHeadlineAfterHeadline() throws Exception {
        mainTab("navigation_heart");
        tap("Health news", 3000);
        View list = page(com.health.sleeptracker.ui.news.NewsFragment.class).getBinding().recyclerView;
        app.until(() -> AppLauncher.find(list, "Screens before bed delay sleep") != null); // the news load off the main thread, in real time
        int[] at = new int[2], nav = new int[2];
        app.await("bottomNavigation").getLocationInWindow(nav);
        View second = AppLauncher.find(list, "Screens before bed delay sleep");
        while (second != null && second.getParent() != list) second = (View) second.getParent();
        if (second != null) second.getLocationInWindow(at);
        assertTrue("second headline's row below the first screen", second != null && at[1] < nav[1]);
        View last = null;
        for (int i = 0; i < 8; i++) {
            last = AppLauncher.find(list, "Why weekend lie-ins don't fix sleep debt");
            if (last != null) last.getLocationInWindow(at);
            if (last != null && at[1] + last.getHeight() <= nav[1]) break;
            app.finger(360, 1000, -400);
            app.settle(500);
        }
        app.finger(at[0] + last.getWidth() / 2f, at[1] + last.getHeight() / 2f, 0);
        app.settle(3000);
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        assertEquals("Why weekend lie-ins don't fix sleep debt", text("tvDetailTitle"));
    }

    /** The articles page's Recipes list (from a BP result's articles) takes a finger's pull, which starts its refresh. */
    @Test public void recipesListTakesFingerPull() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        tap("articles_title_text", 3000);
        tap("Recipes", 3000);
        View list = page(com.health.sleeptracker.ui.recipe.RecipeFragment.class).getBinding().recyclerView;
        app.until(() -> AppLauncher.find(list, "Warm oat porridge") != null); // the recipes load off the main thread, in real time
        assertTrue(pullRefreshes(AppLauncher.find(list, "Warm oat porridge")));
    }

    /** A finger drags the articles page's Recipes list (from a BP result's articles) past its first page (an ad row follows the 6th recipe) to its last recipe, and a finger's tap opens it. */
    @Test public void recipesListDragsToLastRecipe() throws Exception {
        mainTab("navigation_heart");
        tap("second_item", 2000);
        tap("saveText", 3000);
        tap("articles_title_text", 3000);
        tap("Recipes", 3000);
        androidx.recyclerview.widget.RecyclerView list = page(com.health.sleeptracker.ui.recipe.RecipeFragment.class).getBinding().recyclerView;
        for (int i = 0; i < 12 && (list.canScrollVertically(1) || AppLauncher.find(list, "Lentil soup") == null); i++) {
            app.finger(360, 1000, -700);
            app.settle(1000);
        }
        View last = AppLauncher.find(list, "Lentil soup");
        int[] at = new int[2];
        last.getLocationInWindow(at);
        app.finger(at[0] + last.getWidth() / 2f, at[1] + last.getHeight() / 2f, 0);
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.recipe.RecipeDetailsActivity);
    }

    /** With 16 readings the BP and glucose histories show the 4th reading right under the 3rd, the ad row between them (no fill) taking no room. */
    @Test public void historiesShowReadingsPastUnfilledAdRow() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 16; i++) {
            long at = now - i * 3600_000L;
            DatabaseTest.run(c -> SQLDatabase.getInstance().pressureDao().insertOrUpdate(new com.health.sleeptracker.dp.table.PressureEntity[] {new com.health.sleeptracker.dp.table.PressureEntity(at, 0, 118, 76, 70, at, 1, 1)}, c));
            DatabaseTest.run(c -> SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(new com.health.sleeptracker.dp.table.BloodGlucoseEntity[] {new com.health.sleeptracker.dp.table.BloodGlucoseEntity(at, 0, 95f, 0, at, 1, 1)}, c));
        }
        mainTab("navigation_heart");
        open(com.health.sleeptracker.ui.pressure.PressureHistoryActivity.class);
        assertFourthReadingShows(((com.health.sleeptracker.ui.pressure.PressureHistoryActivity) app.top()).binding.recyclerView);
        open(com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity.class);
        assertFourthReadingShows(((com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity) app.top()).binding.recordRecycler);
    }

    /** The list's 5th row (the 4th reading, after the ad row) starts on screen, the ad row above it at most its 1 px paddings tall. */
    private void assertFourthReadingShows(androidx.recyclerview.widget.RecyclerView list) throws Exception {
        app.settle(2000);
        View ad = list.getLayoutManager().findViewByPosition(3);
        assertEquals(0, list.getChildViewHolder(ad).getItemViewType());
        assertTrue("ad row " + ad.getHeight() + " px", ad.getHeight() <= 2);
        View fourth = list.getLayoutManager().findViewByPosition(4);
        assertTrue(fourth != null && fourth.getTop() < list.getHeight());
    }

    /** On a phone whose zone differs from the weather's place, the weather page's sunrise reads AM and its sunset PM, as in that place. */
    @Test public void weatherSunTimesFollowPlaceHalfDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            java.util.Locale.setDefault(java.util.Locale.US);
            mainTab("navigation_home");
            CacheControl.INSTANCE.setTimeUnit(0); // the 12-hour clock
            tap("firstText_7", 3000); // the weather card
            tap("linearLayoutTwo", 3000); // refresh: the weather is fetched
            awaitWeatherCard();
            String sun = ((com.health.sleeptracker.ui.weather.WeatherParticularsActivity) app.top()).binding.appTextViewSix.getText().toString();
            assertTrue(sun, sun.matches("\\d\\d:\\d\\d AM-\\d\\d:\\d\\d PM"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The weather page's ground is the night one while the place's sun is down and the day one while it is up. */
    @Test public void weatherPageGroundFollowsSun() throws Exception {
        mainTab("navigation_home");
        tap("firstText_7", 3000); // the weather card
        tap("linearLayoutTwo", 3000); // refresh: the weather is fetched
        awaitWeatherCard();
        com.health.sleeptracker.ui.weather.WeatherParticularsActivity page = (com.health.sleeptracker.ui.weather.WeatherParticularsActivity) app.top();
        com.health.sleeptracker.network.news.entity.WeatherInfo shown = page.getCachedWeather();
        boolean night = shown.getDt() < shown.getSys().getSunrise() || shown.getDt() > shown.getSys().getSunset();
        int ground = org.robolectric.Shadows.shadowOf(page.binding.constraintLayoutTwo.getBackground()).getCreatedFromResId();
        assertEquals(night, page.getResources().getResourceEntryName(ground).contains("_night_"));
    }

    /** A news list's trailing row given a second view keeps its one row, now showing that view. */
    @Test public void newsTrailingRowTakesSecondView() throws Exception {
        mainTab("navigation_heart");
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(app.top());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app.top()));
        com.health.sleeptracker.ui.news.adapter.NewsAdapter adapter = new com.health.sleeptracker.ui.news.adapter.NewsAdapter();
        list.setAdapter(adapter);
        ((android.view.ViewGroup) app.top().findViewById(android.R.id.content)).addView(list);
        for (String words : new String[] {"More news", "See all"}) {
            TextView more = new TextView(app.top());
            more.setText(words);
            adapter.addHeaderView(more);
            app.settle(500);
        }
        assertEquals(1, list.getChildCount());
        assertNotNull(AppLauncher.find(list, "See all"));
    }
}
