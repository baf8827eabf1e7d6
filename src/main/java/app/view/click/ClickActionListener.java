/*
 * Serves as one View.OnClickListener for many screens and widgets. The mode chosen at construction
 * picks a branch, and target is cast to the type that branch expects, so a wrong pairing throws
 * ClassCastException only when the click happens. Most branches close something, by dismissing a
 * popup or dialog, finishing an activity or calling onBackPressed, and some report an analytics
 * event first. Other branches navigate, forward to library handlers, retry a load-more row, or
 * open an advertiser-info panel on an InnerMediaVideoMgr.
 */
package app.view.click;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavDirections;

import app.callback.LibraryInternals;
import androidx.navigation.Navigation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.NotifyConfirmGuideDialog;
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog;
import com.health.sleeptracker.ui.main.drinkwater.WaterCompleteActivity;
import com.health.sleeptracker.ui.rate.HeartRateActivity;
import com.health.sleeptracker.ui.rate.HeartRateEditActivity;
import com.health.sleeptracker.ui.rate.HeartRateHowActivity;
import com.health.sleeptracker.ui.rate.HeartRateResultActivity;
import com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialActivity;
import com.health.sleeptracker.ui.splash.NoticeConfirmHandler;
import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.health.sleeptracker.ui.weather.pop.WeatherUnitPop;
import com.health.sleeptracker.ui.widget.TitleBarView;
import com.tp.ads.o_2;
import com.tp.ads.q;
import com.tp.adx.sdk.InnerMediaVideoMgr;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.common.GlobalInner;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class ClickActionListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ClickActionListener(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 to 17 each map to one branch; every other value, negatives included, falls to
        // the default, which expects an InnerSplashMgr.
        switch (mode){
            case 0:
                invokeWeatherUnitPop((WeatherUnitPop)target, view);
                break;
            case 1:
                // Navigation.createNavigateOnClickListener's click: navigate the view's controller
                Navigation.findNavController(view).navigate((NavDirections) target);
                break;
            case 2:
                // AppLovin's own (private) click lambda of MaxNativeAdView
                LibraryInternals.call("com.applovin.mediation.nativeAds.MaxNativeAdView", "a", null, (MaxNativeAd) target, view);
                break;
            case 3:
                // Material's own header-toggle click lambda (private to MaterialDatePicker)
                LibraryInternals.call("com.google.android.material.datepicker.MaterialDatePicker", "i", null, (MaterialDatePicker) target, view);
                break;
            case 4:
                invokeNotifyConfirmGuideDialog((NotifyConfirmGuideDialog) target, view);
                break;
            case 5:
                invokeNotifyRemindDialog((NotifyRemindDialog) target, view);
                break;
            case 6:
                invokeWaterCompleteActivity((WaterCompleteActivity) target, view);
                break;
            case 7:
                invokeHeartRateActivity((HeartRateActivity) target, view);
                break;
            case 8:
                invokeHeartRateEditActivity((HeartRateEditActivity) target, view);
                break;
            case 9:
                invokeHeartRateHowActivity((HeartRateHowActivity) target, view);
                break;
            case 10:
                invokeHeartRateResultActivity((HeartRateResultActivity) target, view);
                break;
            case 11:
                invokeRecordRateHistoryActivity((RecordRateHistoryActivity) target, view);
                break;
            case 12:
                invokeMusicPlayerActivity((MusicPlayerActivity) target, view);
                break;
            case 13:
                invokeSleepTutorialAbortActivity((SleepTutorialAbortActivity) target, view);
                break;
            case 14:
                invokeSleepTutorialActivity((SleepTutorialActivity) target, view);
                break;
            case 15:
                invokeClose((TitleBarView) target, view);
                break;
            case 16:
                invokeLoadMoreHandler((BaseLoadMoreModule) target, view);
                break;
            case 17:
                invokeOpenNative((InnerMediaVideoMgr) target, view);
                break;
            default:
                ((InnerSplashMgr) target).a(view);
                break;
        }
    }

    /**
     * The isShowing check makes a click on an already closed popup a no-op.
     */
    private static void invokeWeatherUnitPop(WeatherUnitPop target, View clicked) {
        if (target.isShowing()) {
            target.dismiss();
        }
    }

    // Retries loading when the previous load failed or completed
    private static void invokeLoadMoreHandler(BaseLoadMoreModule target, View clicked) {
        // Only Fail and Complete start a new load; in any other status, such as Loading, the click
        // is ignored.
        if (target.getLoadMoreStatus() == LoadMoreStatus.Fail) {
            loadMore(target);
        } else {
            if (target.getLoadMoreStatus() == LoadMoreStatus.Complete) {
                loadMore(target);
            }
        }
    }

    /**
     * Status checks stay in the caller; this helper only starts the load.
     */
    private static void loadMore(BaseLoadMoreModule module) {
        // The library's own loadMoreToLoading: unless a load is already running, it switches the
        // status to Loading, refreshes the load-more row (after the header and the data) and
        // posts the load-more request to a later pass of the UI queue.
        module.loadMoreToLoading();
    }

    private static void invokeHeartRateHowActivity(HeartRateHowActivity target, View clicked) {
        target.finish();
    }

    /**
     * Unlike the finish calls in nearby branches, onBackPressed goes through the activity's back
     * handling, so any override or registered back callback runs before it closes.
     */
    private static void invokeMusicPlayerActivity(MusicPlayerActivity target, View clicked) {
        target.onBackPressed();
    }

    private static void invokeHeartRateActivity(HeartRateActivity target, View clicked) {
        target.finish();
    }

    private static void invokeHeartRateEditActivity(HeartRateEditActivity target, View clicked) {
        target.onBackPressed();
    }

    private static void invokeHeartRateResultActivity(HeartRateResultActivity target, View clicked) {
        target.onBackPressed();
    }

    private static void invokeSleepTutorialAbortActivity(SleepTutorialAbortActivity target, View clicked) {
        target.finish();
    }

    private static void invokeRecordRateHistoryActivity(RecordRateHistoryActivity target, View clicked) {
        target.onBackPressed();
    }

    private static void invokeSleepTutorialActivity(SleepTutorialActivity target, View clicked) {
        target.finish();
    }

    private static void invokeWaterCompleteActivity(WaterCompleteActivity target, View clicked) {
        // The event is reported before finish so it is sent while the activity is still active.
        EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_Drank_Click");
        target.finish();
    }

    private static void invokeNotifyConfirmGuideDialog(NotifyConfirmGuideDialog target, View clicked) {
        target.dismiss();
        // The callback may be null; when it is set, it receives false, and only after the dialog
        // has been dismissed.
        NoticeConfirmHandler callback = target.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    private static void invokeClose(TitleBarView target, View clicked) {
        Context context = target.getContext();
        // If the title bar's context is not itself an Activity, such as a wrapping ContextWrapper,
        // the click does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.finish();
        }
    }

    private static void invokeNotifyRemindDialog(NotifyRemindDialog target, View clicked) {
        // Sends the dialog's function type name as the "Function" parameter; functionType must be
        // non-null or name() throws before dismiss runs.
        EventReport.reportEvent(new Pair[]{
                new Pair<>("Function", target.functionType.name())
        }, "AllowNotice_Close_Click", false);
        target.dismiss();
    }

    private static void invokeOpenNative(InnerMediaVideoMgr target, View clicked) {
        // Proceeds only when getExt() on j is non-null and its about-advertiser link is non-empty;
        // otherwise the click is ignored.
        if (target.j.getExt() != null && !TextUtils.isEmpty(target.j.getExt().getAboutAdvertiserLink())) {
            Activity activity = GlobalInner.getInstance().getActivity();
            if (activity != null) {
                WeakReference<Activity> weakReference = new WeakReference<>(activity);
                // Skips the work when the activity is already finishing, so nothing is shown on a
                // closing screen.
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    // Any earlier C is dismissed before it is replaced, so this path leaves at
                    // most one instance open.
                    if (target.C != null) {
                        target.C.dismiss();
                    }
                    target.C = new q(activity, target.B, new o_2(target, weakReference), target.j.getExt().getAdvertiserinfo());
                    target.C.a(target.B);
                }
            }
        }
    }
}
