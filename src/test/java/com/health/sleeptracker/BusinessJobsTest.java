package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.brisarex.googlepay.PaySDK;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.pay.ui.SubscribeActivity;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Business jobs from the app's start: VIP page and purchases, plan, achievements, records sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class BusinessJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    @Before public void setUp() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    @After public void tearDown() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    /** Splash, gender and age skipped: the main screen. */
    private MainActivity main() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Skip");
        app.settle(3000);
        return (MainActivity) app.top();
    }

    /** ms of app time while background threads get real time too. */
    private void wait(int ms) throws Exception {
        for (int i = 0; i < ms / 500; i++) {
            Thread.sleep(500);
            app.settle(500);
        }
    }

    /** PAY-1: the Me tab's VIP card opens the subscription page; Play cannot connect here. */
    @Test public void vipCardOpensSubscribePage() throws Exception {
        main();
        app.click("Me");
        app.settle(1000);
        app.click("frameContainer");
        app.settle(1000);
        SubscribeActivity page = (SubscribeActivity) app.top();
        wait(7000);
        System.out.println("connected=" + PaySDK.instance.dispatcher.connection.isConnected
            + " goods=" + page.getGoodsAdapter().getValue().getItemCount()
            + " empty=" + page.binding.firstLayout.getVisibility() + " list=" + page.binding.recyclerView.getVisibility()
            + " goodsList=" + com.health.sleeptracker.pay.PayUtil.INSTANCE.getGoodsList());
        assertFalse(UserControl.isVip());
    }
}
