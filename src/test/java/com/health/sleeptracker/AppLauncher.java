package com.health.sleeptracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.health.sleeptracker.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric the way a device would: the Application, then the launcher
 * SplashActivity, then every activity the app starts in turn. After each step it prints the screen
 * (texts and ids) and saves target/screen-N.png. Steps (-Dsteps="a;b;..."): tap:TEXT_OR_ID,
 * type:ID=TEXT, back, wait:MS. The local server stand-in (stubs/server) starts first and the app's
 * hosts point at it. Its name is outside surefire's includes, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FullScreenIntentShadow.class, PlayServicesShadow.class})
public class AppLauncher {
    /** The local server stand-in (null when another class loader's copy already serves the port). */
    public static server.LocalServer localServer;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    static server.LocalServer startServer() {
        try {
            // pom.xml names the address for tests and the start command, so the app sees it from
            // its first call, whenever this class is loaded
            String url = System.getProperty("sleeptracker.server");
            int port = url == null ? 0 : java.net.URI.create(url).getPort();
            server.LocalServer s = server.LocalServer.start(port, server.LocalServer.defaultDataFile(), null);
            System.setProperty("sleeptracker.server", s.baseUrl());
            return s;
        } catch (java.net.BindException e) {
            return null; // each Robolectric sandbox loads its own copy; the first one serves
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    private int shots;

    @org.junit.BeforeClass public static void server() {
        localServer = startServer();
    }

    @Test public void launch() throws Exception {
        // a phone's media player plays any sound it is given (Robolectric's needs its length told)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        show();
        settle(15000);
        show();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty() || step.equals("${steps}")) continue;
            System.out.println("== step " + step);
            if (step.equals("back")) top().onBackPressed();
            else if (step.startsWith("wait:")) { settle(Long.parseLong(step.substring(5))); show(); continue; }
            else if (step.startsWith("tap:")) click(step.substring(4));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) await(kv[0])).setText(kv[1]);
            }
            settle(3000);
            show();
        }
    }

    /** The activity on top: the newest one that is not finishing. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return stack.get(stack.size() - 1).get();
    }

    public void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // as on a phone: unbinding a service does not call onServiceDisconnected (Robolectric does, with null)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // the white-noise service gives no binder (a phone then calls no onServiceConnected; Robolectric
        // would call it with nulls): its empty connection is handed the service's name and a plain binder
        Intent noise = new Intent(RuntimeEnvironment.getApplication(), com.health.sleeptracker.player.multiple.MultiplePlayerService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(noise, noise.getComponent(), new android.os.Binder());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a phone's storage
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // a new process reads its settings afresh (the app's static cache outlives a test here)
        else com.health.sleeptracker.cache.CacheControl.INSTANCE.refreshState();
        System.out.println("== start " + cls.getName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Closes every activity of the app, as when its process ends (swiped away). */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isDestroyed()) continue;
            a.finish();
            try { stack.get(i).pause(); } catch (RuntimeException alreadyPaused) { }
            try { stack.get(i).stop(); } catch (RuntimeException alreadyStopped) { }
            stack.get(i).destroy();
        }
        stack.clear();
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
    }

    /** A finger's tap on v's middle, as MotionEvents to the window (screen or sheet) it is in. */
    public static void fingerTap(View window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's press at (x, y) of the top screen, moved down by dy before it lifts (0: a tap), as MotionEvents to its window. */
    public void finger(float x, float y, float dy) throws Exception {
        finger(x, y, 0, dy);
    }

    /** The same, moving dx sideways as well. */
    public void finger(float x, float y, float dx, float dy) throws Exception {
        View window = top().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Lets the main looper and background threads run for ms of app time, following new activities. */
    public void settle(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) start(next);
            for (int i = stack.size() - 1; i > 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() && !a.isDestroyed()) {
                    stack.get(i).pause().stop().destroy();
                    stack.remove(i);
                    if (i == stack.size()) {
                        // as on a phone, the stopped window was hidden and shows again as it comes back
                        android.view.View decor = stack.get(i - 1).get().getWindow().getDecorView();
                        decor.setVisibility(android.view.View.INVISIBLE);
                        stack.get(i - 1).restart().resume();
                        decor.setVisibility(android.view.View.VISIBLE);
                    }
                }
            }
        }
    }

    /** The newest dialog still on screen, or null. */
    public static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Lets the app run on, as a user waits (up to 10 s of real time, the app's clock going with it), until ready holds. */
    public boolean until(java.util.function.BooleanSupplier ready) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !ready.getAsBoolean(); settle(100)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(95);
        }
        return true;
    }

    /** The view with that text or id on the top screen, waited for (see until), or null. */
    public View await(String what) throws Exception {
        View[] v = new View[1];
        until(() -> (v[0] = find(top().getWindow().getDecorView(), what)) != null);
        return v[0];
    }

    /** Taps the view with that text or id on the newest dialog, else on the top screen, once it has come (see until). */
    public void click(String what) throws Exception {
        View[] found = new View[1];
        until(() -> {
            android.app.Dialog d = dialog();
            found[0] = d == null ? null : find(d.getWindow().getDecorView(), what);
            if (found[0] == null) found[0] = find(top().getWindow().getDecorView(), what);
            return found[0] != null;
        });
        View v = found[0];
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + what);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // a hand comes back to one control no sooner than 600 ms of real time after its own last tap (its taps within 500 ms are dropped)
        Long last = lastTapAt.get(v);
        if (last != null) Thread.sleep(Math.max(0, last + 600 - System.currentTimeMillis()));
        lastTapAt.put(v, System.currentTimeMillis());
        v.performClick();
    }

    private final java.util.Map<View, Long> lastTapAt = new java.util.WeakHashMap<>();

    /** A view whose id name or text is what, visible first. */
    public static View find(View v, String what) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (what.equals(idName(v)) || v instanceof TextView && what.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) return f;
            }
        }
        if (v instanceof com.google.android.material.bottomnavigation.BottomNavigationView) {
            android.view.Menu menu = ((com.google.android.material.bottomnavigation.BottomNavigationView) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (what.contentEquals(menu.getItem(i).getTitle())) return v.findViewById(menu.getItem(i).getItemId());
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    public void show() throws Exception {
        Activity a = top();
        View root = a.getWindow().getDecorView();
        System.out.println("== screen " + a.getClass().getName());
        dump(root, "");
        android.app.Dialog d = dialog();
        if (d != null) { System.out.println("== dialog " + d.getClass().getName()); dump(d.getWindow().getDecorView(), ""); }
        if (root.getWidth() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screen-" + (++shots) + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
        System.out.println("== saved " + out.getPath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Plain main(): Robolectric needs a JUnit runner, so main() runs this class with JUnitCore. */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
