/*
 * Drives the app under Robolectric from the splash screen through the gender and age screens to
 * the main screen, then taps each bottom-navigation item and checks that its fragment shows. A
 * local server is started once before any test runs. AppLauncher starts the first activity,
 * advances app time with settle, clicks views by their words and reports the top activity; each
 * step lets time pass before checking which screen is on top.
 */
package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import org.robolectric.RuntimeEnvironment;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.me.AgeActivity;
import com.health.sleeptracker.ui.main.me.GenderActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new user goes from the launcher splash through gender and age to the main tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FullScreenIntentShadow.class)
public class AppStartTest {
    @BeforeClass public static void startServer() {
        AppLauncher.startServer();
    }

    @Test public void newUserReachesMainAndEachTabShowsItsFragment() throws Exception {
        AppLauncher app = new AppLauncher();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // 15 s of app time lets the splash finish before the first check.
        app.settle(15000);
        assertTrue("on " + app.top(), app.top() instanceof GenderActivity);
        app.click("Skip");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof AgeActivity);
        app.click("Continue");
        app.settle(3000);
        assertTrue("on " + app.top(), app.top() instanceof MainActivity);
        MainActivity main = (MainActivity) app.top();
        assertTrue(main.getFragmentMap().get(R.id.navigation_home).isVisible());
        Menu menu = main.getBinding().bottomNavigation.getMenu();
        // One fragment per menu item, so the loop below covers every tab.
        assertEquals(main.getFragmentMap().size(), menu.size());
        // Walks back from the last item so the first tap leaves the home tab, which shows at
        // start.
        for (int i = menu.size() - 1; i >= 0; i--) {
            int id = menu.getItem(i).getItemId();
            main.findViewById(id).performClick();
            app.settle(1000);
            assertEquals(id, main.getBinding().bottomNavigation.getSelectedItemId());
            assertTrue(menu.getItem(i).getTitle() + " tab", main.getFragmentMap().get(id).isVisible());
        }
    }
}
