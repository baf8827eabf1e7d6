package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import androidx.fragment.app.Fragment;
import com.health.sleeptracker.ui.main.MainAction;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.score.ScoreGuideDialog;
import com.health.sleeptracker.ui.score.ScoreGuideThreeDialog;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SHELL-10 and on: the main screen's start-up prompts, tabs, Me settings and shared dialogs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class ShellJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /** A new process has no activities in the app's stack. */
    @After public void tearDown() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    /** A new user from the launcher to the main screen (gender and age skipped). */
    private MainActivity main() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Skip");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    private Fragment shown(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** SHELL-10, SHELL-15: the start-up steps run one after another; on the second launch they reach the score guide. */
    @Test public void startUpStepsReachScoreGuideOnSecondLaunch() throws Exception {
        MainActivity main = main();
        until(() -> MainAction.getPendingActions().isEmpty());
        assertEquals(null, shown(main, "ScoreGuideDialog"));
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() == main);
        ScoreGuideDialog score = (ScoreGuideDialog) shown(main, "ScoreGuideDialog");
        assertNotNull(score);
        // two stars: the low-score dialog takes feedback for the server, then the steps go on
        score.mViewBind.item3.performClick();
        app.settle(3000);
        ScoreGuideThreeDialog low = (ScoreGuideThreeDialog) shown(main, "ScoreGuideThreeDialog");
        assertNotNull(low);
        low.mViewBind.inputField.setText("Too few sounds");
        low.mViewBind.subtitleText.performClick();
        app.settle(3000);
        until(() -> serverState().contains("Too few sounds"));
        until(() -> MainAction.getPendingActions().isEmpty());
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
}
