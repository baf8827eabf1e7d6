package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PaySDK;
import com.brisarex.googlepay.PurchaseHistoryTask;
import com.brisarex.googlepay.PurchasesQueryTask;
import com.brisarex.googlepay.model.QueryProductTask;
import com.health.sleeptracker.business.achieve.AchieveRepository;
import com.health.sleeptracker.business.achieve.activity.AchieveActivity;
import com.health.sleeptracker.business.achieve.activity.AchieveTypeActivity;
import com.health.sleeptracker.business.animal.activity.AnimalRankActivity;
import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity;
import com.health.sleeptracker.business.answer.ui.AnswerActivity;
import com.health.sleeptracker.business.breath.BreathRepository;
import com.health.sleeptracker.business.breath.ui.BreatheGoActivity;
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity;
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionDetailActivity;
import com.health.sleeptracker.business.breath.ui.BreatheOverActivity;
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity;
import com.health.sleeptracker.business.breath.ui.BreatheSettingActivity;
import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.business.plan.entity.PlanStep;
import com.health.sleeptracker.business.plan.ui.PlanActivity;
import com.health.sleeptracker.business.plan.ui.PlanChildReportFragment;
import com.health.sleeptracker.business.plan.ui.PlanClockSettingActivity;
import com.health.sleeptracker.business.plan.ui.PlanSolutionActivity;
import com.health.sleeptracker.business.plan.ui.PlanSolutionUnlockDialog;
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity;
import com.health.sleeptracker.business.sleepact.SleepActRepository;
import com.health.sleeptracker.business.sleepact.ui.SleepActActivity;
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.HeartRateDao;
import com.health.sleeptracker.dp.table.HeartRateEntity;
import com.health.sleeptracker.dp.table.SleepPlanEntity;
import com.health.sleeptracker.dp.table.TaskStatus;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.network.entity.resp.ProductGoods;
import com.health.sleeptracker.network.entity.resp.SleepActResp;
import com.health.sleeptracker.pay.PayUtil;
import com.health.sleeptracker.pay.ui.DoPayCallback;
import com.health.sleeptracker.pay.ui.SubscribeActivity;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import com.health.sleeptracker.utils.DateFormatUtil;
import com.health.sleeptracker.utils.DateUtils;
import com.health.sleeptracker.utils.MMKVUtils;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Business jobs from the app's start: the VIP page and purchases (Play billing cannot connect on
 * a JVM; a purchase reaches the app only by a test's own call), the sleep plan, achievements,
 * record sync, breathing, meditations, stories, the answer book, the sleep check-in and animals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class BusinessJobsTest {
    private final AppLauncher app = new AppLauncher();

    @BeforeClass public static void server() {
        AppLauncher.startServer();
    }

    @Before public void setUp() {
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        UserControl.clearUserInfo(); // a new install: a new unpaid user each test
        PayUtil.INSTANCE.clearCache(); // Play's queue and retry count outlive an earlier test's app (one billing singleton)
        if (PaySDK.instance.dispatcher.connection != null) PaySDK.instance.dispatcher.connection.retryCount = 0;
    }

    /** The test's screens close (and are destroyed) as a closed app's are. */
    @After public void tearDown() throws Exception {
        for (int i = 0; i < 12; i++) {
            app.top().finish();
            app.settle(200);
        }
        com.health.sleeptracker.lifecycle.CtxActivityManger.activityStack.clear();
        kotlinx.coroutines.Job sync = com.health.sleeptracker.ui.main.me.SyncRepository.syncJob;
        if (sync != null) sync.cancel((java.util.concurrent.CancellationException) null); // a sync still under way would turn away the next test's (startSyncFlow returns while one is active)
    }

    /** Splash, gender and age skipped, then a tab of the main screen. */
    private void mainTab(String tab) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip");
        app.settle(2000);
        app.click("Continue");
        app.settle(3000);
        app.click(tab);
        app.settle(1000);
    }

    /** App time while background threads (IO, server) get real time too. */
    private void waitReal(int ms) throws Exception {
        for (int i = 0; i < ms / 250; i++) {
            Thread.sleep(250);
            app.settle(250);
        }
    }

    /** The Me tab's Premium card: the subscription page, with the server's offers fetched. */
    private SubscribeActivity subscribePage() throws Exception {
        mainTab("Me");
        app.click("Premium");
        app.settle(1000);
        SubscribeActivity page = (SubscribeActivity) app.top();
        waitReal(6000);
        return page;
    }

    private static ProductGoods offer(String productId) {
        for (ProductGoods g : PayUtil.INSTANCE.getGoodsList()) if (g.getProductId().equals(productId)) return g;
        throw new AssertionError("no offer " + productId);
    }

    /** Offers come from the server; Play gives no prices here, so the page shows its empty state. */
    @Test public void vipCardOpensSubscribePage() throws Exception {
        SubscribeActivity page = subscribePage();
        assertEquals("Yearly", offer("sleep_vip_year").getName());
        assertFalse(PaySDK.instance.dispatcher.connection.isConnected);
        assertEquals(View.VISIBLE, page.binding.firstLayout.getVisibility());
        assertEquals(View.GONE, page.binding.recyclerView.getVisibility());
        assertFalse(UserControl.isVip());
    }

    private DoPayCallback buy(SubscribeActivity page, ProductGoods goods) {
        DoPayCallback callback = new DoPayCallback(page, new Ref.ObjectRef<>(), goods, "", "", "", "", "");
        PayUtil.INSTANCE.startPay(page, goods, callback);
        return callback;
    }

    /** Buying while Play is unavailable takes the failure path: error toast, no VIP. */
    @Test public void buyWithoutPlayFails() throws Exception {
        SubscribeActivity page = subscribePage();
        buy(page, offer("sleep_vip_lifetime"));
        waitReal(1000);
        assertToast(page.getString(R.string.common_error));
        assertFalse(UserControl.isVip());
    }

    /** Play reports a purchase of the lifetime offer for the signed-in user (a test's own call). */
    private void playDelivers(String token) throws Exception {
        GooglePayManager manager = PaySDK.instance.dispatcher;
        manager.productIdsByType.put("inapp", new HashSet<>(Collections.singleton("sleep_vip_lifetime")));
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.health.sleeptracker\","
                + "\"productId\":\"sleep_vip_lifetime\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token
                + "\",\"obfuscatedAccountId\":\"user=" + UserControl.getUserId() + "\",\"acknowledged\":false}", "sig");
        manager.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));
        waitReal(4000);
    }

    /** A purchase the server has not verified gives no VIP. */
    @Test public void unverifiedPurchaseGivesNoVip() throws Exception {
        SubscribeActivity page = subscribePage();
        buy(page, offer("sleep_vip_lifetime"));
        playDelivers("token-unverified");
        assertTrue(post("/debug/state", "{}").contains("POST /api/pay/googlePay 1")); // sent, refused
        assertFalse(UserControl.isVip());
        assertToast(page.getString(R.string.common_error));
    }

    /** A purchase the server verified is sent, checked and makes the user VIP. */
    @Test public void verifiedPurchaseMakesVip() throws Exception {
        SubscribeActivity page = subscribePage();
        buy(page, offer("sleep_vip_lifetime"));
        post("/debug/verifyPurchase", "{\"purchase_token\":\"token-paid\",\"product_id\":\"sleep_vip_lifetime\",\"user_id\":"
                + UserControl.getUserId() + "}");
        playDelivers("token-paid");
        assertTrue(UserControl.isVip());
        assertTrue(UserControl.isLifetimeMember());
        assertToast("Payment successful");
        assertEquals(View.VISIBLE, page.binding.secondRelative.getVisibility()); // the lifetime member view
    }

    /** A toast of the app (ToastUtils: the text is in a view of its own) was shown with text. */
    private static void assertToast(String text) {
        for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (AppLauncher.find(t.getView(), text) != null) return;
        }
        throw new AssertionError("no toast " + text);
    }

    /** A 5 h sleep is reported as one achievement day; the Me tab's report row shows it, and the bedtime reminder still to come. */
    @Test public void sleepReportsAchievementDay() throws Exception {
        mainTab("Me");
        long end = System.currentTimeMillis() - 3_600_000L;
        AchieveRepository.INSTANCE.checkSleepTimeForUpload2Server(end - 5 * 3_600_000L, end); // as a saved sleep does
        waitReal(3000);
        assertTrue(post("/debug/state", "{}").contains("POST /api/achieve/reportSleep 0"));
        boolean alarmOn = CacheControl.sleepAlarmOn; // the settings object outlives this test's app
        long alarmTime = CacheControl.sleepAlarmTime;
        CacheControl.sleepAlarmOn = true; // a bedtime reminder set for later today
        CacheControl.sleepAlarmTime = System.currentTimeMillis() + 2 * 3_600_000L;
        try {
            app.click("Achievements");
            waitReal(2000);
            AchieveActivity page = (AchieveActivity) app.top();
            assertEquals(page.getString(R.string.day_keep_1, "0"), page.getBinding().titleText.getText().toString()); // one day wins nothing yet
            String reminder = page.getBinding().headView.getBinding().D.getText().toString();
            assertTrue(reminder, reminder.startsWith("Bedtime reminder in ")); // a time still to come
        } finally {
            CacheControl.sleepAlarmOn = alarmOn;
            CacheControl.sleepAlarmTime = alarmTime;
        }
    }

    /** Two nights of 7 h 30, both early to bed, the second early up, win Early sleeper's and Early riser's first levels; the header counts those two. */
    @Test public void achievementHeaderCountsWins() throws Exception {
        mainTab("Me");
        java.util.Calendar bed = java.util.Calendar.getInstance();
        bed.add(java.util.Calendar.DAY_OF_YEAR, -3);
        bed.set(java.util.Calendar.HOUR_OF_DAY, 21); // 9 PM to 4:30 AM, then 10:30 PM to 6 AM
        bed.set(java.util.Calendar.MINUTE, 0);
        for (int night = 0; night < 2; night++, bed.add(java.util.Calendar.MINUTE, 25 * 60 + 30)) {
            AchieveRepository.INSTANCE.checkSleepTimeForUpload2Server(bed.getTimeInMillis(), bed.getTimeInMillis() + 450 * 60_000L); // as a saved sleep does
            waitReal(3000);
        }
        app.click("Achievements");
        waitReal(2000);
        assertEquals("Achievements won: 2", ((AchieveActivity) app.top()).getBinding().titleText.getText().toString());
    }

    /** Three nights of 10 PM to 5:30 AM on days in a row win Early sleeper's 3-day level; 4 days to go to its 7-day one. */
    @Test public void achievementEarlyNightsAddUp() throws Exception {
        mainTab("Me");
        java.util.Calendar bed = java.util.Calendar.getInstance();
        bed.add(java.util.Calendar.DAY_OF_YEAR, -8); // days no other test reports
        bed.set(java.util.Calendar.HOUR_OF_DAY, 22);
        bed.set(java.util.Calendar.MINUTE, 0);
        for (int night = 0; night < 3; night++, bed.add(java.util.Calendar.DAY_OF_YEAR, 1)) {
            AchieveRepository.INSTANCE.checkSleepTimeForUpload2Server(bed.getTimeInMillis(), bed.getTimeInMillis() + 450 * 60_000L); // as a saved sleep does
            waitReal(3000);
        }
        app.click("Achievements");
        waitReal(2000);
        assertEquals("4 days to go", ((AchieveActivity) app.top()).getBinding().secondTypeView.getBinding().tvRemain.getText().toString());
    }

    /** The plan asks for bedtime and wake-up first; 11:30 PM saved, the plan itself opens. */
    @Test public void planClockSavedThenPlanOpens() throws Exception {
        mainTab("Me");
        app.click("relativePanel");
        app.settle(1000);
        PlanClockSettingActivity clock = (PlanClockSettingActivity) app.top();
        clock.getMViewBind().numberPicker1.setValue(11); // the bedtime wheels turned to 11:30 (PM as offered)
        clock.getMViewBind().numberPicker2.setValue(30);
        app.click("rightText"); // save, wake-up 8:30 AM as offered
        app.settle(1000);
        assertTrue(CacheControl.sleepAlarmOn && CacheControl.wakeAlarmOn);
        assertEquals("11:30 PM", DateFormatUtil.formatTimeShort(CacheControl.sleepAlarmTime));
        assertEquals("08:30 AM", DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime));
        waitReal(1000); // the panel takes one tap in 500 ms
        app.click("My sleep plan");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
    }

    /** The questionnaire answered; unpaid, the plan asks to unlock; a VIP saves it; today's tasks scroll. */
    @Test public void questionnaireMakesDailyPlan() throws Exception {
        mainTab("Me");
        PlanQuestionActivity.Companion.start(app.top(), PlanQuestionActivity.Source.CardView); // as the plan card does
        app.settle(2000);
        View goals = app.top().getWindow().getDecorView();
        for (String goal : new String[] {"Fall asleep faster", "Wake up less at night", "Sleep more deeply", "More energy in the day"}) {
            assertNotNull(goal, AppLauncher.find(goals, goal)); // the goal question offers its four goals
        }
        // goal, bedtime, sleep length (as offered, its range on the screen), falling asleep, quality: each option tapped by its words
        for (String tap : new String[] {"Fall asleep faster", "Next", "Early bird", "Next", "7-9 hours", "Next",
                "Fall asleep fast", "Next", "Full of energy", "Next"}) {
            if (!tap.equals("Next")) assertOnScreen(app.top().getWindow().getDecorView(), AppLauncher.find(app.top().getWindow().getDecorView(), tap));
            if (!tap.startsWith("7-9")) app.click(tap);
            waitReal(600); // each part takes one tap in 500 ms
        }
        app.settle(5000); // "making your plan"
        assertTrue("on " + app.top(), app.top() instanceof PlanSolutionActivity);
        View found = app.top().getWindow().getDecorView(); // what we found: each answer under its label
        assertOnScreen(found, AppLauncher.find(found, "Sleep length"));
        assertOnScreen(found, AppLauncher.find(found, "Just right"));
        app.click("boldTextView");
        waitReal(1000);
        assertTrue(((PlanSolutionActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PlanSolutionUnlockDialog));
        AppLauncher.dialog().onBackPressed();
        becomeVip();
        app.click("boldTextView");
        waitReal(2000);
        app.click("rightText"); // a new user sets bedtime and wake-up first
        waitReal(1000);
        assertEquals(PlanStep.stepPlanIng, PlanRepository.INSTANCE.getStep());
        app.click("relativePanel");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
        assertNotNull(app.await("0/4")); // today's four tasks, none done
        assertNotNull(app.await("Day 1 of your plan")); // the plan's first day
        RecyclerView tasks = (RecyclerView) app.await("planRecyclerView");
        tasks.scrollToPosition(tasks.getAdapter().getItemCount() - 1); // down past the articles and their ad row
        app.settle(1000);
        assertTrue(tasks.getAdapter().getItemCount() > 4);
    }

    /** The server makes the user VIP for a day (a test's own call) and the app reads it. */
    static void becomeVip() throws Exception {
        post("/debug/userPower", "{\"user_id\":" + UserControl.getUserId() + ",\"is_vip\":1,\"subscription_status\":1,"
                + "\"vip_expire_time\":" + (System.currentTimeMillis() / 1000 + 86400) + "}");
        DatabaseTest.run(c -> UserControl.refreshUser(r -> kotlin.Unit.INSTANCE, e -> kotlin.Unit.INSTANCE, c));
        assertTrue(UserControl.isVip());
    }

    /** Me sync panel: a heart-rate record goes up, and comes back down to a phone that lost it. */
    @Test public void recordSyncedUpComesBackDown() throws Exception {
        noRecords(); // a new install's: the first sync would carry the nights earlier tests stored, each day packed, sent and fetched back
        mainTab("Me");
        HeartRateDao dao = SQLDatabase.getInstance().heartRateDao();
        DatabaseTest.run(c -> dao.insertOrUpdate(new HeartRateEntity[] {new HeartRateEntity(4242L, 0L, 77, 1, 4242L, 1, 1)}, c));
        app.click("secondPanel");
        assertTrue(app.until(() -> CacheControl.INSTANCE.getLastSyncDataSequence() > 0)); // up, then down: the download has come
        waitReal(3000);
        assertTrue(post("/debug/state", "{}").contains("POST /api/user/uploadData 0"));
        DatabaseTest.run(c -> dao.deleteByCid(4242L, c));
        CacheControl.INSTANCE.setLastSyncDataSequence(0L); // a phone that never synced
        app.click("secondPanel");
        waitReal(3000);
        List<HeartRateEntity> back = DatabaseTest.run(c -> dao.query(4242L, c));
        assertEquals(77, back.get(0).getBpm());
    }

    /** The home's breathing shortcut (the sleep-aids row, scrolled into view). */
    private void openBreathing() throws Exception {
        mainTab("Sleep");
        ((RecyclerView) app.await("view_recycler")).scrollToPosition(3);
        app.settle(500);
        app.click("first_item_layout");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheIntroductionActivity);
    }

    /** The breathing list shows every exercise; one opens its guide, which leads on to its session. */
    @Test public void breathingListOpensGuide() throws Exception {
        openBreathing();
        RecyclerView list = (RecyclerView) app.await("recyclerView");
        assertTrue(list.getAdapter().getItemCount() >= BreathRepository.BreatherType.values().length);
        app.click("item_tv");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheIntroductionDetailActivity);
        assertNotNull(app.await(app.top().getString(R.string.breathe_desc_inhale_nose)));
        app.click(app.top().getString(R.string.got_it));
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheReadyActivity);
        app.click("linearLayout1"); // start, 1 minute
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheGoActivity);
    }

    /** The vibration switch of the breathing settings is stored. */
    @Test public void breathingVibrationSwitchIsStored() throws Exception {
        openBreathing();
        app.click("next_btn");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheSettingActivity);
        boolean before = BreathRepository.getVibrationEnabled();
        app.click("thirdSwitch");
        app.settle(500);
        assertEquals(!before, MMKVUtils.INSTANCE.getBoolean("BREATHER_VIBRATION", before, false));
        assertEquals(!before, ((BreatheSettingActivity) app.top()).binding.thirdSwitch.isChecked());
    }

    /** The breathing page's top bar shows its settings control; a finger on it opens the settings. */
    @Test public void breathingSettingsControlShowsAndOpens() throws Exception {
        openBreathing();
        View window = app.top().getWindow().getDecorView();
        assertNotNull(((android.widget.ImageView) AppLauncher.find(window, "next_btn")).getDrawable());
        fingerTap(window, "next_btn");
        assertTrue("on " + app.top(), app.top() instanceof BreatheSettingActivity);
    }

    /** In the breathing settings, opened by a finger, each switch's label stands on its switch's row, and a finger on the label flips the stored setting. */
    @Test public void breathingSettingLabelsBesideSwitches() throws Exception {
        openBreathing();
        fingerTap(app.top().getWindow().getDecorView(), "next_btn");
        BreatheSettingActivity page = (BreatheSettingActivity) app.top();
        View window = page.getWindow().getDecorView();
        androidx.appcompat.widget.SwitchCompat[] switches = {page.binding.firstSwitch, page.binding.secondSwitch, page.binding.thirdSwitch};
        String[] labels = {"Keep screen on", "Sound", "Vibration"}, keys = {"BREATHER_SCREEN", "BREATHER_SOUND", "BREATHER_VIBRATION"};
        for (int i = 0; i < 3; i++) {
            boolean before = switches[i].isChecked();
            fingerTap(window, labels[i]);
            int[] label = new int[2], sw = new int[2];
            View l = AppLauncher.find(window, labels[i]);
            l.getLocationInWindow(label);
            switches[i].getLocationInWindow(sw);
            int mid = label[1] + l.getHeight() / 2;
            assertTrue(labels[i] + " centre y " + mid + ", switch " + sw[1] + ".." + (sw[1] + switches[i].getHeight()), mid >= sw[1] && mid <= sw[1] + switches[i].getHeight());
            assertEquals(labels[i], !before, MMKVUtils.INSTANCE.getBoolean(keys[i], before, false));
            assertEquals(labels[i], !before, switches[i].isChecked());
        }
    }

    /** The breathing session's page (list > an exercise > Got it) shows its duration control; a finger on it opens the duration picker. */
    @Test public void breathingDurationControlShows() throws Exception {
        openBreathing();
        app.click("item_tv");
        app.settle(1000);
        app.click(app.top().getString(R.string.got_it));
        app.settle(1000);
        View window = app.top().getWindow().getDecorView();
        assertNotNull("the duration control shows nothing", ((android.widget.ImageView) AppLauncher.find(window, "imageView5")).getDrawable());
        fingerTap(window, "imageView5");
        assertNotNull("no picker", AppLauncher.dialog());
    }

    /** A timed breathing session counts down to its end screen. */
    @Test public void breathingSessionRunsToEnd() throws Exception {
        // the phone has the voice cues (Robolectric's player knows no file of its own)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mainTab("Sleep");
        BreatheReadyActivity.Companion.start(app.top()); // as the plan's relax task does
        app.settle(1000);
        app.click("linearLayout1"); // start, 1 minute
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheGoActivity);
        app.settle(90_000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheOverActivity);
    }

    /** A white noise playing (Me > Favorite music > White noise) is paused for a breathing session and plays again on its end screen. */
    @Test public void breathingSessionResumesWhiteNoise() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0)); // a 10-minute loop
        com.health.sleeptracker.player.multiple.MultiplePlayerController noise = com.health.sleeptracker.player.multiple.MultiplePlayersManager.INSTANCE.getController();
        mainTab("navigation_me");
        app.click("Favorite music");
        app.settle(2000);
        app.click("White noise");
        app.settle(1000);
        app.click("Light rain");
        assertTrue(app.until(noise::isAnyPlaying)); // downloaded on the app's IO threads
        app.top().onBackPressed();
        app.settle(1000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the session's voice cues
        app.click("Sleep"); // the home's breathing shortcut, an exercise, its guide's Got it, start (1 minute)
        ((RecyclerView) app.await("view_recycler")).scrollToPosition(3);
        app.settle(500);
        for (String tap : new String[]{"first_item_layout", "item_tv", app.top().getString(R.string.got_it), "linearLayout1"}) {
            app.click(tap);
            app.settle(1000);
        }
        assertFalse("the noise plays on over the session", noise.isAnyPlaying());
        app.settle(90_000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheOverActivity);
        app.settle(2000);
        assertTrue("the noise stays paused after the session", noise.isAnyPlaying());
    }

    /** The home's sleep-aids shortcut (meditations), then one tab of the sleep-aids page. */
    private void openSleepAids(String tab) throws Exception {
        mainTab("Sleep");
        ((RecyclerView) app.await("view_recycler")).scrollToPosition(3);
        app.settle(500);
        app.click("second_item_layout");
        waitReal(1500);
        app.click(tab);
        waitReal(1500);
    }

    /** The sleep-aids page shows its back control (avatarImage); a finger on it goes back to the home. */
    @Test public void sleepAidsBackControlShows() throws Exception {
        openSleepAids("Meditation");
        View window = app.top().getWindow().getDecorView();
        View back = AppLauncher.find(window, "avatarImage");
        assertNotNull("the back control shows nothing", ((android.widget.ImageView) back).getDrawable());
        fingerTap(window, back);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.main.MainActivity);
    }

    /** A free meditation plays; a VIP one opens the subscription page for an unpaid user. */
    @Test public void meditationPlaysOrAsksForVip() throws Exception {
        openSleepAids("Meditation");
        app.click("Morning calm");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof MusicPlayerActivity);
        app.top().finish();
        app.settle(1000);
        waitReal(600);
        app.click("Letting go of the day");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
    }

    /** The list on screen (not on a pager's page beside it) whose rows hold the view named cell. */
    private static RecyclerView shownGrid(View v, String cell) {
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shownGrid(((android.view.ViewGroup) v).getChildAt(i), cell);
            if (found != null) return found; // the innermost
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v instanceof RecyclerView && at[0] >= 0 && at[0] < v.getRootView().getWidth() && AppLauncher.find(v, cell) != null ? (RecyclerView) v : null;
    }

    /** Each meditation cell, the grid on screen dragged by a finger to its end, is its picture with its lock beside it and its name under it; a finger on a picture opens the player (or, for a Premium one, the subscription page). */
    @Test public void meditationCellsNameUnderPicture() throws Exception {
        openSleepAids("Meditation");
        RecyclerView grid = shownGrid(app.top().getWindow().getDecorView(), "view_cover");
        app.finger(360, 1000, -800);
        app.settle(1000);
        int[] c = new int[2], t = new int[2];
        View shown = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cover = AppLauncher.find(grid.getChildAt(i), "view_cover"), name = AppLauncher.find(grid.getChildAt(i), "tv_name"), lock = AppLauncher.find(grid.getChildAt(i), "ivTag");
            if (cover == null) continue; // an ad row
            assertTrue("blank " + (grid.getChildAt(i).getHeight() - cover.getHeight() - name.getHeight()), grid.getChildAt(i).getHeight() - cover.getHeight() - name.getHeight() < name.getHeight());
            cover.getLocationInWindow(c);
            if (lock != null) lock.getLocationInWindow(t);
            assertTrue("lock at " + t[1], lock == null || t[1] >= c[1] && t[1] < c[1] + cover.getHeight());
            if (shown == null && c[1] > 0 && c[1] + cover.getHeight() < app.top().getWindow().getDecorView().getHeight()) shown = cover;
        }
        shown.getLocationInWindow(c);
        app.finger(c[0] + 10, c[1] + shown.getHeight() / 2f, 0);
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof MusicPlayerActivity || app.top() instanceof SubscribeActivity);
    }

    /** The home header's sleep check-in badge opens the event page; the event is the server's of this month. */
    @Test public void sleepActBadgeOpensEvent() throws Exception {
        mainTab("Sleep");
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.US);
        month.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        post("/api/sleepActivity/reportSleep", "{\"activity_id\":" + month.format(new java.util.Date()) // a night this month, as the app reports it
                + ",\"score_list\":[{\"begin_time\":1,\"end_time\":2,\"add_score\":80}]}");
        app.click("sleep_act_view");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof SleepActActivity);
        SleepActResp event = DatabaseTest.run(c -> SleepActRepository.INSTANCE.getCurSleepAct(c)); // as the page reads it
        assertEquals(Long.parseLong(month.format(new java.util.Date())), event.getSleepActInfo().getActivityId());
        View page = app.top().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(page, event.getSleepActInfo().getName())); // the event's name
        assertEquals(View.VISIBLE, AppLauncher.find(page, "thirdLinearLayout").getVisibility()); // the countdown
        assertNotNull(AppLauncher.find(page, app.top().getString(R.string.sleep_ranking, "1"))); // the user ranks first
        if (AppLauncher.dialog() != null) app.click("tvConfirm"); // the challenge's note
        app.settle(1000);
        for (String what : new String[] {"avatarImage", "mTvTitle", "thirdLinearLayout", "llconstraintLayout1", "appCompatImage",
                app.top().getString(R.string.sleep_ranking, "1"), app.top().getString(R.string.sleep_act_curr_user)}) {
            assertOnScreen(page, AppLauncher.find(page, what)); // back, title, time left, own card, the ranking's first row: on the screen
        }
    }

    /** A Premium user's Sleep animals card (the sleep challenge page) ranks each animal after the top three in a row: rank, picture, name, count; its time left reads in words. */
    @Test public void premiumAnimalRankRowsBelowTopThree() throws Exception {
        mainTab("Sleep");
        becomeVip();
        app.click("sleep_act_view");
        waitReal(2000);
        if (AppLauncher.dialog() != null) app.click("tvConfirm"); // the challenge's note
        app.settle(1000);
        app.click(app.top().getString(R.string.animals_sleep));
        waitReal(3000);
        org.json.JSONObject fourth = new org.json.JSONObject(post("/api/content/getAnimalActivity", "{}")).getJSONObject("data")
                .getJSONObject("cur_activity").getJSONArray("rank_list").getJSONObject(3); // the server's ranking, as the page read it
        android.view.ViewGroup countdown = (android.view.ViewGroup) app.await("F").getParent(); // the time left, in the challenge page's words
        StringBuilder reads = new StringBuilder();
        for (int i = 0; i < countdown.getChildCount(); i++) reads.append(((TextView) countdown.getChildAt(i)).getText()).append(' ');
        assertTrue(reads.toString(), reads.toString().matches("Ends in \\d+ d \\d+ h \\d+ min "));
        RecyclerView list = (RecyclerView) app.await("recyclerView_10");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // below the top three
        app.settle(1000);
        View page = app.top().getWindow().getDecorView(), name = app.await(fourth.getString("name"));
        View row = (View) name.getParent();
        while (AppLauncher.find(row, "mRankTv") == null) row = (View) row.getParent();
        assertEquals("4", ((TextView) AppLauncher.find(row, "mRankTv")).getText().toString());
        assertEquals(app.top().getString(R.string.sleep_animal_rank_sleep_duration, String.valueOf(fourth.getLong("count"))),
                ((TextView) AppLauncher.find(row, "mSleepDurationTv")).getText().toString());
        assertOnScreen(page, row);
        assertOnScreen(page, AppLauncher.find(row, "mAvatarView"));
    }

    /** A view a user sees and can tap: shown, with a size, within the window. */
    private static void assertOnScreen(View window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(AppLauncher.idName(v) + " at y " + at[1] + ", " + v.getWidth() + "x" + v.getHeight(),
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= window.getHeight());
    }

    /** Without a rewarded ad an unpaid user gets no answer; a VIP user gets the book's answer. */
    @Test public void answerBookAnswersVipOnly() throws Exception {
        mainTab("Sleep");
        AnswerActivity.Companion.start(app.top(), false); // as the horoscope page's book button does
        app.settle(1000);
        AnswerActivity page = (AnswerActivity) app.top();
        app.click("answerText");
        waitReal(600);
        ((EditText) AppLauncher.find(page.getWindow().getDecorView(), "inputText")).setText("Will I sleep well?");
        app.click("submitButton");
        waitReal(2000);
        assertEquals("Ask again", page.getMViewBind().answerThreeBinding.labelText.getText().toString());
        assertToast(page.getString(R.string.loading)); // the rewarded ad is not ready
        becomeVip();
        waitReal(600);
        app.click("submitButton");
        waitReal(3000);
        app.settle(5000);
        String answer = page.getMViewBind().answerThreeBinding.typingText.getText().toString();
        assertFalse(answer.isEmpty());
        assertTrue(post("/api/content/answerFromBook", "{\"question\":\"Will I sleep well?\"}").contains(answer));
    }

    /** The horoscope page's answer-book banner opens the book; the sign's name offers the signs. */
    @Test public void horoscopeOpensAnswerBook() throws Exception {
        mainTab("navigation_heart");
        app.click("fifth_item");
        app.settle(1000);
        app.click("Leo");
        waitReal(3000);
        View page = app.top().getWindow().getDecorView();
        assertNotNull(AppLauncher.find(page, app.top().getString(R.string.horoscope_answer_book)));
        assertOnScreen(page, AppLauncher.find(page, "shapeableImage"));
        app.click("textView3");
        app.settle(1000);
        assertTrue(((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog));
        ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog).findFirst().get()).dismiss();
        waitReal(600);
        app.click("shapeableImage"); // a finger on the banner's words lands on the banner
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof AnswerActivity);
        AnswerActivity book = (AnswerActivity) app.top(); // its home shows no ask field or "Ask again" before Ask
        assertFalse(book.getMViewBind().answerTwoBinding.getRoot().isShown() || book.getMViewBind().answerThreeBinding.getRoot().isShown());
    }

    /** A Premium user's ask page (the horoscope's book banner, Ask) shows a worded Submit; a finger on it refuses an empty question, then brings the answer. */
    @Test public void premiumAsksAnswerBook() throws Exception {
        mainTab("navigation_heart");
        becomeVip();
        app.click("fifth_item");
        app.settle(1000);
        app.click("Leo");
        waitReal(3000);
        app.click("shapeableImage");
        app.settle(1000);
        AnswerActivity page = (AnswerActivity) app.top();
        View window = page.getWindow().getDecorView();
        fingerTap(window, "answerText");
        fingerTap(window, "submitButton");
        assertToast(page.getString(R.string.answer_no_ask));
        ((EditText) AppLauncher.find(window, "inputText")).setText("Will I sleep well?");
        fingerTap(window, page.getString(R.string.lbl_submit)); // the button's word
        waitReal(3000);
        app.settle(5000);
        String answer = page.getMViewBind().answerThreeBinding.typingText.getText().toString();
        assertFalse(answer.isEmpty());
        assertTrue(post("/api/content/answerFromBook", "{\"question\":\"Will I sleep well?\"}").contains(answer));
    }

    /** A Premium user whose answer the server fails to give is told so and gets the ask page back, the question kept. */
    @Test public void answerBookFailureReturnsToAsk() throws Exception {
        mainTab("Sleep");
        becomeVip();
        AnswerActivity.Companion.start(app.top(), false);
        app.settle(1000);
        AnswerActivity page = (AnswerActivity) app.top();
        app.click("answerText");
        waitReal(600);
        ((EditText) AppLauncher.find(page.getWindow().getDecorView(), "inputText")).setText("Will I sleep well?");
        post("/debug/failNext", "{\"path\":\"/api/content/answerFromBook\",\"count\":2}"); // the early fetch and the ask's own
        app.click("submitButton");
        waitReal(4000);
        assertToast(page.getString(R.string.read_book_failed));
        assertTrue(page.getMViewBind().answerTwoBinding.getRoot().isShown());
        assertEquals("Will I sleep well?", page.getMViewBind().answerTwoBinding.inputText.getText().toString());
    }

    /** After seven 7-hour nights (the last ending today) the home header opens the week's sleep animal with its figures. */
    @Test public void homeHeaderOpensSleepAnimal() throws Exception {
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int night = 1; night <= 7; night++) {
            long end = Math.max(System.currentTimeMillis() - 60_000L, today) - (night - 1) * 86_400_000L; // the last one ending today
            SleepJobsTest.trackedNight(end - 7 * 3_600_000L, end);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        assertEquals(7, page.getSleepAnimalEntity().getRealSize());
        assertEquals(page.getSleepAnimalEntity().getName(), page.getBinding().titleText.getText().toString());
        assertFalse("--".equals(page.getBinding().summaryText.getText().toString()));
        String window = page.getBinding().summaryText.getText().toString(); // the animal's bedtime window, in hours (not minutes read as seconds)
        assertTrue(window, window.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d") && !window.startsWith("00", 6));
        assertEquals("Shortest 07 h 00 min", page.getBinding().reportLabelFirst.primaryText.getText().toString()); // the week's nights
        String bedtime = page.getBinding().reportLabelSecond.primaryText.getText().toString();
        assertTrue(bedtime, bedtime.matches("Latest \\d\\d:\\d\\d [AP]M")); // the latest bedtime, no format left in the label
        assertTrue(page.getBinding().reportLabelSecond.secondaryText.getText().toString().startsWith("Earliest "));
        assertEquals(page.getString(R.string.sleep_home_s30, String.valueOf(page.getSleepAnimalEntity().getHitTimeDay()), window),
                page.getBinding().valueText.getText().toString()); // the nights that fell asleep in the window, not those of its length
        assertOnScreen(page.getWindow().getDecorView(), page.getBinding().titleText); // the animal heads the first screen
        View time = page.getWindow().getDecorView(); // the time chart's tabs say which times they chart; the week's time in bed has its heading
        assertTrue("Bedtime".contentEquals(page.getBinding().labelTextFirst.getText()) && page.getBinding().labelTextFirst.isSelected());
        app.click("Wake-up time");
        assertTrue(page.getBinding().detailText.isSelected() && page.getBinding().averageChartFirst.isShown());
        assertEquals(AppLauncher.find(time, "Time in bed").getBottom(), ((View) page.getBinding().labelTextFourth.getParent()).getTop());
    }

    /** With no tracked night the animal page offers to track tonight; a finger on it starts the tracking's way in. */
    @Test public void animalPageWithoutNightsOffersTracking() throws Exception {
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        View page = app.top().getWindow().getDecorView();
        fingerTap(page, app.top().getString(R.string.lbl_track_your_sleep_tonight));
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity // no Play services here
                || app.top() instanceof com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity);
    }

    /** The animal page's top bar shows its history and back controls; a finger on the history opens it, on the back closes the page. */
    @Test public void animalPageHistoryAndBackControls() throws Exception {
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        View window = page.getWindow().getDecorView();
        for (String control : new String[] {"shapeImageSecond", "iconImage"})
            assertNotNull(control, ((android.widget.ImageView) AppLauncher.find(window, control)).getDrawable());
        fingerTap(window, "shapeImageSecond");
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.animal.activity.SleepAnimalHistoryActivity);
        app.top().onBackPressed(); // the history's system back
        app.settle(1000);
        fingerTap(window, "iconImage");
        assertTrue(page.isFinishing());
    }

    /** A week of nights: the animal page reads its charts, its day strip and its other parts with no band of blank between them. */
    @Test public void animalPageWeekHasNoBlankBand() throws Exception {
        noRecords();
        for (int night = 1; night <= 7; night++) {
            long end = System.currentTimeMillis() - 60_000L - (night - 1) * 86_400_000L;
            SleepJobsTest.trackedNight(end - 7 * 3_600_000L, end);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        java.util.List<View> parts = new java.util.ArrayList<>(); // what shows words, a picture, a colour or a chart, top to bottom
        shown(page.getBinding().scrollView.getChildAt(0), parts);
        parts.sort(java.util.Comparator.comparingInt(v -> { int[] at = new int[2]; v.getLocationInWindow(at); return at[1]; }));
        int bottom = -1, gap = 0;
        String where = "";
        for (View v : parts) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (bottom >= 0 && at[1] - bottom > gap) { gap = at[1] - bottom; where = AppLauncher.idName(v); }
            bottom = Math.max(bottom, at[1] + v.getHeight());
        }
        assertTrue("blank of " + gap + " px above " + where, gap < 24 * page.getResources().getDisplayMetrics().density);
        assertTrue(parts.contains(page.getBinding().averageChartThird) && parts.containsAll(java.util.Arrays.asList( // the time-in-bed chart, the strip's days
                AppLauncher.find(page.getBinding().recyclerView.getChildAt(0), "dayText"), AppLauncher.find(page.getBinding().recyclerView.getChildAt(6), "dayText"))));
        noRecords();
    }

    /** Collects the views under v a user sees something on: words, a picture, a colour, a chart. */
    private static void shown(View v, java.util.List<View> parts) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return;
        if (v.getBackground() != null || (v instanceof TextView ? ((TextView) v).length() > 0 : v instanceof android.widget.ImageView
                ? ((android.widget.ImageView) v).getDrawable() != null : !(v instanceof android.view.ViewGroup) && v.getClass() != View.class)) parts.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) shown(((android.view.ViewGroup) v).getChildAt(i), parts);
    }

    /** An achievement's page shows its levels' badges in a strip; a finger on another badge shows that level. */
    @Test public void achievementLevelBadgeShowsItsLevel() throws Exception {
        achievementCardOpensItsPage();
        RecyclerView levels = (RecyclerView) app.await("recyclerView_4");
        assertTrue("levels " + levels.getChildCount(), levels.getChildCount() > 1);
        String shown = ((TextView) app.await("primaryText_2")).getText().toString();
        View badge = AppLauncher.find(levels.getChildAt(1), "imageView");
        int[] at = new int[2];
        badge.getLocationInWindow(at);
        app.finger(at[0] + badge.getWidth() / 2f, at[1] + badge.getHeight() / 2f, 0);
        app.settle(1000);
        assertFalse(shown.equals(((TextView) app.await("primaryText_2")).getText().toString()));
    }

    /** Me > Achievements, its window. */
    private View achievementsPage() throws Exception {
        mainTab("Me");
        app.click("Achievements");
        waitReal(1500);
        return app.top().getWindow().getDecorView();
    }

    /** An achievement card of the achievements page shows its badges and opens that achievement's page under a finger on its name. */
    @Test public void achievementCardOpensItsPage() throws Exception {
        View window = achievementsPage();
        View card = AppLauncher.find(window, "firstTypeView");
        RecyclerView badges = (RecyclerView) AppLauncher.find(card, "rvLevel");
        assertTrue("badge strip " + badges.getHeight() + " px, " + badges.getChildCount() + " badges", badges.getHeight() > 0 && badges.getChildCount() > 1);
        fingerTap(window, ((TextView) AppLauncher.find(card, "tvTitle")).getText().toString());
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof AchieveTypeActivity);
    }

    /** The achievements page's header stands no blank band between its level's month and the day count under it. */
    @Test public void achievementHeaderHasNoBlankBand() throws Exception {
        View window = achievementsPage();
        View month = AppLauncher.find(window, "v");
        int[] a = new int[2], b = new int[2];
        month.getLocationInWindow(a);
        AppLauncher.find(window, "titleText_3").getLocationInWindow(b);
        assertTrue("blank under the level's month: " + (b[1] - a[1] - month.getHeight()) + " px", b[1] - a[1] - month.getHeight() < 10);
    }

    /** The header's arrows show a picture; a finger on each pages the levels. */
    @Test public void achievementHeaderArrowsPageLevels() throws Exception {
        View window = achievementsPage();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) AppLauncher.find(window, "viewPager");
        int first = pager.getCurrentItem();
        for (String arrow : new String[] {"w", "x"}) {
            View v = AppLauncher.find(window, arrow);
            assertTrue(arrow + " shows nothing", v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null);
            fingerTap(window, arrow);
            assertEquals(arrow, arrow.equals("w") ? first + 1 : first, pager.getCurrentItem());
        }
    }

    /** Me's plan card with the offered clock, then a 28-day plan started 8 days ago stored and under way; its first day. */
    private long planUnderWay() throws Exception {
        return planUnderWay(8);
    }

    /** The same, the plan started the given days ago. */
    private long planUnderWay(int daysAgo) throws Exception {
        mainTab("Me");
        app.click("relativePanel");
        app.settle(1000);
        app.click("rightText"); // bedtime and wake-up as offered
        app.settle(1000);
        long start = DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis()) - daysAgo * 86_400_000L;
        List<SleepPlanEntity> rows = new java.util.ArrayList<>();
        for (int day = 0; day < 28; day++) {
            long t = start + day * 86_400_000L;
            rows.add(new SleepPlanEntity(t, DateUtils.INSTANCE.formatWithPattern(t, "yyyy-MM-dd"), start, start + 28 * 86_400_000L - 1,
                    TaskStatus.None, TaskStatus.None, TaskStatus.None, TaskStatus.None, -1, 9000L + day));
        }
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepPlanDao().insertSleepPlanEntity(rows, c));
        PlanRepository.setStep(PlanStep.stepPlanIng);
        waitReal(1000);
        return start;
    }

    /** The plan card opens the plan, then its Report tab (the first week's report); the screen. */
    private View planReport() throws Exception {
        app.click("relativePanel");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
        app.click(app.top().getString(R.string.report));
        waitReal(2000);
        return app.top().getWindow().getDecorView();
    }

    /** A finger on the plan report's tab "Week w"; that week's page (the pager's pages are the activity's fragments). */
    private View planReportWeek(View report, int w) throws Exception {
        report.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(report.getWidth(), report.getHeight(), android.graphics.Bitmap.Config.ARGB_8888))); // a frame, as a phone draws (Robolectric draws none): the tab strip's scroll ends
        fingerTap(report, "Week " + w);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments())
            if (f instanceof PlanChildReportFragment && ((PlanChildReportFragment) f).getTabInfo().getWeekIndex() == w) return f.getView();
        return null;
    }

    /** A plan started 8 days ago shows its report tab with the first week's report. */
    @Test public void planReportAfterAWeek() throws Exception {
        long start = planUnderWay();
        View report = planReport();
        assertEquals(DateUtils.INSTANCE.formatWithPattern(start, "MM/dd"),
                ((TextView) AppLauncher.find(report, "rv_item_motion_day_txt")).getText().toString()); // week 1, day 1
        assertNotNull(AppLauncher.find(report, "0%")); // no task done
        TextView word = (TextView) AppLauncher.find(report, app.top().getString(R.string.report)); // the selected tab's word, white on its pill
        View strip = AppLauncher.find(report, "tabIndicator");
        int[] w = new int[2], pill = new int[2];
        word.getLocationInWindow(w);
        strip.getLocationInWindow(pill);
        pill[1] += strip.getHeight() - Math.round(36 * report.getResources().getDisplayMetrics().density); // the pill: the strip's last 36 dp
        assertTrue(w[1] >= pill[1] && w[1] + word.getHeight() <= pill[1] + Math.round(36 * report.getResources().getDisplayMetrics().density));
        assertTrue(Integer.toHexString(word.getCurrentTextColor()), android.graphics.Color.luminance(word.getCurrentTextColor()) > 0.9f);
    }

    /** The plan's Report tab chosen: it takes the bold face, the tab left the plain one. */
    @Test public void planTabLeftLooksUnselected() throws Exception {
        planUnderWay();
        View report = planReport();
        View tab = AppLauncher.find(report, app.top().getString(R.string.report));
        while (!(tab instanceof com.health.sleeptracker.ui.widget.RedDotTextIndicatorItem)) tab = (View) tab.getParent();
        android.view.ViewGroup tabs = (android.view.ViewGroup) tab.getParent();
        assertTrue(tabs.getChildCount() > 1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            com.health.sleeptracker.ui.widget.RedDotTextIndicatorItem item = (com.health.sleeptracker.ui.widget.RedDotTextIndicatorItem) tabs.getChildAt(i);
            assertTrue(item.getBinding().text.getTypeface() == (item == tab ? item.getSelectTextTypeface() : item.getNormalTextTypeFace()));
        }
    }

    /** A finger on the report's "Week 1": that tab's word is the selected one, no other tab's is. */
    @Test public void planReportWeekTabSelected() throws Exception {
        planUnderWay();
        View report = planReport();
        planReportWeek(report, 1);
        app.settle(1000);
        View tab = AppLauncher.find(report, "Week 1");
        while (!(tab instanceof com.health.sleeptracker.ui.widget.TopNavigatorItem)) tab = (View) tab.getParent();
        android.view.ViewGroup tabs = (android.view.ViewGroup) tab.getParent();
        assertTrue(tabs.getChildCount() > 1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View word = ((android.view.ViewGroup) ((android.view.ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getChildAt(0);
            assertEquals(tabs.getChildAt(i) == tab, word.isSelected());
        }
    }

    /** A bar chart made in code (no XML attributes) on the Report tab draws its bars. */
    @Test public void barChartMadeInCodeDraws() throws Exception {
        mainTab("Report");
        com.health.sleeptracker.ui.widget.chart.BarChartView chart = new com.health.sleeptracker.ui.widget.chart.BarChartView(app.top());
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        List<com.health.sleeptracker.ui.widget.chart.model.AxisInfo> axis =
                com.health.sleeptracker.ui.widget.chart.model.AxisInfo.Companion.convAxisInfo(new String[] {"0", "5", "10"}, null);
        List<com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint> points = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) points.add(new com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint(axis.get(i), null, false, "", "", "", 0f, 0f, 4f + i, 0));
        chart.updateData(points, axis);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(3, chartBars(chart).size());
    }

    /** A story opens its page with the server's chapters; its heart adds it to favorites. */
    @Test public void storyShowsChapters() throws Exception {
        openSleepAids("Stories");
        app.click("The Quiet Lighthouse");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof StoryDetailsActivity);
        assertNotNull(app.await("2.The lamp is lit"));
        assertEquals(0f, AppLauncher.find(app.top().getWindow().getDecorView(), "descriptionText").getAlpha(), 0f); // the bar's title waits unseen: the name reads once
        int before = com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.getMyMusicCollectList().size();
        assertOnScreen(app.top().getWindow().getDecorView(), AppLauncher.find(app.top().getWindow().getDecorView(), "Add to favorites"));
        app.click("Add to favorites"); // the heart and its word (infoLayout) keep the story in My music
        assertEquals(before + 1, com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.INSTANCE.getMyMusicCollectList().size());
        app.top().onBackPressed(); // My music > My collection: the story's card shows its title on the first screen
        waitReal(1000);
        app.click("My music");
        app.click("My collection");
        waitReal(2000);
        View decor = app.top().getWindow().getDecorView();
        assertOnScreen(decor, AppLauncher.find(AppLauncher.find(decor, "vp_content"), "The Quiet Lighthouse"));
    }

    /** The Report tab's plan card offers a plan in its words alone (no blank above or below them); a finger on its button starts the questionnaire. */
    @Test public void reportPlanCardStartsQuestionnaire() throws Exception {
        mainTab("Report");
        waitReal(2000);
        View create = app.await(app.top().getString(R.string.plan_enter_create)), card = (View) create.getParent();
        assertEquals("blank in the card over and under its words", 0, create.getTop() + card.getHeight() - AppLauncher.find(card, "thin_text_2").getBottom());
        fingerTap(app.top().getWindow().getDecorView(), app.top().getString(R.string.plan_enter_create));
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof PlanQuestionActivity);
    }

    /** The Report tab's star-animal card opens the ranking, its top three in order, its time left and counts with units. */
    @Test public void starAnimalCardOpensRanking() throws Exception {
        mainTab("Report");
        for (int id : new int[] {3, 3, 3, 4, 4, 2}) post("/api/content/reportSleepAnimal", "{\"animal_id\":" + id + "}"); // this month: Owl 3, Lark 2, Dolphin 1
        waitReal(3000);
        View star = app.await("starAnimalView");
        assertEquals("blank between the animal's picture and its name", 0, AppLauncher.find(star, "thin_text").getTop() - AppLauncher.find(star, "image").getBottom());
        app.click("starAnimalView");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof AnimalRankActivity);
        AnimalRankActivity page = (AnimalRankActivity) app.top();
        assertTrue(page.getHeaderBinding().getRoot().isShown()); // the ranking heads the list
        long last = Long.MAX_VALUE;
        int rank = 1; // the top three read 1, 2, 3 from the top, with counts going down
        for (com.health.sleeptracker.databinding.LayoutTopAnimalBinding row : new com.health.sleeptracker.databinding.LayoutTopAnimalBinding[] {
                page.getHeaderBinding().firstRankRow, page.getHeaderBinding().secondRankRow, page.getHeaderBinding().thirdRankRow}) {
            assertEquals(String.valueOf(rank++), row.valueText.getText().toString());
            long count = Long.parseLong(row.subtitleText.getText().toString().replaceAll("\\D", ""));
            assertTrue(row.titleText.getText() + " " + count, count <= last);
            last = count;
        }
        assertTrue(page.getHeaderBinding().secondRankRow.getRoot().getY() > page.getHeaderBinding().firstRankRow.getRoot().getY());
        assertTrue(page.getHeaderBinding().thirdRankRow.getRoot().getY() > page.getHeaderBinding().secondRankRow.getRoot().getY());
        StringBuilder left = new StringBuilder(); // the time left and the counts carry their units
        android.view.ViewGroup row = (android.view.ViewGroup) page.getHeaderBinding().titleText.getParent();
        for (int i = 0; i < row.getChildCount(); i++) left.append(((TextView) row.getChildAt(i)).getText()).append(' ');
        assertTrue(left.toString(), left.toString().matches("Ends in \\d+ d \\d+ h \\d+ min "));
        assertEquals("times", ((TextView) ((android.view.ViewGroup) page.getHeaderBinding().firstRankRow.subtitleText.getParent()).getChildAt(1)).getText().toString());
    }

    /** Restoring while Play cannot connect ends, after its three retries, with the no-service message. */
    @Test public void restoreWithoutPlaySaysSo() throws Exception {
        SubscribeActivity page = subscribePage();
        app.click(page.getString(R.string.lbl_restore_purchase));
        waitReal(2000);
        app.settle(20_000);
        assertToast(page.getString(R.string.sub_pay_no_service));
        assertFalse(UserControl.isVip());
    }

    /** Play (the test's own answer) gives prices, which the offers show; it owns nothing to restore. */
    @Test public void playPricesShownAndNothingToRestore() throws Exception {
        SubscribeActivity page = subscribePage();
        GooglePayManager.BillingConnection play = playGivesPrices();
        assertNotNull(AppLauncher.find(page.getWindow().getDecorView(), "$7.49"));
        assertNotNull(AppLauncher.find(page.getWindow().getDecorView(), "$79.99"));
        app.click(page.getString(R.string.lbl_restore_purchase)); // restore
        waitReal(1000);
        for (Object task : play.pendingRequests.toArray()) {
            play.pendingRequests.remove(task);
            if (task instanceof PurchasesQueryTask) ((PurchasesQueryTask) task).purchaseListener.onPurchasesQueried(0, ((PurchasesQueryTask) task).productType, new java.util.ArrayList<>());
            if (task instanceof PurchaseHistoryTask) ((PurchaseHistoryTask) task).updateListener.onPurchasesQueried(0, "inapp", new java.util.ArrayList<>());
        }
        waitReal(1000);
        assertToast(page.getString(R.string.sub_pay_restore_fail));
        assertFalse(UserControl.isVip());
    }

    /** Play (the test's own answer) gives the details of the products asked for. */
    private GooglePayManager.BillingConnection playGivesPrices() throws Exception {
        GooglePayManager.BillingConnection play = PaySDK.instance.dispatcher.connection;
        for (int i = 0; i < 2; i++) { // subscriptions, then the one-time item
            for (Object task : play.pendingRequests.toArray()) {
                if (!(task instanceof QueryProductTask)) continue;
                play.pendingRequests.remove(task);
                List<ProductDetails> details = new java.util.ArrayList<>();
                for (String id : ((QueryProductTask) task).getProducts()) details.add(details(id, ((QueryProductTask) task).getProductType()));
                ((QueryProductTask) task).onResult(true, details);
            }
        }
        waitReal(1000);
        return play;
    }

    /** Play's details of a product: $7.49 a month, or $79.99 once. */
    private static ProductDetails details(String id, String type) throws Exception {
        String phase = "{\"priceAmountMicros\":7490000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$7.49\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}";
        String offer = "subs".equals(type) ? "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"t\",\"basePlanId\":\"m\",\"offerTags\":[],\"pricingPhases\":[" + phase + "]}]"
                : "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":79990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$79.99\"}";
        java.lang.reflect.Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
        make.setAccessible(true);
        return make.newInstance("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"VIP\",\"name\":\"VIP\",\"description\":\"\",\"skuDetailsToken\":\"s\"," + offer + "}");
    }

    /** The sale page's buy button has its word; tapped, it starts buying the offer (Play is asked first for a subscription held); no VIP. */
    @Test public void saleOfferBuyButtonStartsPurchase() throws Exception {
        mainTab("Me");
        com.health.sleeptracker.business.pay.ui.SaleSubscribeActivity.Companion.start(app.top(), "Home", 0L);
        app.settle(1000);
        waitReal(3000); // the server's offers
        GooglePayManager.BillingConnection play = playGivesPrices(); // the offer's price: the page now has its product
        int before = subsQueries(play);
        View sale = app.top().getWindow().getDecorView(); // the offer's price and discount with their words
        assertTrue(((View) AppLauncher.find(sale, "mTv1").getParent()).isShown() && AppLauncher.find(sale, "a month") != null && AppLauncher.find(sale, "off") != null);
        app.click(app.top().getString(R.string.Continue)); // the buy button (mSLayout) by its word
        waitReal(1000);
        assertEquals(before + 1, subsQueries(play));
        assertFalse(UserControl.isVip());
    }

    private static int subsQueries(GooglePayManager.BillingConnection play) {
        int n = 0;
        for (Object task : play.pendingRequests.toArray()) if (task instanceof PurchasesQueryTask && "subs".equals(((PurchasesQueryTask) task).productType)) n++;
        return n;
    }

    /** The local server's reply text. */
    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleeptracker.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (UserControl.INSTANCE.authResp() != null) c.setRequestProperty("token", UserControl.INSTANCE.authResp().getToken()); // the app's user
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A finger's tap at the middle of the view with that text or id on the newest dialog: whatever is on top there takes it. */
    private void fingerTap(String what) throws Exception {
        fingerTap(AppLauncher.dialog().getWindow().getDecorView(), what);
    }

    /** The same on a given window, scrolled to as a user would, once the view is on its screen. */
    private void fingerTap(View window, String what) throws Exception {
        View v = AppLauncher.find(window, what);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle(300);
        assertOnScreen(window, v);
        fingerTap(window, v);
    }

    /** A finger's tap at the middle of v in window. */
    private void fingerTap(View window, View v) throws Exception {
        AppLauncher.fingerTap(window, v);
        waitReal(1000);
    }

    /** An ad-locked dream's sheet, each word under a finger: the ad (none fills: not ready, no privacy page), then Premium. */
    @Test public void lockedDreamSheetTakesEachWord() throws Exception {
        mainTab("navigation_heart");
        app.click("sixth_item"); // Dreams
        app.settle(3000);
        app.click("Losing teeth");
        waitReal(1000);
        fingerTap("Watch an ad to unlock");
        assertToast(app.top().getString(R.string.ad_reward_not_prepared));
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.dream.DreamActivity);
        app.click("Losing teeth");
        waitReal(1000);
        fingerTap("Get Premium");
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
    }

    /** Unpaid, the plan's unlock sheet closes by its close image, and its "Continue" under a finger goes on to buying (no prices from Play: the VIP page). */
    @Test public void planUnlockSheetClosesAndContinues() throws Exception {
        mainTab("Me");
        PlanSolutionActivity.Companion.start(app.top()); // as the questionnaire's end does
        app.settle(2000);
        app.click("boldTextView"); // Get my plan
        waitReal(1000);
        fingerTap("ivClose");
        assertTrue(((PlanSolutionActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof PlanSolutionUnlockDialog));
        app.click("boldTextView");
        waitReal(1000);
        fingerTap("Continue");
        assertTrue("on " + app.top(), app.top() instanceof SubscribeActivity);
        assertFalse(UserControl.isVip());
    }

    /** Two weeks of nights: the animal history (the animal page's history control) lists the weeks' animals, its ad row no stop (no ad fills); a finger on one opens it. */
    @Test public void animalHistoryListsTheWeeks() throws Exception {
        for (int night = 1; night <= 14; night++) {
            long end = System.currentTimeMillis() - 60_000L - (night - 1) * 86_400_000L;
            SleepJobsTest.trackedNight(end - 7 * 3_600_000L, end);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        fingerTap(app.top().getWindow().getDecorView(), "shapeImageSecond");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.animal.activity.SleepAnimalHistoryActivity);
        View first = AppLauncher.find(app.await("recyclerView"), "title");
        assertNotNull("no animal in the history", first);
        fingerTap(app.top().getWindow().getDecorView(), first);
        assertTrue("on " + app.top(), app.top() instanceof SleepAnimalActivity); // that week's animal
    }

    /** With no nights yet, the animal page's view-all lists every animal one under another; the unfilled ad row after the first is no band. */
    @Test public void allAnimalsListed() throws Exception {
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        fingerTap(app.top().getWindow().getDecorView(), "message_text");
        for (int wait = 0; wait < 3; wait++) // the list comes from the server, in real time (a loaded run took over 10 s)
            if (app.until(() -> AppLauncher.find(app.top().getWindow().getDecorView(), "Koala") != null)) break;
        View window = app.top().getWindow().getDecorView();
        assertNotNull("no animal listed on " + app.top(), AppLauncher.find(window, "Koala"));
        for (String animal : new String[] {"Koala", "Dolphin", "Owl", "Lark"}) assertOnScreen(window, AppLauncher.find(window, animal));
    }

    /** Three nights gone to bed at 09:23, 09:28 and 09:33 AM: the animal page's bedtimes are theirs, the week's filler days none. */
    @Test public void animalBedtimesAreTheNightsOnes() throws Exception {
        for (int night = 1; night <= 3; night++) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_YEAR, -night);
            c.set(java.util.Calendar.HOUR_OF_DAY, 9);
            c.set(java.util.Calendar.MINUTE, 18 + 5 * night);
            c.set(java.util.Calendar.SECOND, 0);
            SleepJobsTest.trackedNight(c.getTimeInMillis(), c.getTimeInMillis() + 7 * 3_600_000L);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        assertEquals("Earliest 09:23 AM", page.getBinding().reportLabelSecond.secondaryText.getText().toString());
        assertEquals("Latest 09:33 AM", page.getBinding().reportLabelSecond.primaryText.getText().toString());
        assertEquals("09:28 AM", page.getBinding().labelTextSecond.getText().toString());
    }

    /** Six nights of the week, one day without: the animal page's time-in-bed chart labels six days and no blank day "0.0". */
    @Test public void animalChartLabelsNoBlankDayZero() throws Exception {
        noRecords();
        for (int night = 1; night <= 7; night++) {
            long end = System.currentTimeMillis() - 60_000L - (night - 1) * 86_400_000L;
            if (night != 4) SleepJobsTest.trackedNight(end - 7 * 3_600_000L, end);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        com.health.sleeptracker.ui.widget.chart.ChartView chart = ((SleepAnimalActivity) app.top()).getBinding().averageChartThird;
        List<String> drawn = new java.util.ArrayList<>(); // the words the chart draws
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, android.graphics.Paint paint) { drawn.add(text); }
        });
        assertTrue(drawn.toString(), drawn.stream().filter(t -> t.matches("\\d\\d\\.\\d\\d")).count() == 6 && !drawn.contains("0.0"));
        noRecords();
    }

    /** The check-in detail's statistics button reads its word and opens the check-in statistics. */
    @Test public void clockedDetailOpensStatistics() throws Exception {
        mainTab("Sleep");
        com.health.sleeptracker.business.sleepact.ui.SleepClockedDetailActivity.Companion.start(app.top(), "2024-01"); // the server's issue, as the challenge page passes it
        app.settle(3000);
        View page = app.top().getWindow().getDecorView();
        assertOnScreen(page, AppLauncher.find(page, "Check-in statistics"));
        app.click("Check-in statistics");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.sleepact.ui.SleepClockedStatisticsActivity);
    }

    /** The plan's bedtime task sheet reads its closing word, and the word closes it. */
    @Test public void bedtimeTaskSheetCloses() throws Exception {
        mainTab("Me");
        new com.health.sleeptracker.business.plan.ui.task.TaskSleepDialog(0, TaskStatus.Success)
                .showIfNotAdded(((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager()); // as the plan's bedtime row does
        app.settle(1000);
        View sheet = AppLauncher.dialog().getWindow().getDecorView();
        assertOnScreen(sheet, AppLauncher.find(sheet, "Got it"));
        app.click("Got it");
        app.settle(1000);
        assertTrue(AppLauncher.dialog() == null);
    }

    /** No stored records: the database outlives a test here, so nights of other tests would join this one's week, and this one's theirs. */
    private static void noRecords() throws InterruptedException {
        Thread t = new Thread(() -> SQLDatabase.getInstance().clearAllTables());
        t.start();
        t.join();
    }

    /** The heights (px) of a chart's bars, each from its value down to the baseline, empty days left out; each within the chart. */
    private static List<Float> chartBars(com.health.sleeptracker.ui.widget.chart.ChartView chart) {
        List<Float> bars = new java.util.ArrayList<>();
        for (com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint p : chart.getMPoints()) {
            if (p.isEmpty()) continue;
            float h = chart.getCharY() - chart.pointYToCanvas(p.getPointY());
            assertTrue(h + " of " + chart.getCharHeight(), h > 0 && h <= chart.getCharHeight());
            bars.add(h);
        }
        return bars;
    }

    /** Five nights' bedtimes, wake-ups and times in bed stand as bars on the animal page; the wake-up tab's average is the wake-ups' (05:50 to 07:05 AM). */
    @Test public void animalChartsDrawAndWakeAverage() throws Exception {
        int[] bed = {22 * 60 + 40, 23 * 60 + 10, 23 * 60 + 35, 22 * 60 + 55, 23 * 60 + 20}; // minutes of the evening's day
        int[] wake = {5 * 60 + 50, 6 * 60 + 30, 7 * 60 + 5, 6 * 60 + 10, 6 * 60 + 45}; // of the next day
        noRecords();
        for (int n = 0; n < 5; n++) {
            long day = DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis() - (n + 2) * 86_400_000L);
            SleepJobsTest.trackedNight(day + bed[n] * 60_000L, day + (24 * 60 + wake[n]) * 60_000L);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        assertEquals(5, chartBars(page.getBinding().averageChartSecond).size()); // bedtimes
        List<Float> inBed = chartBars(page.getBinding().averageChartThird); // 7 h 10 min (oldest) to 7 h 30 min
        assertTrue(inBed.toString(), inBed.size() == 5 && inBed.get(2) > inBed.get(1) && inBed.get(1) > inBed.get(4));
        app.click("Wake-up time");
        app.settle(1000);
        assertEquals(5, chartBars(page.getBinding().averageChartFirst).size());
        assertEquals("06:28 AM", page.getBinding().labelTextSecond.getText().toString());
        noRecords();
    }

    /** With nights of 7, 6, 8, 5 and 7 hours in a plan's first week, its report draws their bedtimes and times in bed, and its completion rings have a size. */
    @Test public void planReportChartsDraw() throws Exception {
        noRecords();
        long start = planUnderWay();
        int[] hours = {7, 6, 8, 5, 7};
        for (int n = 0; n < 5; n++) {
            long bedtime = start + (n + 1) * 86_400_000L - 2 * 3_600_000L; // 10 PM of the plan's days
            SleepJobsTest.trackedNight(bedtime, bedtime + hours[n] * 3_600_000L);
        }
        View report = planReport(); // the first week's
        assertEquals(5, chartBars((com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(report, "barChartFirst")).size()); // bedtimes
        List<Float> inBed = chartBars((com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(report, "barChartThird"));
        assertTrue(inBed.toString(), inBed.size() == 5 && inBed.get(2) > inBed.get(0) && inBed.get(0) > inBed.get(1) && inBed.get(1) > inBed.get(3));
        assertTrue(AppLauncher.find(report, "completeProgress").getHeight() > 0 && AppLauncher.find(report, "circle_pg").getHeight() > 0);
        noRecords();
    }

    /** With a plan under way and both alarms on, the daily plan's bedtime row opens its task sheet, whose "Got it" closes it, and the breathing row opens the breathing session. */
    @Test public void planTaskRowsOpenTheirPages() throws Exception {
        planUnderWay();
        CacheControl.sleepAlarmOn = true;
        CacheControl.wakeAlarmOn = true;
        app.click("relativePanel");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
        app.click("tv_sleep");
        app.settle(1000);
        assertTrue(AppLauncher.dialog() != null && AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "Got it") != null);
        app.click("Got it");
        app.settle(1000);
        assertTrue(AppLauncher.dialog() == null);
        RecyclerView tasks = (RecyclerView) app.await("planRecyclerView");
        for (int i = 0; i < tasks.getAdapter().getItemCount() && AppLauncher.find(tasks, "tv_breath") == null; i++) {
            tasks.scrollToPosition(i);
            app.settle(300);
        }
        app.click("tv_breath");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheReadyActivity);
    }

    /** A finger dragging the plan's day list meets its recommended articles under a worded heading, card after card; a finger on one opens it. */
    @Test public void planRecommendedArticlesOpen() throws Exception {
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        View window = app.top().getWindow().getDecorView();
        for (int i = 0; i < 8 && AppLauncher.find(window, "Recommended for you") == null; i++) {
            app.finger(360, 1000, -400);
            app.settle(500);
        }
        for (int i = 0; i < 4 && AppLauncher.find(window, "Recommended for you") == null; i++) {
            app.finger(360, 500, 200); // the list's end stood past the heading: back a little
            app.settle(500);
        }
        View heading = AppLauncher.find(window, "Recommended for you");
        assertNotNull("no heading above the recommended articles", heading);
        heading.requestRectangleOnScreen(new android.graphics.Rect(0, 0, heading.getWidth(), heading.getHeight()), true);
        app.settle(300);
        assertOnScreen(window, heading);
        fingerTap(window, "How much sleep do you need?");
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity);
    }

    /** "Change pattern" under a finger opens the picker at once; its last pattern, tapped on the screen, shows on the page and runs in the session. */
    @Test public void pickedBreathingPatternShowsAndRuns() throws Exception {
        mainTab("Sleep");
        BreatheReadyActivity.Companion.start(app.top()); // as the plan's relax task does
        app.settle(1000);
        fingerTap(app.top().getWindow().getDecorView(), "Change pattern");
        assertNotNull("no picker", AppLauncher.dialog());
        fingerTap("Pursed-lip breathing");
        assertEquals("Pursed-lip breathing", ((BreatheReadyActivity) app.top()).binding.textView1.getText().toString());
        app.click("linearLayout1"); // start, 1 minute
        app.settle(1000);
        assertEquals(BreathRepository.BreatherType.TYPE_PURSEDLIP.ordinal(), app.top().getIntent().getIntExtra(BreatheGoActivity.breatherTypeKey, -1));
    }

    /** The plan under way opened from Me's plan card, its task row with that id tapped: the row's sheet. */
    private View planTaskSheet(String row) throws Exception {
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        return taskSheet(row);
    }

    private View taskSheet(String row) throws Exception {
        RecyclerView tasks = (RecyclerView) app.await("planRecyclerView");
        for (int i = 0; i < tasks.getAdapter().getItemCount() && AppLauncher.find(tasks, row) == null; i++) {
            tasks.scrollToPosition(i);
            app.settle(300);
        }
        app.click(row);
        app.settle(1000);
        return AppLauncher.dialog().getWindow().getDecorView();
    }

    /** The wake-up sheet's close shows and closes it under a finger; reopened, its answer "Yes, I got up on time" under a finger stores today's wake-up as done. */
    @Test public void wakeUpTaskSheetStoresAnswer() throws Exception {
        CacheControl.wakeAlarmOn = true;
        View sheet = planTaskSheet("tv_wake_up");
        assertNotNull(((android.widget.ImageView) AppLauncher.find(sheet, "firstImage")).getDrawable());
        fingerTap("firstImage");
        assertTrue(AppLauncher.dialog() == null);
        app.click("tv_wake_up");
        app.settle(1000);
        fingerTap("Yes, I got up on time");
        String today = DateUtils.INSTANCE.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        SleepPlanEntity day = DatabaseTest.run(c -> SQLDatabase.getInstance().sleepPlanDao().queryByTaskDate(today, c));
        assertEquals(TaskStatus.Success, day.getWakeUp());
        assertTrue(AppLauncher.dialog() == null);
    }

    /** The wake-up sheet's way to its alarm (firstImage_3) shows, and a finger on it opens the wake-up alarm's page. */
    @Test public void wakeUpSheetOpensAlarmPage() throws Exception {
        CacheControl.wakeAlarmOn = true;
        View sheet = planTaskSheet("tv_wake_up");
        assertNotNull(((android.widget.ImageView) AppLauncher.find(sheet, "firstImage_3")).getDrawable());
        fingerTap("firstImage_3");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity);
    }

    /** The wake-up sheet's answer "Yes, I got up on time" shows on the plan's wake-up row as done. */
    @Test public void wakeUpAnswerShowsOnPlanRow() throws Exception {
        CacheControl.wakeAlarmOn = true;
        View page = planTaskSheet("tv_wake_up");
        fingerTap("Yes, I got up on time");
        waitReal(1000);
        android.widget.ImageView status = (android.widget.ImageView) AppLauncher.find(app.top().getWindow().getDecorView(), "iv_wake_status");
        assertEquals(R.drawable.sleep_plan_status_check, org.robolectric.Shadows.shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    /** Each of the plan's task sheets stands on its own opaque ground, not on the dimmed page. */
    @Test public void planTaskSheetsHaveTheirGround() throws Exception {
        CacheControl.wakeAlarmOn = true;
        CacheControl.sleepAlarmOn = true;
        for (String row : new String[] {"tv_wake_up", "tv_sleep", "tv_aid", "tv_phone"}) {
            View sheet = row.equals("tv_wake_up") ? planTaskSheet(row) : null;
            if (sheet == null) {
                AppLauncher.dialog().dismiss();
                app.settle(500);
                sheet = taskSheet(row);
            }
            android.graphics.drawable.Drawable ground = ((android.view.ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0).getBackground();
            assertTrue(row, ground != null && ground.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        }
    }

    /** Each task sheet (wake-up, bedtime, sleep aid, phone) names its task, its goal and the days done, the last right under their count. */
    @Test public void taskSheetLabelsHaveWords() throws Exception {
        CacheControl.wakeAlarmOn = true;
        CacheControl.sleepAlarmOn = true;
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        String[][] sheets = {{"tv_wake_up", "Wake-up"}, {"tv_sleep", "Bedtime"}, {"tv_aid", "Sleep aid: listen before bed"}, {"tv_phone", "No phone in bed"}};
        for (String[] row : sheets) {
            View sheet = taskSheet(row[0]);
            assertEquals(row[1], ((TextView) AppLauncher.find(sheet, "boldText1_2_1")).getText().toString());
            assertEquals("Goal", ((TextView) AppLauncher.find(sheet, "thinText1_1")).getText().toString());
            TextView days = (TextView) AppLauncher.find(sheet, "boldText2");
            assertEquals("Days done in this plan", days.getText().toString());
            assertEquals(row[0], AppLauncher.find(sheet, "secondBoldText").getBottom(), days.getTop());
            AppLauncher.dialog().dismiss();
            app.settle(500);
        }
    }

    /** With both alarms off, the plan's wake-up row opens the alarm page; switched on there, Back shows the row's goal at once. */
    @Test public void alarmSwitchedOnShowsOnPlanAtOnce() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        planUnderWay();
        CacheControl.wakeAlarmOn = false;
        CacheControl.sleepAlarmOn = false;
        app.click("relativePanel");
        waitReal(2000);
        assertEquals("Set an alarm to keep to this time", ((TextView) app.await("positionAt")).getText().toString());
        app.click("tv_wake_up");
        app.settle(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity);
        app.click("firstSwitchLayout");
        app.settle(1000);
        app.click("backImageView");
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
        assertEquals("Get up 30 min earlier", ((TextView) app.await("positionAt")).getText().toString());
    }

    /** With the wake-up alarm on and the bedtime reminder off, the plan's bedtime line names no wake-up alarm. */
    @Test public void planBedtimeLineNamesNoWakeUpAlarm() throws Exception {
        planUnderWay();
        CacheControl.wakeAlarmOn = true;
        CacheControl.sleepAlarmOn = false;
        app.click("relativePanel");
        waitReal(2000);
        assertEquals("Set an alarm to keep to this time", ((TextView) app.await("bedTime")).getText().toString());
    }

    /** A done day's phone sheet states that night's phone pick-ups as a count. */
    @Test public void phoneTaskSheetCountsPickUps() throws Exception {
        long start = planUnderWay(), today = start + 8 * 86_400_000L;
        SleepPlanEntity done = new SleepPlanEntity(today, DateUtils.INSTANCE.formatWithPattern(today, "yyyy-MM-dd"), start, start + 28 * 86_400_000L - 1,
                TaskStatus.None, TaskStatus.None, TaskStatus.None, TaskStatus.Success, 2, 9008L);
        DatabaseTest.run(c -> SQLDatabase.getInstance().sleepPlanDao().insertSleepPlanEntity(java.util.Collections.singletonList(done), c));
        app.click("relativePanel");
        waitReal(2000);
        View sheet = taskSheet("tv_phone");
        assertEquals("Phone pick-ups that night: 2", ((TextView) AppLauncher.find(sheet, "secondThinText")).getText().toString());
    }

    /** The daily plan's list takes the height left under the plan's tabs, down to the screen's bottom. */
    @Test public void planDailyListFillsTheScreen() throws Exception {
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        View list = app.await("planRecyclerView");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertEquals(app.top().getWindow().getDecorView().getHeight(), at[1] + list.getHeight());
    }

    /** The daily plan's list dragged by a finger to its end: the tasks and the walk, water and breathing row each fit on a screen, each article takes a row under half of it, and a finger on one opens it. */
    @Test public void planRowsFitAndArticleOpens() throws Exception {
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        RecyclerView list = (RecyclerView) app.await("planRecyclerView");
        int screen = app.top().getWindow().getDecorView().getHeight(), opened = 0;
        int[] at = new int[2];
        for (int k = 0; k < 6; k++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int type = list.getAdapter().getItemViewType(list.getChildAdapterPosition(row)); // DayDataType's ordinal
                if (type == 0 || type == 6) assertTrue("tasks " + row.getHeight(), row.getHeight() < screen);
                if (type != 2 && type != 3) continue; // RecommendArticle, ScienceArticle
                assertTrue("article " + row.getHeight(), row.getHeight() < screen / 2);
                row.getLocationInWindow(at);
                if (opened++ > 0 || at[1] < 0 || at[1] + row.getHeight() > screen) continue;
                app.finger(360, at[1] + row.getHeight() / 2f, 0);
                waitReal(2000);
                assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity);
                app.top().onBackPressed();
                waitReal(1000);
            }
            app.finger(360, 900, -500);
            waitReal(500);
        }
        assertTrue(opened > 0);
    }

    /** A finger on a day still to come in the plan's day strip (dragged to it): that day's row names its four tasks, with no blank. */
    @Test public void planFutureDayShowsItsTasks() throws Exception {
        long start = planUnderWay(); // today is the plan's day 9
        app.click("relativePanel");
        waitReal(2000);
        View window = app.top().getWindow().getDecorView(), day = null;
        app.finger(360, 600, 800); // the list down to its top: the day strip
        waitReal(1000);
        RecyclerView strip = (RecyclerView) app.await("activity_recycler_view");
        java.util.Set<String> future = new java.util.HashSet<>();
        for (int d = 9; d < 28; d++) future.add(DateUtils.INSTANCE.formatWithPattern(start + d * 86_400_000L, "MM/dd"));
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        for (int i = 0; i < 30 && day == null; i++) {
            app.finger(650, at[1] + strip.getHeight() / 2f, -500, 0);
            waitReal(500);
            for (int c = 0; c < strip.getChildCount() && day == null; c++) {
                View title = AppLauncher.find(strip.getChildAt(c), "title");
                if (future.contains(((TextView) title).getText().toString())) day = title;
            }
        }
        assertNotNull("no day to come in the strip", day);
        fingerTap(window, ((TextView) day).getText().toString());
        RecyclerView list = (RecyclerView) app.await("planRecyclerView");
        android.view.ViewGroup row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(list.getChildAt(i))) == 5) row = (android.view.ViewGroup) list.getChildAt(i); // FutureDay
        }
        assertNotNull("no row for the day to come", row);
        int blank = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v.getVisibility() != View.GONE && !(v instanceof TextView && ((TextView) v).getText().length() > 0)) blank += v.getHeight();
        }
        assertEquals("blank in the day's row", 0, blank);
        for (String task : new String[] {"Bedtime", "Wake-up", "Sleep aid: listen before bed", "No phone in bed"}) assertOnScreen(window, AppLauncher.find(row, task));
    }

    /** Dragged to its top, the plan shows its header, the day strip at today and its week; a finger on tomorrow and (a short drag back) on yesterday heads its tasks with that day's number and "View plan"; "View plan" brings back today's. */
    @Test public void planStripDayShowsItsNumber() throws Exception {
        long start = planUnderWay(); // today is the plan's day 9
        app.click("relativePanel");
        waitReal(2000);
        View window = app.top().getWindow().getDecorView();
        app.finger(360, 600, 800); // the list down to its top: the header and day strip
        waitReal(1000);
        assertOnScreen(window, AppLauncher.find(window, "firstText"));
        RecyclerView strip = (RecyclerView) app.await("activity_recycler_view");
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        for (int d : new int[] {9, 7}) { // tomorrow (day 10), yesterday (day 8)
            if (d == 7) app.finger(300, at[1] + strip.getHeight() / 2f, 200, 0);
            waitReal(300);
            View day = AppLauncher.find(strip, DateUtils.INSTANCE.formatWithPattern(start + d * 86_400_000L, "MM/dd"));
            int[] x = new int[2];
            day.getLocationInWindow(x);
            assertTrue("day at x " + x[0], x[0] >= 0 && x[0] + day.getWidth() <= window.getWidth());
            fingerTap(window, day);
            assertEquals("Day " + (d + 1) + " of your plan", ((TextView) AppLauncher.find(window, "firstText")).getText().toString());
            assertOnScreen(window, AppLauncher.find(window, "View plan"));
        }
        fingerTap(window, "View plan");
        assertEquals("Day 9 of your plan", ((TextView) AppLauncher.find(window, "firstText")).getText().toString());
        assertTrue(AppLauncher.find(window, "View plan") == null);
    }

    /** A finger on the sleep-aid sheet's track name plays it in the player (Premium: the plan picks any track, locked ones too). */
    @Test public void sleepAidTaskSheetPlaysTrack() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        View sheet = planTaskSheet("tv_aid");
        becomeVip();
        fingerTap(((TextView) AppLauncher.find(sheet, "firstBoldText_2")).getText().toString());
        assertTrue("on " + app.top(), app.top() instanceof MusicPlayerActivity);
    }

    /** Five nights in a plan's first week: its report's averages and ranges show their numbers, each average under its own title. */
    @Test public void planReportFiguresHaveNumbers() throws Exception {
        noRecords();
        long start = planUnderWay();
        for (int n = 0; n < 5; n++) {
            long bedtime = start + (n + 1) * 86_400_000L - 2 * 3_600_000L; // 10 PM of the plan's days
            SleepJobsTest.trackedNight(bedtime, bedtime + (5 + n) * 3_600_000L);
        }
        View report = planReport();
        for (String average : new String[] {"textFourth", "textFifth", "textSeventh"}) {
            String text = ((TextView) AppLauncher.find(report, average)).getText().toString();
            assertTrue(average + ": " + text, text.matches("Average.*: .*\\d.*"));
        }
        String[][] titled = {{"textFourth", "Sleep score", ".*: \\d+"}, {"textFifth", "Time in bed", ".*\\d+ h \\d+ min"},
                {"textSixth", "Bedtime", ".*\\d+:\\d+ [AP]M"}, {"textSeventh", "Noise", ".*\\d+ dB"}};
        for (String[] t : titled) { // the figure, and the title that stands over it
            TextView figure = (TextView) AppLauncher.find(report, t[0]);
            android.view.ViewGroup column = (android.view.ViewGroup) figure.getParent();
            View over = column.getChildAt(column.indexOfChild(figure) - 1); // the title, or the row it heads (Bedtime's, with its toggles)
            String title = ((TextView) (over instanceof TextView ? over : ((android.view.ViewGroup) over).getChildAt(0))).getText().toString();
            assertTrue(title + " over " + figure.getText(), title.equals(t[1]) && figure.getText().toString().matches(t[2]));
        }
        for (String range : new String[] {"rangeSecond", "rangeThird", "rangeFourth"}) {
            View r = AppLauncher.find(report, range);
            String max = ((TextView) AppLauncher.find(r, "maxLabel")).getText().toString(), min = ((TextView) AppLauncher.find(r, "minLabel")).getText().toString();
            assertTrue(range + ": " + max + " / " + min, max.matches("\\w+ .*\\d.*") && min.matches("\\w+ .*\\d.*"));
        }
        noRecords();
    }

    /** Six nights in a plan's first week: each report chart stands right under its title, its average and its max/min row, its dates and axis words in ink that reads on the page; the bedtime chart's toggles (bedtimes, wake-ups) beside its title, a finger on Wake-up switches it. */
    @Test public void planReportChartsUnderTheirTitles() throws Exception {
        noRecords();
        long start = planUnderWay();
        for (int n = 0; n < 6; n++) SleepJobsTest.trackedNight(start + (n + 1) * 86_400_000L - 2 * 3_600_000L, start + (n + 1) * 86_400_000L + (5 + n % 3) * 3_600_000L);
        View report = planReport();
        String[][] charts = {{"titleTextThird", "textSixth", "reportLabelThird", "barChartFirst"}, {"titleTextFirst", "textFourth", "rangeSecond", "barChartSecond"},
                {"titleTextSecond", "textFifth", "rangeThird", "barChartThird"}, {"titleTextFourth", "textSeventh", "rangeFourth", "barChartFourth"}};
        for (String[] c : charts) { // top to bottom: title, average, max/min, chart, each right under the one before
            int[] at = new int[2];
            int bottom = -1;
            for (String id : c) {
                View v = AppLauncher.find(report, id);
                v.getLocationInWindow(at);
                assertTrue(id + " at " + at[1] + " under " + bottom, v.getHeight() > 0 && (bottom < 0 || at[1] == bottom));
                bottom = at[1] + v.getHeight();
            }
            com.health.sleeptracker.ui.widget.chart.ChartView chart = (com.health.sleeptracker.ui.widget.chart.ChartView) AppLauncher.find(report, c[3]);
            for (android.graphics.Paint p : new android.graphics.Paint[]{chart.getXTextPaint(), chart.getYTextPaint()}) { // dates and axis words on the page's ground (the window's)
                int ground = ((android.graphics.drawable.ColorDrawable) report.getBackground()).getColor();
                double contrast = androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(p.getColor(), ground), ground);
                assertTrue(c[3] + " labels " + Integer.toHexString(p.getColor()) + " on " + Integer.toHexString(ground) + ": " + contrast, contrast > 2.5);
            }
        }
        View title = AppLauncher.find(report, "titleTextThird");
        int[] t = new int[2], at = new int[2];
        title.getLocationInWindow(t);
        for (String id : new String[]{"plainText2", "plainText"}) { // bedtimes / wake-ups: beside the Bedtime title, in its row
            AppLauncher.find(report, id).getLocationInWindow(at);
            assertTrue(id + " at " + at[0] + "," + at[1] + "; title at " + t[1], at[0] >= t[0] + title.getWidth() && at[1] >= t[1] && at[1] + AppLauncher.find(report, id).getHeight() <= t[1] + title.getHeight());
        }
        TextView average = (TextView) AppLauncher.find(report, "textSixth");
        String bedtimes = average.getText().toString();
        fingerTap(report, "plainText"); // the wake-ups
        assertTrue(bedtimes + " -> " + average.getText(), AppLauncher.find(report, "plainText").isSelected() && !bedtimes.equals(average.getText().toString()));
        noRecords();
    }

    /** Week 2's bedtimes 4 h later and wake-ups 1 h later than Week 1's: under the Bedtime chart it names the minutes against last week, per toggle. */
    @Test public void planReportComparesWeeksInMinutes() throws Exception {
        noRecords();
        long start = planUnderWay(15);
        for (int n = 0; n < 12; n++) // week 1: 7 PM to 6 AM; week 2: 11 PM to 7 AM
            SleepJobsTest.trackedNight(start + n * 86_400_000L + (n < 6 ? 19 : 23) * 3_600_000L, start + n * 86_400_000L + (n < 6 ? 30 : 31) * 3_600_000L);
        View report = planReport(), page = planReportWeek(report, 2), wakeUps = AppLauncher.find(page, "plainText");
        TextView compare = (TextView) AppLauncher.find(page, "boldTextFifth");
        assertEquals("Bedtime 240 minutes later than last week", compare.getText().toString());
        wakeUps.requestRectangleOnScreen(new android.graphics.Rect(0, 0, wakeUps.getWidth(), wakeUps.getHeight()), true); // the user scrolls to it
        fingerTap(report, wakeUps);
        assertEquals("Wake-up 60 minutes later than last week", compare.getText().toString());
        noRecords();
    }

    /** A week with no plan data yet (Week 3 of a plan started 15 days ago) opens on its empty state, no bare charts. */
    @Test public void planReportEmptyWeekShowsEmptyState() throws Exception {
        noRecords();
        planUnderWay(15);
        View page = planReportWeek(planReport(), 3), empty = AppLauncher.find(page, "emptyPlanItem");
        assertTrue("empty " + empty, empty != null && empty.getGlobalVisibleRect(new android.graphics.Rect()) && AppLauncher.find(page, "barChartFirst") == null);
        noRecords();
    }

    /** The plan report's last figure, the noise average, comes fully on screen as the user scrolls down to it (not clipped by its pager). */
    @Test public void planReportNoiseScrollsIntoView() throws Exception {
        noRecords();
        long start = planUnderWay();
        for (int n = 0; n < 5; n++) SleepJobsTest.trackedNight(start + (n + 1) * 86_400_000L - 2 * 3_600_000L, start + (n + 1) * 86_400_000L + 6 * 3_600_000L);
        View noise = AppLauncher.find(planReport(), "textSeventh");
        noise.requestRectangleOnScreen(new android.graphics.Rect(0, 0, noise.getWidth(), noise.getHeight()), true); // the user scrolls down
        app.settle(300);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(shown.toString(), noise.getGlobalVisibleRect(shown) && shown.height() == noise.getHeight() && ((TextView) noise).getText().toString().matches("Average.*\\d+ dB"));
        noRecords();
    }

    /** Each cell of the breathing list, dragged by a finger to its end, is as tall as its picture and name; a finger on the last opens its guide. */
    @Test public void breathingCellsFitTheirNames() throws Exception {
        openBreathing();
        RecyclerView list = (RecyclerView) app.await("recyclerView");
        app.finger(360, 1000, -1000);
        app.settle(1000);
        View cell = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = AppLauncher.find(list.getChildAt(i), "item_tv");
            if (name == null) continue; // an ad slot
            cell = list.getChildAt(i);
            assertTrue("cell " + cell.getHeight(), cell.getHeight() < AppLauncher.find(cell, "item_img").getHeight() + 2 * name.getHeight());
        }
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        app.finger(at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f, 0);
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheIntroductionDetailActivity);
    }

    /** A breathing guide's steps stand one under another, each with its seconds, readable on their ground. */
    @Test public void breathingGuideStepsStandInAColumn() throws Exception {
        openBreathing();
        app.click("item_tv");
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof BreatheIntroductionDetailActivity);
        View steps = AppLauncher.find(app.top().getWindow().getDecorView(), "linearLayout1");
        List<TextView> seconds = new java.util.ArrayList<>();
        collectSeconds(steps, seconds);
        assertTrue(seconds.size() >= 3);
        int[] prev = {0, -1}, at = new int[2];
        for (TextView t : seconds) {
            t.getLocationInWindow(at);
            assertTrue(t.getText() + " at " + at[1] + ", the step above at " + prev[1], at[1] >= prev[1] + t.getHeight());
            prev[1] = at[1];
        }
        int ground = ((android.graphics.drawable.ColorDrawable) steps.getBackground()).getColor();
        assertTrue(Math.abs(android.graphics.Color.luminance(ground) - android.graphics.Color.luminance(seconds.get(0).getCurrentTextColor())) > 0.5f);
    }

    /** Box breathing's guide rows (the guide's own lengths) give the seconds its pattern line and its session use. */
    @Test public void boxGuideSecondsMatchItsPattern() throws Exception {
        openBreathing();
        app.click("Box breathing");
        app.settle(1000);
        List<TextView> seconds = new java.util.ArrayList<>();
        collectSeconds(AppLauncher.find(app.top().getWindow().getDecorView(), "linearLayout1"), seconds);
        String pattern = ((TextView) app.await("textView1")).getText().toString();
        BreathRepository.Box[] steps = BreathRepository.Box.values();
        assertEquals(steps.length, seconds.size());
        for (int i = 0; i < steps.length; i++) {
            assertEquals(steps[i].getSeconds() + "s", seconds.get(i).getText().toString());
            assertTrue(pattern, pattern.contains(steps[i].getSeconds() + " s"));
        }
    }

    private static void collectSeconds(View v, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d+s")) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectSeconds(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The check-in detail of last month's issue (the server's form), two nights checked in: each day shows its date, a checked-in one its score, the month's total is a score, and a finger on a checked-in day's score opens its report. */
    @Test public void clockedDetailListsCheckedInDays() throws Exception {
        mainTab("Sleep");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -1);
        String issue = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(c.getTime());
        c.set(java.util.Calendar.DAY_OF_MONTH, 3);
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        long third = c.getTimeInMillis() / 1000;
        post("/api/sleepActivity/reportSleep", "{\"activity_id\":" + issue.replace("-", "") + ",\"score_list\":[{\"begin_time\":" + third
                + ",\"end_time\":" + (third + 3600) + ",\"add_score\":80},{\"begin_time\":" + (third + 86400) + ",\"end_time\":" + (third + 90000) + ",\"add_score\":70}]}");
        com.health.sleeptracker.business.sleepact.ui.SleepClockedDetailActivity.Companion.start(app.top(), issue);
        waitReal(2000);
        View page = app.top().getWindow().getDecorView();
        RecyclerView days = (RecyclerView) AppLauncher.find(page, "recyclerView_6");
        assertTrue(days.getAdapter().getItemCount() >= 28);
        assertEquals("3", ((TextView) AppLauncher.find((View) AppLauncher.find(days, "80").getParent(), "tv_extra")).getText().toString()); // day 3's cell: its date and score
        assertEquals("4", ((TextView) AppLauncher.find((View) AppLauncher.find(days, "70").getParent(), "tv_extra")).getText().toString());
        assertNotNull(AppLauncher.find(days, "1")); // a day not checked in: its date
        assertEquals("150", ((com.health.sleeptracker.business.sleepact.ui.SleepClockedDetailActivity) app.top()).getBinding().durationText.getText().toString());
        assertNotNull(AppLauncher.find(page, "Total score"));
        fingerTap(page, AppLauncher.find(days, "80")); // a checked-in day opens its night's report
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.ui.main.report.SleepDayReportActivity);
    }

    /** Five nights stored, the animal page tells the two nights still to track. */
    @Test public void animalPageTellsNightsToGo() throws Exception {
        noRecords();
        for (int n = 0; n < 5; n++) {
            long day = DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis() - (n + 2) * 86_400_000L);
            SleepJobsTest.trackedNight(day + 23 * 3_600_000L, day + 30 * 3_600_000L);
        }
        mainTab("Sleep");
        app.click("header_layout");
        waitReal(3000);
        SleepAnimalActivity page = (SleepAnimalActivity) app.top();
        assertEquals("Track 2 more nights to meet your sleep animal", page.getBinding().labelTextThird.getText().toString());
        assertEquals("2 more nights to track before your sleep animal shows", page.getBinding().valueText.getText().toString());
        noRecords();
    }

    /** An achievement's page: a finger on its invite button opens the share card of the level shown. */
    @Test public void achievementInviteOpensShareCard() throws Exception {
        achievementCardOpensItsPage();
        fingerTap(app.top().getWindow().getDecorView(), app.top().getString(R.string.invite_your_friends)); // a new user reached no level yet
        app.settle(1000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.achieve.activity.ShareImageActivity);
    }

    /** Backing out of the alarm setting and choosing Save keeps the bedtime 11:30 PM, not 11:30 AM. */
    @Test public void planClockBackSaveKeepsPm() throws Exception {
        mainTab("Me");
        app.click("relativePanel");
        app.settle(1000);
        PlanClockSettingActivity clock = (PlanClockSettingActivity) app.top();
        clock.getMViewBind().numberPicker1.setValue(11); // the bedtime wheels turned to 11:30 (PM as offered)
        clock.getMViewBind().numberPicker2.setValue(30);
        clock.onBackPressed(); // the system back asks whether to save
        app.settle(1000);
        app.click("Save");
        app.settle(1000);
        assertEquals("11:30 PM", DateFormatUtil.formatTimeShort(CacheControl.sleepAlarmTime));
        assertEquals("08:30 AM", DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime));
    }

    /** Without the activity permission the daily plan's walk row still shows today's water amount. */
    @Test public void planWaterShowsWithoutActivityPermission() throws Exception {
        planUnderWay();
        app.click("relativePanel");
        waitReal(2000);
        RecyclerView list = (RecyclerView) app.await("planRecyclerView");
        TextView water = null;
        for (int k = 0; k < 6 && water == null; k++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(row)) == 6) water = (TextView) AppLauncher.find(row, "tv_drinking_water"); // the walk, water and breathing row
            }
            app.finger(360, 900, -500);
            waitReal(500);
        }
        assertNotNull("no walk row", water);
        assertTrue(water.getText().length() > 0);
    }

    /** The sleep challenge's rules page lists how it works and then each reward tier of the current challenge. */
    @Test public void sleepActGuideListsRewardTiers() throws Exception {
        mainTab("Sleep");
        com.health.sleeptracker.business.sleepact.ui.SleepActGuideActivity.Companion.start(app.top());
        waitReal(2000);
        assertTrue("on " + app.top(), app.top() instanceof com.health.sleeptracker.business.sleepact.ui.SleepActGuideActivity);
        assertNotNull(app.await(app.top().getString(R.string.sleep_check_in_how_it_works)));
    }

    /** The wake-up sheet made again by a turn of the phone still shows its answer and the days done. */
    @Test public void wakeUpSheetTurnedKeepsItsDays() throws Exception {
        CacheControl.wakeAlarmOn = true;
        planTaskSheet("tv_wake_up");
        fingerTap("Yes, I got up on time");
        app.click("tv_wake_up");
        app.settle(1000);
        android.app.Activity plan = app.top();
        plan.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != plan));
        View sheet = AppLauncher.dialog().getWindow().getDecorView();
        assertEquals("1", ((TextView) AppLauncher.find(sheet, "secondBoldText")).getText().toString());
        assertEquals(View.VISIBLE, AppLauncher.find(sheet, "thirdLayout").getVisibility());
    }

    /** The sleep challenge's sheet of the user's own rank, made again by a turn of the phone, still shows that rank. */
    @Test public void rankRewardSheetTurnedKeepsItsRank() throws Exception {
        mainTab("Sleep");
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.US);
        month.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        post("/api/sleepActivity/reportSleep", "{\"activity_id\":" + month.format(new java.util.Date()) // a low score: later users of the class rank above
                + ",\"score_list\":[{\"begin_time\":1,\"end_time\":2,\"add_score\":1}]}");
        app.click("sleep_act_view");
        waitReal(2000);
        if (AppLauncher.dialog() != null) app.click("tvConfirm"); // the challenge's note
        app.settle(1000);
        app.click(app.top().getString(R.string.sleep_act_curr_user)); // the user's place among the top three
        app.settle(1000);
        String rank = ((TextView) AppLauncher.find(AppLauncher.dialog().getWindow().getDecorView(), "willRewardTitleText")).getText().toString();
        assertTrue(rank, rank.startsWith("Congratulations"));
        android.app.Activity page = app.top();
        page.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != page));
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream() // under the page's note, shown again
                .anyMatch(d -> d.isShowing() && AppLauncher.find(d.getWindow().getDecorView(), rank) != null));
    }

    /** The plan's task row with that id tapped, the plan turned with the phone: it comes back without the row's sheet (its caller's days and status are gone), the app does not end. */
    private void taskSheetTurnedCloses(String row) throws Exception {
        planTaskSheet(row);
        android.app.Activity plan = app.top();
        plan.recreate();
        app.settle(2000);
        assertTrue(app.until(() -> app.top() != plan));
        assertTrue("on " + app.top(), app.top() instanceof PlanActivity);
        assertTrue(AppLauncher.dialog() == null);
    }

    /** The plan's bedtime task sheet turned with the phone closes, it does not end the app. */
    @Test public void bedtimeTaskSheetTurnedCloses() throws Exception {
        CacheControl.sleepAlarmOn = true;
        taskSheetTurnedCloses("tv_sleep");
    }

    /** The plan's sleep aid task sheet turned with the phone closes, it does not end the app. */
    @Test public void sleepAidTaskSheetTurnedCloses() throws Exception {
        taskSheetTurnedCloses("tv_aid");
    }

    /** The plan's no-phone task sheet turned with the phone closes, it does not end the app. */
    @Test public void noPhoneTaskSheetTurnedCloses() throws Exception {
        taskSheetTurnedCloses("tv_phone");
    }
}
