/*
 * Tests the path of analytics events from the app to the local server. Each test starts that
 * server once, launches the app at the splash through AppLauncher, and then works the SDK's
 * dispatcher directly. flushJob runs the flush task. stored reads the SDK's event table on the
 * device side. uploadedBy and serverState read what the server has received. waitFor polls until a
 * condition holds, and one test points the server property at a closed port to make an upload
 * fail.
 */
package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.track.FirebaseHelper;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.sensorsdata.analysis.android.sdk.FlushListener;
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI;
import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SA-1..SA-3: the analytics SDK started by CustomApp stores events in its table and uploads them
 * signed. Surefire runs each test class in a JVM of its own, so the install is new here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FullScreenIntentShadow.class)
public class AnalyticsTest {
    /**
     * Runs before any test, so sleeptracker.server already names the running server when the app
     * first reads it.
     */
    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    /**
     * Each test starts from the splash, and settle follows every activity the app opens during
     * those 15000 ms of app time.
     */
    private static AppLauncher startApp() throws Exception {
        AppLauncher app = new AppLauncher();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        return app;
    }

    @Test public void startAndTabTapEventsAreUploadedAfterTheFlush() throws Exception {
        AppLauncher app = startApp();
        // This install's device id, used to keep only this run's events out of everything the
        // server holds.
        String me = Identities.INSTANCE.getId();
        waitFor(() -> uploadedBy(me).containsAll(List.of("install", "launch")));
        // The server may already hold clicks from earlier tests, so the last wait needs a count
        // above this baseline.
        int before = Collections.frequency(uploadedBy(me), "Health_Info_SleepTab_Click");
        // Taps go by text or id name, and each settle gives the next screen time to appear before
        // the next tap.
        app.click("Skip");
        app.settle(2000);
        app.click("Continue");
        app.settle(3000);
        app.click("navigation_heart");
        app.settle(2000);
        app.click("Sleep science");
        app.settle(1000);
        // Calls flushJob on every poll so that uploads go out now rather than when the timer
        // fires.
        waitFor(() -> { flushJob(); return Collections.frequency(uploadedBy(me), "Health_Info_SleepTab_Click") > before; });
    }

    @Test public void failedUploadKeepsEventsForLater() throws Exception {
        startApp();
        String server = System.getProperty("sleeptracker.server");
        LinkedBlockingQueue<Boolean> outcomes = new LinkedBlockingQueue<>();
        // Records true on success and false on onFinished, so the wait below stops at the first
        // false.
        EventDispatcher.INSTANCE.callbacks.listeners.add(new FlushListener() {
            @Override public void onSuccess() { outcomes.add(true); }
            @Override public void onFinished(boolean finished) { outcomes.add(false); }
        });
        // Port 0 binds any free port, and closing the socket leaves nothing listening there, so
        // uploads to that address fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sleeptracker.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        String nonce;
        try {
            EventReport.reportEventToAll("Health_Info_SleepTab_Click");
            waitFor(() -> stored("Health_Info_SleepTab_Click") != null);
            // The nonce identifies this event row in the server's state after the retry.
            nonce = stored("Health_Info_SleepTab_Click").get("nonce_id").getAsString();
            // the flush timer's job, until one upload has failed
            waitFor(() -> { flushJob(); return Boolean.FALSE.equals(poll(outcomes)); });
        } finally {
            // Restored in finally so that a failed wait does not leave later steps pointing at the
            // closed port.
            System.setProperty("sleeptracker.server", server);
        }
        // After the failure the row is still in the table and not on the server, and once the
        // address is restored a flush uploads it and removes the row.
        assertNotNull("kept after the failed upload", stored("Health_Info_SleepTab_Click"));
        assertFalse(serverState().contains(nonce));
        waitFor(() -> { flushJob(); return serverState().contains(nonce); });
        waitFor(() -> stored("Health_Info_SleepTab_Click") == null);
    }

    @Test public void eventAfterTheDelayedFlushRanIsScheduledForUpload() throws Exception {
        startApp();
        EventDispatcher d = EventDispatcher.INSTANCE;
        // the delayed (-108) flush that DispatcherInitTask arranges, run now and over, again while
        // the start's last events still come in, until all are uploaded and no upload is under way
        waitFor(() -> {
            try {
                // The empty task's get returns only after the executor reaches it, and that lets
                // work queued by the flush run first.
                d.executor.submit(() -> d.scheduleFlush(0, -108)).get();
                d.executor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Stops only when no flush is pending, none is running and the table is empty, so the
            // event below is the only one left.
            return d.flushFuture.isDone() && !d.flushing.get() && d.store.eventStore.queryCount() == 0;
        });
        EventReport.reportEventToAll("Health_Info_SleepTab_Click");
        waitFor(() -> stored("Health_Info_SleepTab_Click") != null);
        // Lets the dispatcher handle the new event before the check below.
        d.executor.submit(() -> { }).get();
        // An unfinished flushFuture means a flush is still scheduled for the event.
        assertFalse("a later upload is due", d.flushFuture.isDone());
    }

    @Test public void startsWithRemoteConfigDefaults() throws Exception {
        startApp();
        assertNotNull(FirebaseHelper.INSTANCE.getRemoteConfig());
        assertEquals(4, FirebaseHelper.INSTANCE.getIntConfig("ad_no_pre_load_after_day"));
        assertTrue(FirebaseHelper.INSTANCE.getStringConfig("news_sustain_country_new").startsWith("AT,BE,"));
    }

    private static void flushJob() {
        // run() is called directly, so the flush task runs on the test thread.
        new SplashDispatchTask(SensorsDataAPI.sInstance, 8).run();
    }

    private static Boolean poll(LinkedBlockingQueue<Boolean> q) {
        try {
            // Returns null after one second with nothing queued, and Boolean.FALSE.equals counts
            // that as not yet.
            return q.poll(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest row of the SDK's event table holding [event], or null. */
    private static JsonObject stored(String event) {
        SQLiteOpenHelper db = EventDispatcher.INSTANCE.store.eventStore.dbHelper;
        JsonObject found = null;
        // Scans every row in cursor order and keeps the last match, and rows with no event key are
        // skipped.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT xItXia6O FROM B1eS28wds", null)) {
            while (c.moveToNext()) {
                JsonObject row = JsonParser.parseString(c.getString(0)).getAsJsonObject();
                if (row.has("event") && event.equals(row.get("event").getAsString())) found = row;
            }
        }
        return found;
    }

    /** The names of the events the local server holds from the device [id]. */
    private static List<String> uploadedBy(String id) {
        List<String> names = new ArrayList<>();
        // Expects the reply as data.events, each holding property.device_id and event.event.
        for (JsonElement e : JsonParser.parseString(serverState()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("events")) {
            JsonObject held = e.getAsJsonObject();
            if (id.equals(held.getAsJsonObject("property").get("device_id").getAsString())) names.add(held.getAsJsonObject("event").get("event").getAsString());
        }
        return names;
    }

    /** What the local server holds (POST /debug/state). */
    private static String serverState() {
        try {
            // The property is read on every call, so this follows any address the tests set.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + "/debug/state").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Sends an empty JSON object as the POST body.
            try (OutputStream out = c.getOutputStream()) { out.write("{}".getBytes(StandardCharsets.UTF_8)); }
            try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 120 tries, 500 ms apart, which is about 60 s. The assert checks once more after
        // the last sleep, and a supplier that calls flushJob flushes on every call.
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) Thread.sleep(500);
        assertTrue(done.getAsBoolean());
    }
}
