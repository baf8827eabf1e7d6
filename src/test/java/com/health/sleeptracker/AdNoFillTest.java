package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.health.sleeptracker.model.LockType;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.network.entity.resp.Dream;
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog;
import com.health.sleeptracker.ui.dream.DreamDetailActivity;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.health.HealthFragment;
import com.health.sleeptracker.ui.main.me.GenderActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.mitavio.sdk.AdEventReporter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import poly.ad.core.ADType;

/**
 * The ad SDK takes its placements from the local server and asks
 * the networks (AdMob stand-ins: no fill) for them; every ad path goes on to its content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FullScreenIntentShadow.class)
public class AdNoFillTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void startServer() {
        AppLauncher.startServer();
    }

    /**
     * A new process: no session and no activities (a splash that finds the MainActivity of an
     * earlier start in CtxActivityManger.activityStack only finishes, as it does in a running app).
     */
    @Before @After public void newProcess() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        UserControl.clearUserInfo();
        AdEventReporter.events.clear();
    }

    /** Splash, then gender skipped and age continued when the start shows them. */
    private MainActivity toMain() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        for (int i = 0; i < 2 && !(app.top() instanceof MainActivity); i++) {
            app.click(i == 0 ? "Skip" : "Continue");
            app.settle(3000);
        }
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    /** Whether the SDK reported an event with this key and value. */
    private static boolean event(String key, String value) {
        return AdEventReporter.events.stream().anyMatch(e -> e.has(key) && e.get(key).getAsString().equals(value));
    }

    private static HealthFragment health(MainActivity main) throws Exception {
        main.findViewById(R.id.navigation_heart).performClick();
        return (HealthFragment) main.getFragmentMap().get(R.id.navigation_heart);
    }

    @Test public void splashAsksForItsOpenAdGetsNoFillAndGoesOn() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof GenderActivity);
        assertTrue(event("scene_name", "OpenScreen"));
        // the open unit IAD_PUB_1004180 was asked of its network (AdMob, adn 4), which had no fill (result 0)
        assertTrue(AdEventReporter.events.stream().anyMatch(e -> e.get("event").getAsString().equals("instance_request")
                && e.get("placement_id").getAsLong() == 1004180 && e.get("adn_id").getAsInt() == 4 && e.get("result").getAsInt() == 0));
        assertEquals(-1.0, com.poly.control.Polymerization.INSTANCE.getPrice(ADType.OPEN, null), 0);
    }

    /** The Health tab's native slot stays hidden; a locked dream's rewarded unlock fails. */
    @Test public void healthNativeSlotStaysHiddenAndRewardedUnlockKeepsTheDreamLocked() throws Exception {
        MainActivity main = toMain();
        HealthFragment health = health(main);
        app.settle(4000);
        assertTrue(health.isVisible());
        assertEquals(View.GONE, health.mViewBind.bigPlaceholderBinding.getRoot().getVisibility());
        assertTrue(event("scene_name", "Health"));

        Dream dream = com.blankj.utilcode.util.GsonUtils.fromJson("{\"id\":2,\"title\":\"Losing teeth\",\"pay_status\":2}", Dream.class);
        assertEquals(LockType.AD, dream.lock());
        // a tap on a locked dream of a dream list (DreamFragment's click); "goto" is a Java keyword
        DreamDetailActivity.Companion.getClass().getMethod("goto", android.content.Context.class, Dream.class, DreamDetailActivity.Source.class, int.class)
                .invoke(DreamDetailActivity.Companion, main, dream, DreamDetailActivity.Source.Health, 0);
        app.settle(1000);
        SleepAdUnlockDialog dialog = (SleepAdUnlockDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SleepAdUnlockDialog).findFirst().get();
        dialog.getDialog().findViewById(R.id.primaryButton).performClick();
        app.settle(1000);
        assertEquals(LockType.AD, dream.lock());
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        assertFalse(dialog.isAdded());
        // utilcode's toast shows its text in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.ad_reward_not_prepared), toast.getText().toString());
    }

    /** A VIP user (as the server's power reply says) is asked for no ads: the Health slot stays hidden. */
    @Test public void vipSeesNoAds() throws Exception {
        MainActivity main = toMain();
        app.until(() -> UserControl.getUserId() > 0); // the session comes from the server, in real time
        post("/debug/userPower", "{\"user_id\":" + UserControl.getUserId() + ",\"is_vip\":1,\"life_time_flag\":1}");
        UserControl.checkVip(com.ui.basers.CoroutineExtKt.defaultScope, null);
        assertTrue(app.until(UserControl::isVip));
        AdEventReporter.events.clear();
        HealthFragment health = health(main);
        app.settle(4000);
        assertEquals(View.GONE, health.mViewBind.bigPlaceholderBinding.getRoot().getVisibility());
        assertFalse(event("scene_name", "Health"));
    }

    private static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
