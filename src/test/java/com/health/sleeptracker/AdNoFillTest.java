package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.health.sleeptracker.ad.AdControl;
import com.health.sleeptracker.network.entity.resp.Dream;
import com.health.sleeptracker.model.LockType;
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog;
import com.health.sleeptracker.ui.dream.DreamDetailActivity;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.health.HealthFragment;
import com.health.sleeptracker.ui.main.me.GenderActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.mitavio.sdk.AdEventReporter;
import com.mitavio.sdk.AdFactory;
import com.mitavio.sdk.Registries;
import com.mitavio.sdk.SdkState;
import com.mitavio.sdk.ShowableAdManager;
import com.mitavio.sdk.api.ad.OMAppOpen;
import com.mitavio.sdk.api.bean.OMAdError;
import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMStatus;
import com.mitavio.sdk.api.listener.OMAdLoadListener;
import com.health.sleeptracker.track.FirebaseHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poly.ad.core.ADType;

/** SDK-1, SDK-4, SDK-5, SDK-6, SDK-8: with the ad networks answering no fill, every ad path goes on to its content. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FullScreenIntentShadow.class)
public class AdNoFillTest {
    @BeforeClass public static void startServer() {
        AppLauncher.startServer();
    }

    private static AppLauncher startApp() throws Exception {
        AppLauncher app = new AppLauncher();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        return app;
    }

    /** Gender and age skipped when the start shows them. */
    private static MainActivity toMain(AppLauncher app) throws Exception {
        for (int i = 0; i < 2 && !(app.top() instanceof MainActivity); i++) {
            app.click("Skip");
            app.settle(3000);
        }
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    @Test public void splashAsksForItsOpenAdGetsNoFillAndGoesOn() throws Exception {
        AppLauncher app = startApp();
        assertTrue("on " + app.top(), app.top() instanceof GenderActivity);
        assertTrue(AdEventReporter.events.stream().anyMatch(e -> e.get("scene_name").getAsString().equals("OpenScreen")));
        assertFalse(SdkState.configManager.getPlacements().isEmpty()); // the ad SDK's config came from the server
        // the open unit the splash loads answers no fill
        AtomicReference<OMAdError> error = new AtomicReference<>();
        String unit = FirebaseHelper.INSTANCE.getPolyConfig().getOpen()[0];
        new OMAppOpen(new ShowableAdManager(unit, AdFactory.instance, Registries.interstitialRegistry)).loadAd(false, new OMAdLoadListener() {
            @Override public void onAdLoaded() {}
            @Override public void onAdLoadFailed(OMStatus status, OMAdInfo info, OMAdError e) { error.set(e); }
            @Override public void onAdLoadStatusChanged(OMStatus status, OMAdInfo info, OMAdError e) {}
        });
        app.settle(2000);
        assertEquals(-10001, error.get().code);
        assertEquals(-1.0, com.poly.control.Polymerization.INSTANCE.getPrice(ADType.OPEN, null), 0);
    }

    /** SDK-8 then SDK-6, in one start (a third start in one process stays on the splash). */
    @Test public void healthNativeSlotStaysHiddenAndRewardedUnlockKeepsTheDreamLocked() throws Exception {
        AppLauncher app = startApp();
        MainActivity main = toMain(app);
        main.findViewById(R.id.navigation_heart).performClick();
        app.settle(4000);
        HealthFragment health = (HealthFragment) main.getFragmentMap().get(R.id.navigation_heart);
        assertTrue(health.isVisible());
        assertEquals(View.GONE, health.mViewBind.bigPlaceholderBinding.getRoot().getVisibility());
        assertTrue(AdEventReporter.events.stream().anyMatch(e -> e.get("scene_name").getAsString().equals("Health")));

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
    }
}
