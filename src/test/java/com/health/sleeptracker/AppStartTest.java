package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SHELL-1 and SHELL-9: the launcher splash goes on to MainActivity, whose bottom tabs switch fragments. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @org.junit.BeforeClass public static void startServer() {
        AppLauncher.startServer();
    }

    @Test public void splashReachesMainAndTabsSwitch() throws Exception {
        AppLauncher app = new AppLauncher();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        MainActivity main = (MainActivity) app.top();
        BottomNavigationView nav = findNav(main.getWindow().getDecorView());
        assertTrue(nav.getMenu().size() >= 3);
        int last = nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId();
        main.findViewById(last).performClick();
        app.settle(1000);
        assertEquals(last, nav.getSelectedItemId());
    }

    static BottomNavigationView findNav(android.view.View v) {
        if (v instanceof BottomNavigationView) return (BottomNavigationView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                BottomNavigationView n = findNav(g.getChildAt(i));
                if (n != null) return n;
            }
        }
        return null;
    }
}
