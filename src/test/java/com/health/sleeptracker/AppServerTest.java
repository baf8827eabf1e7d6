package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.health.sleeptracker.data.QuoteOfDayData;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.ui.main.articles.ArticlesActivity;
import com.health.sleeptracker.ui.news.NewsFragment;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.ui.weather.location.CityLocation;
import com.health.sleeptracker.ui.weather.repository.WeatherRepository;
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

/**
 * The app's server calls from the start, against the local stand-in: the splash's session, the
 * quote of the day, the home weather card, the news list, and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class AppServerTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    @Before public void setUp() throws Exception {
        // A process starts without activities, a session or a fetched quote; earlier tests of
        // this JVM may have left them in the app's singletons.
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        UserControl.clearUserInfo();
        java.lang.reflect.Field f = QuoteOfDayData.class.getDeclaredField("lastSyncTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    /** Leaves no activities in the app's stack for the next test (a new process has none). */
    @After public void tearDown() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    private void splash(long settleMs) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(settleMs);
    }

    private String text(String id) throws Exception {
        return ((TextView) app.await(id)).getText().toString();
    }

    @Test public void splashStartsSessionUnpaid() throws Exception {
        splash(5000);
        assertTrue(app.until(UserControl::isLoggedIn)); // the session comes from the server, in real time
        assertFalse(UserControl.isVip());
    }

    @Test public void splashShowsQuoteOfDay() throws Exception {
        splash(5000); // the session
        app.until(UserControl::isLoggedIn); // it comes from the server, in real time
        splash(3000); // a splash with a session fetches the quote
        app.until(() -> QuoteOfDayData.INSTANCE.getCache() != null);
        app.closeAll(); // the next start, in a new process
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String quote = QuoteOfDayData.INSTANCE.getCache().getInfo().getContent();
        assertEquals(quote, text("typingText"));
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.srcn_f), quote);
    }

    @Test public void homeCardShowsWeather() throws Exception {
        CityLocation.INSTANCE.setLocateState(0); // not yet located in this process
        splash(5000);
        app.click("Skip"); // gender
        app.settle(3000);
        app.click("Continue"); // age
        app.settle(5000);
        app.until(() -> WeatherRepository.Companion.getCachedWeather() != null); // the weather comes from the server, in real time
        String temp = WeatherRepository.Companion.getCachedWeather().getMain().getTempDes();
        app.await(temp);
        assertEquals(temp, text("firstText_7"));
    }

    private NewsFragment openNews() throws Exception {
        splash(5000);
        app.start(new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class).putExtra("keyArticlesType", 102));
        app.settle(3000);
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) return (NewsFragment) f;
        }
        throw new AssertionError("no news page");
    }

    @Test public void newsListLoads() throws Exception {
        NewsFragment news = openNews();
        app.await("Short naps can help memory"); // the news come from the server, in real time
        assertTrue(news.getBinding().recyclerView.getAdapter().getItemCount() > 0);
        assertNotNull(AppLauncher.find(news.getView(), "Short naps can help memory"));
    }

    @Test public void newsErrorReplyShowsNoList() throws Exception {
        post("/debug/failNext", "{\"path\":\"/api/news/recommendNews\",\"code\":500,\"count\":1}");
        NewsFragment news = openNews();
        app.until(() -> news.getBinding().contentFrame.getVisibility() == View.VISIBLE); // the error comes from the server, in real time
        assertEquals(View.VISIBLE, news.getBinding().contentFrame.getVisibility());
        assertEquals(View.GONE, news.getBinding().swipeRefreshLayout.getVisibility());
        assertNull(AppLauncher.find(news.getView(), "Short naps can help memory"));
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
