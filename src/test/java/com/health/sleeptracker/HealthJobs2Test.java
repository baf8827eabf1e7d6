package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** More Health jobs (HEALTH-*, from the end of the survey's list), each from the app's start against the local server stand-in. */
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
        tap("Skip", 3000);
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

    private Activity top(Class<?> expected) {
        assertEquals(expected, app.top().getClass());
        return app.top();
    }

    private String text(String id) {
        return ((TextView) AppLauncher.find(app.top().getWindow().getDecorView(), id)).getText().toString();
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
        tap("Sleep quiz mbti title", 3000);
        tap("subtitleText", 3000); // start (interstitial: no fill)
        tap("Under 15 minutes", 2000);
        tap("Rarely", 2000);
        tap("Very rested", 3000);
        fragment(HealthTestingFragment.class).getMViewBind().thirdText.performClick(); // submit
        app.settle(4000);
    }

    /** HEALTH-36: the MBTI result lists its type, features and tips; "retest" starts the quiz again. */
    @org.junit.Ignore @Test public void mbtiResultListsFeaturesAndRetests() throws Exception {
        answerQuiz();
        top(com.health.sleeptracker.ui.healthtest.HealthTestResultMBTIActivity.class);
        assertEquals("Early bird", text("descriptionText"));
        assertNotNull(AppLauncher.find(app.top().getWindow().getDecorView(), "Wakes rested"));
        assertNotNull(AppLauncher.find(app.top().getWindow().getDecorView(), "Keep a routine"));
        tap("actionText", 3000); // retest (SleepTest_Restart: no fill)
        top(com.health.sleeptracker.ui.healthtest.HealthTestingActivity.class);
    }

    /** HEALTH-34, HEALTH-36: back on the quiz's intro, "last result" shows the cached score and conclusion. */
    @org.junit.Ignore @Test public void quizIntroOpensLastResult() throws Exception {
        answerQuiz();
        open(HealthTestListActivity.class);
        tap("Sleep quiz mbti title", 3000);
        assertEquals(View.VISIBLE, AppLauncher.find(app.top().getWindow().getDecorView(), "rightImage").getVisibility());
        tap("rightImage", 3000);
        top(com.health.sleeptracker.ui.healthtest.HealthTestResultActivity.class);
        assertEquals("03", text("descriptionText"));
        assertEquals("Good sleep", text("adviceText"));
    }

    /** HEALTH-31: a news item among the day's recommended reads opens its article. */
    @Test public void horoscopeRecommendationOpensNews() throws Exception {
        mainTab("navigation_heart");
        tap("fifth_item", 1000);
        androidx.fragment.app.DialogFragment signs = fragment(com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog.class);
        View leo = AppLauncher.find(signs.getDialog().getWindow().getDecorView(), "Constellation leo");
        while (!leo.isClickable()) leo = (View) leo.getParent();
        leo.performClick();
        app.settle(4000);
        top(com.health.sleeptracker.ui.horoscope.HoroscopeActivity.class);
        tap("Short naps can help memory", 3000);
        top(com.health.sleeptracker.ui.news.NewsDetailsActivity.class);
        assertEquals("Short naps can help memory", text("tvDetailTitle"));
    }

    @Test public void zexplore() throws Exception {
    }
}
